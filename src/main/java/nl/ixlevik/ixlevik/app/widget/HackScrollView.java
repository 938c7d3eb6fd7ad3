package nl.ixlevik.ixlevik.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import h.z.a.b;

/**
 * Scrollview that fixes ViewPager issues
 */
public class HackScrollView extends ScrollView {

    //ViewPager
    public b viewPager;
    /**
     * Raw X of the previous event that landed on the pager, used to derive the scroll direction
     * passed to canScrollHorizontally.
     */
    public float lastTouchX;

    //Id of the viewpager, set via setViewpagerId
    public int viewpagerId;

    public HackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //check if viewpager item is in touchview area
        Rect rect = new Rect();
        // viewPager is only assigned in onLayout, so a touch before the first changed layout, or
        // an id that matches no view, leaves it null here.
        // The pager's bounds on screen, so that they line up with the event's raw coordinates.
        int[] location = new int[2];
        viewPager.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + viewPager.getWidth(), location[1] + viewPager.getHeight());
        boolean itemTouched = rect.contains((int) ev.getRawX(), (int) ev.getRawY());

        //Check if the scroll view itself wants event
        boolean parent = super.onInterceptTouchEvent(ev);

        //If touch is on viewpager, only intercept when the viewpager can't scroll
        boolean intercept;
        if(itemTouched) {

            //Check if viewpage wants to scroll horizontally
            boolean viewPagetHorizontalScroll = viewPager.canScrollHorizontally((int) (lastTouchX - ev.getRawX()));

            //Set intercept to true if viewpager doesn't want to scroll and parent intercept is true
            if(!viewPagetHorizontalScroll && parent)
                intercept = true;
            else
                intercept = false;

            // Updated only for touches on the pager, so the next delta is measured from the last
            // event that hit it.
            lastTouchX = ev.getRawX();
        }
        else {
            // Outside the pager the normal ScrollView decision stands unchanged.
            intercept = parent;
        }

        return intercept;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The lookup runs only when bounds change, so setViewpagerId must be called before that
        // layout for the pager to be found.
        if(changed) {
            //Setup view pager
            viewPager = (b) findViewById(viewpagerId);
        }
    }

    //PROPERTIES
    public void setViewpagerId(int viewpagerId) {
        this.viewpagerId = viewpagerId;
    }
}
