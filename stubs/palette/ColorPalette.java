// The barcode drawable's pipeline part n1.d_2 under the readable name the account screen uses.
package palette;

public class ColorPalette extends n1.d_2 {
}
