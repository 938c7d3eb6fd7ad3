// androidx viewpager2 FragmentStateAdapter under its minified name.
package J0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class e_2 extends FragmentStateAdapter {
    public e_2(m0.M_2 fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager.a, lifecycle);
    }

    /** getItemCount (adapters that override getItemCount itself leave this) */
    public int a() {
        // This is abstract in FragmentStateAdapter, but here it gives 0 unless overridden.
        return 0;
    }

    /** createFragment (adapters that override createFragment itself leave this) */
    public m0.u_2 u(int position) {
        return null;
    }

    /** getItemId */
    public long b(int position) {
        return getItemId(position);
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public Fragment createFragment(int position) {
        return u(position);
    }
}
