// The barcode drawable (o1.a_2) under the readable name the account screen uses.
package avatar;

import imagesource.ImageKey;

public class AvatarDrawable extends o1.a_2 {
    public AvatarDrawable(ImageKey key, AvatarDrawableBuilder builder) {
        super(key, builder);
    }
}
