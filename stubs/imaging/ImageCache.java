// The barcode drawable's pipeline part p1.l_2 under the readable name the account screen uses.
package imaging;

public class ImageCache extends p1.l_2 {
}
