// androidx appcompat AlertController.AlertParams under its minified name: the values a dialog builder hands on.
package g;

import android.content.DialogInterface;

public class b_2 {
    /** mTitle */
    public CharSequence f;
    /** mNegativeButtonText */
    public CharSequence i;
    /** mNegativeButtonListener */
    public DialogInterface.OnClickListener j;
    /** mCancelable */
    public boolean m = true;
}
