/*
 * Sets the text colour of an icon text view to the store main colour, except in the layout editor.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeTextIconAccent extends AppCompatTextView {
    public ApptonizeTextIconAccent(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if(!isInEditMode()){
            // A plain colour, so the same colour applies in every state, including pressed and
            // disabled.
            setTextColor(StoreConfig.getMainColor(context));
        }
    }
}
