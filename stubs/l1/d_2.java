// Stand-in for the barcode drawable library's image key (library not identified, not served): the text the barcode encodes.
package l1;

public class d_2 {
    public final String text;

    public d_2(Object value) {
        this.text = String.valueOf(value);
    }
}
