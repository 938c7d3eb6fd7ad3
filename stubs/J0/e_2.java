// androidx viewpager2 FragmentStateAdapter under its minified name.
package J0;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class e_2 extends FragmentStateAdapter {
    public e_2(m0.M_2 fragmentManager, androidx.lifecycle.t_2 lifecycle) {
        super(fragmentManager.a, lifecycle);
    }

    /** getItemCount */
    public abstract int a();

    /** createFragment */
    public abstract m0.u_2 u(int position);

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
