// androidx appcompat TintTypedArray under its minified name: n is the wrapped TypedArray, n() recycles it.
package j2;

import androidx.appcompat.widget.TintTypedArray;

public class j_2 {
    public final TintTypedArray a;
    /** mWrapped */
    public final Object n;

    public j_2(TintTypedArray typedArray) {
        this.a = typedArray;
        this.n = typedArray.getWrappedTypeArray();
    }

    /** recycle */
    public void n() {
        a.recycle();
    }
}
