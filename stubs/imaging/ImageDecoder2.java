// The barcode drawable's pipeline part p1.i under the readable name the account screen uses.
package imaging;

public class ImageDecoder2 extends p1.i {
}
