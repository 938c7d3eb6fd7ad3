/*
 * Text view whose text color is set once, when it is built, to the store's main color from
 * StoreConfig; later setTextColor calls replace it.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public class ApptonizeTextAccent extends AppCompatTextView {

    public ApptonizeTextAccent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTextColor(StoreConfig.getMainColor(context));

    }

}
