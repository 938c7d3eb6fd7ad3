// androidx ViewPager2.OnPageChangeCallback under its minified name.
package K0;

import androidx.viewpager2.widget.ViewPager2;

public abstract class i extends ViewPager2.OnPageChangeCallback {
    /** onPageScrollStateChanged */
    public void a(int state) {
    }

    /** onPageSelected */
    public void c(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    public void onPageSelected(int position) {
        c(position);
    }
}
