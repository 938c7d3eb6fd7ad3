// The barcode drawable's pipeline part p1.a_2 under the readable name the account screen uses.
package imaging;

public class ImageLoader extends p1.a_2 {
}
