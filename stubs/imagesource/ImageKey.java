// The barcode drawable's key (l1.d_2) under the readable name the account screen uses.
package imagesource;

public class ImageKey extends l1.d_2 {
    public ImageKey(Object value) {
        super(value);
    }
}
