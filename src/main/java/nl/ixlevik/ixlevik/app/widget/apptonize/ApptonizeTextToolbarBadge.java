/*
 * Colours a toolbar badge from the AppCache startup layout settings, except in the layout editor.
 * It fills the badge background with the top-bar circle background colour and sets the text to the
 * top-bar circle colour.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.filtercache.AppCache;

public class ApptonizeTextToolbarBadge extends AppCompatTextView {
    public ApptonizeTextToolbarBadge(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context);
    }

    private void setup(Context context) {
        if(!isInEditMode()){
            // The background set in XML must be a GradientDrawable for this cast. mutate keeps the
            // new fill colour from spreading to other views that share the same background
            // resource.
            GradientDrawable badgeBackground = (GradientDrawable)getBackground().mutate();
            badgeBackground.setColor(AppCache.getStartupSettings().getLayout().getTopBarCircleBackgroundColorInt(context));
            setTextColor(AppCache.getStartupSettings().getLayout().getTopBarCircleColorInt(context));
        }
    }
}
