// emoji2's MetadataRepo.Node under its minified name: a = children by code point, b = the emoji that ends here.
package h0;

import android.util.SparseArray;

public class r_2 {
    public SparseArray<r_2> a;
    public u_2 b;
}
