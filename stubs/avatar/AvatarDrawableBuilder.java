// The barcode drawable's builder (o1.b_2) under the readable name the account screen uses.
package avatar;

public class AvatarDrawableBuilder extends o1.b_2 {
    public AvatarDrawableBuilder(palette.ColorPalette palette, imaging.ImageScaler scaler, imaging.ImageDecoder2 decoder, imaging.ImageCache cache, imaging.ImageLoader loader, imagesource.ImageSource2 source) {
        super(palette, scaler, decoder, cache, loader, source);
    }
}
