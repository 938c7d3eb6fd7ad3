/*
 * Text view whose text color is set to the tab bar text color from the cached startup settings
 * layout, read once when the view is built.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.filtercache.AppCache;

public class ApptonizeTextBottombar extends AppCompatTextView {

    public ApptonizeTextBottombar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTextColor(AppCache.getStartupSettings().getLayout().getTabBarTextColorInt(context));
    }

}
