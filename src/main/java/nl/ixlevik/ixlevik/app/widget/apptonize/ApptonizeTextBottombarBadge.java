package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import platform.app.core.data.helpers.SettingsManager;

public class ApptonizeTextBottombarBadge extends AppCompatTextView {

    public ApptonizeTextBottombarBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((GradientDrawable)this.getBackground()).setColor(SettingsManager.getInstance().getSettings().getLayout().getTabBarCircleBackgroundColorInt(context));
        this.setTextColor(SettingsManager.getInstance().getSettings().getLayout().getTabBarCircleColorInt(context));

    }

}
