// R8-merged runnables under one minified name, kept beside the app code they run: 10 = Glide's active-resources reference-queue cleaner, 11 = a home slider's page auto-advance.
package A0;

import app.filtercache.Preferences;
import app.home.SliderHolder;

public final class l_2 implements Runnable {
    public final int a;
    public final Object b;

    public l_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void run() {
        switch (a) {
            case 10: {
                Preferences resources = (Preferences) b;
                java.lang.ref.ReferenceQueue queue = (java.lang.ref.ReferenceQueue) resources.second;
                // queue.remove() blocks until a reference is enqueued, and each one is passed to
                // releaseReference; the loop only ends through the interrupt below.
                while (true) {
                    try {
                        resources.releaseReference((P0.b_2) queue.remove());
                    } catch (InterruptedException e) {
                        // The interrupt flag is set again before returning, so the owning thread
                        // can still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            default: {
                SliderHolder holder = (SliderHolder) b;
                androidx.viewpager2.widget.ViewPager2 pager = holder.viewPager;
                // With no adapter or a single page there is nothing to advance to, and returning
                // without reposting ends the cycle.
                if (pager.getAdapter() == null || pager.getAdapter().getItemCount() < 2) {
                    return;
                }
                // The modulo wraps the last page to the first: with 5 pages, index 4 becomes (4 +
                // 1) % 5 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getItemCount(), true);
                // Reposting itself gives one step every 4000 ms for as long as the pager keeps two
                // or more pages.
                holder.handler.postDelayed(this, 4000L);
            }
        }
    }
}
