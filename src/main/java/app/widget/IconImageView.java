package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon button of the product page's top bar (share, description, wishlist): an image view.
 */
public class IconImageView extends AppCompatImageView {
    /**
     * The two-argument constructor lets the view be inflated from a layout.
     */
    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
