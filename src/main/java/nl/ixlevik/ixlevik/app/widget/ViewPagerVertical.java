package nl.ixlevik.ixlevik.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that scrolls children vertically
 */
public class ViewPagerVertical extends h.z.a.b {

    public ViewPagerVertical(Context context, AttributeSet attrs) {
        super(context,attrs);

        // Install the page transformer; repopulate when none was set before
        boolean needsInit = i0 == null;
        // The page transformer turns the horizontal paging into vertical paging.
        i0 = new ViewPagerVertical.PageListener();
        setChildrenDrawingOrderEnabled(true);
        // These fields are set after the transformer replaces i0 and before the repopulate, so the
        // first populate sees them.
        k0 = 2;
        j0 = 2;
        if (needsInit) {
            // Repopulate only on first install, so pages built without the transformer get redrawn
            // with it.
            r(q);
        }
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Vertical drags are presented to the horizontal pager logic by swapping axes, then
        // swapped back so other listeners see the real coordinates.
        swapLocation(ev);

        boolean action =super.onInterceptTouchEvent(ev);

        swapLocation(ev);

        return  action;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not swapped back here, because the event is consumed by this view.
        swapLocation(ev);
        return super.onTouchEvent(ev);
    }

    public final MotionEvent swapLocation(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Scales each axis to the other's length: in a 200x400 view, (50, 100) becomes (50, 100)
        // -> (100*200/400, 50*400/200) = (50, 100).
        ev.setLocation((ev.getY() / height) * width,
                (ev.getX() / width) * height);

        return ev;
    }

    public class PageListener implements h.z.a.b.j_2 {

        /**
         * Undoes the horizontal slide and moves the page vertically instead; pages more than one
         * page away are hidden.
         */
        @Override
        public void transformPage(android.view.View view, float position) {
            if (position < -1 || position > 1) {
                view.setAlpha(0f);
                return;
            }
            view.setAlpha(1f);
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(position * view.getHeight());
        }
    }
}
