// androidx NotificationCompat.BigTextStyle under its minified name: m = the big text (applied by n_2.a).
package G;

public class l_2 {
    public CharSequence m;
}
