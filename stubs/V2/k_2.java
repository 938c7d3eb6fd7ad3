// material TabLayoutMediator (final) under its minified name: wraps the real mediator.
package V2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class k_2 {
    public final TabLayoutMediator a;

    public k_2(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.a = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    /** attach */
    public void a() {
        a.attach();
    }

    /** detach */
    public void b() {
        a.detach();
    }
}
