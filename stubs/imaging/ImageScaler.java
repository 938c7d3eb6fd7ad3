// The barcode drawable's pipeline part p1.o_2 under the readable name the account screen uses.
package imaging;

public class ImageScaler extends p1.o_2 {
}
