// androidx ViewPager of an older build under its minified name: the page transformer fields are handed on by r.
package h.z.a;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class b extends ViewPager {
    /** mPageTransformer */
    public j_2 i0;
    /** mDrawingOrder: 2 is reverse */
    public int j0;
    /** mPageTransformerLayerType */
    public int k0;
    /** mCurItem */
    public int q;

    /** ViewPager.PageTransformer */
    public interface j_2 extends ViewPager.PageTransformer {
    }

    public b(Context context) {
        super(context);
    }

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** populate(newCurrentItem): installs the transformer set in the fields, which repopulates */
    public void r(int newCurrentItem) {
        // newCurrentItem is ignored here; androidx's populate makes it current.
        setPageTransformer(j0 == 2, i0, k0);
        q = getCurrentItem();
    }
}
