// Glide's ResourceEncoder under its minified name: h = getEncodeStrategy (as the R8 build numbers it), d = encode. Only R8-merged Glide code implements it, so it holds its members only.
package N0;

import java.io.File;

public interface l_2 {
    int h(i options);

    boolean d(Object resource, File file, i options);
}
