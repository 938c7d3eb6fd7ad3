/*
 * Badge text view whose circle fill and text color come from the tab bar circle settings in the
 * cached startup settings layout.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.filtercache.AppCache;

public class ApptonizeTextBottombarBadge extends AppCompatTextView {

    public ApptonizeTextBottombarBadge(Context context, AttributeSet attrs) {
        // The background inflated by super is then cast to GradientDrawable, so the layout must
        // give this view a shape background, or a ClassCastException is thrown.
        super(context, attrs);
        ((GradientDrawable)this.getBackground()).setColor(AppCache.getStartupSettings().getLayout().getTabBarCircleBackgroundColorInt(context));
        this.setTextColor(AppCache.getStartupSettings().getLayout().getTabBarCircleColorInt(context));

    }

}
