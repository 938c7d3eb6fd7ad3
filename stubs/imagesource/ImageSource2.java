// The barcode drawable's pipeline part l1.f_2 under the readable name the account screen uses.
package imagesource;

public class ImageSource2 extends l1.f_2 {
}
