// Stand-in for ML Kit's BarcodeScannerOptions under its minified name: the barcode formats to look for.
package p4;

public final class b_2 {
    /** All formats. */
    public static final int FORMAT_ALL_FORMATS = 0;

    public final int formats;

    public b_2(int formats) {
        this.formats = formats;
    }
}
