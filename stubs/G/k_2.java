// androidx NotificationCompat.BigPictureStyle under its minified name: m = the picture, n = the large icon, o = large icon set (applied by n_2.a).
package G;

import androidx.core.graphics.drawable.IconCompat;

public class k_2 {
    public IconCompat m;
    public IconCompat n;
    public boolean o;
}
