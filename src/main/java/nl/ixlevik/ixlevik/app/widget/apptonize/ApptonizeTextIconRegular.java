/*
 * Sets the text colour of an icon text view to the store's regular icons colour, except in the
 * layout editor.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeTextIconRegular extends AppCompatTextView {
    public ApptonizeTextIconRegular(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if(!isInEditMode()){
            // A single colour, so the view looks the same in every state.
            setTextColor(StoreConfig.getRegularIconsColor(context));
        }
    }
}
