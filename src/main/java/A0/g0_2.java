// R8-merged RecyclerView.AdapterDataObserver under its minified name, kept beside the app code it runs: 2 = a home slider's pages changed.
package A0;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.SliderHolder;

public final class g0_2 extends RecyclerView.AdapterDataObserver {
    public final int a;
    public final Object b;

    public g0_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /**
     * When the slider's pages change, a pager left past the last page goes back to the first.
     */
    @Override
    public final void onChanged() {
        SliderHolder holder = (SliderHolder) b;
        ViewPager2 pager = holder.viewPager;
        // Without this, a shorter page list could leave the pager on a position that no longer
        // exists. With no auto-scroll task, nothing is reset.
        if (holder.autoScrollTask != null && pager.getCurrentItem() >= holder.autoScrollTask.a()) {
            pager.setCurrentItem(0, false);
        }
    }
}
