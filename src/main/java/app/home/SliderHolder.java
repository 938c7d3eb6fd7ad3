/*
 * Holder for a slider row with a ViewPager2 and a dots indicator. The constructor only finds the
 * views and colours the dots with the store's main colour. The listener, auto-scroll task and
 * handler fields are public and not final, and the constructor leaves them null.
 */
package app.home;

import A0.p0_2;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import K.a_2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

public final class SliderHolder extends p0_2 {

    /**
     * PageChangeListener reads this adapter's items and looping check through this field.
     */
    public final HomeBlockAdapter adapter;
    public final ViewPager2 viewPager;
    public final DotsIndicator dotsIndicator;
    public final ConstraintLayout container;

    public PageChangeListener pageChangeListener;
    public BlockAdapter autoScrollTask;
    public Handler handler;

    public SliderHolder(@NonNull HomeBlockAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter  = adapter;
        this.container = itemView.findViewById(R.id.slider_container);
        this.viewPager = itemView.findViewById(R.id.view_pager);
        this.dotsIndicator = itemView.findViewById(R.id.dots_indicator);

        int mainColor = StoreConfig.getMainColor(dotsIndicator.getContext());

        // The selected dot uses the main colour unchanged, and the other dots use the value a_2.d
        // gives for it with 127.
        dotsIndicator.setSelectedDotColor(mainColor);
        dotsIndicator.setDotsColor(a_2.d(mainColor, 127)); // 50% opacity
    }

}
