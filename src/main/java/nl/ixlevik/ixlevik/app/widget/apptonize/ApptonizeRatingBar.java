/*
 * Styles a rating widget that extends b_2: the constructor resets inherited fields, reads XML
 * attributes from the d_2.a array, restricts them to valid ranges, sets the starting rating and
 * then calls setup. Outside the layout editor, setup reads the reviews style from the AppCache
 * startup settings and may replace both star drawables with tinted ones. It then enables clearing
 * of the rating. Because setup runs last, its drawables win over those taken from XML.
 */
package nl.ixlevik.ixlevik.app.widget.apptonize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;

import d5.b_2;
import d5.d_2;

import app.filtercache.AppCache;

import nl.ixlevik.ixlevik.R;

public class ApptonizeRatingBar extends b_2 {
    public ApptonizeRatingBar (Context context, AttributeSet attributeSet){
        super(context, attributeSet, 0);

        //Reset the base class defaults before reading the attributes
        m = 20;
        p = 0;
        q = -1;
        r = 1;
        s = 0;
        t = false;
        u = true;
        v = true;
        w = true;

        float newRating;

        // The numbers passed to the getters are positions in the d_2.a attribute array. The second
        // argument is the value kept when an attribute is absent, which for most fields is the
        // value reset just above.
        TypedArray array = context.obtainStyledAttributes(attributeSet, d_2.a);

        // The rating is only held in a local here. It is applied at the end, after every other
        // field has been restricted.
        newRating = array.getFloat(7, 0);
        l = array.getInt(6, l);
        r = array.getFloat(12, r);
        p = array.getFloat(5, p);
        m = array.getDimensionPixelSize(10, m);
        n = array.getDimensionPixelSize(11, 0);
        o = array.getDimensionPixelSize(9, 0);

        // A drawable is loaded only when its attribute is present. Otherwise the field is left
        // null, so the bundled star drawables below are used instead.
        z = array.hasValue(2) ?
                context.getDrawable(array.getResourceId(2, -1)) : null;
        A = array.hasValue(3) ?
                context.getDrawable(array.getResourceId(3, -1)) : null;

        t = array.getBoolean(4, t);
        u = array.getBoolean(8, u);

        v = array.getBoolean(1, v);
        w = array.getBoolean(0, w);

        // The TypedArray must be recycled once all reads are done, so no attribute may be read
        // after this call.
        array.recycle();

        //Restrict attributes
        if(l<=0) l = 5;
        // A zero or negative l has already become 5 on the line above; a negative m becomes 0, so
        // an attribute value of -3 yields 0.
        if(m<0) m = 0;
        // Without a star drawable from XML, the bundled empty and filled star drawables are used.
        if(z == null) z = getContext().getDrawable(R.drawable.apptonize_rating_bar_star_empty);
        if(A == null) A = getContext().getDrawable(R.drawable.apptonize_rating_bar_star_filled);

        //Clamp r between 0.1 and 1
        if(r>1) r = 1;
        else if(r < 0.1f) r = 0.1f;

        //Clamp p between 0 and l
        p = p < 0 ? 0 : p;
        // This bound uses l after l has been forced positive: p = 7 with l = 5 becomes 5, and p =
        // -1 becomes 0 on the line above.
        p = p > l ? l : p;

        //Fall back to r when p is not a multiple of it
        p = p % r == 0 ? p : r;

        a();

        setRating(newRating);

        // Runs after the rating is set, so a matching reviews style replaces the drawables chosen
        // from XML or the fallbacks.
        setup(context);
    }

    /**
     * Skipped in the layout editor, where the startup settings are not read. There the drawables
     * from XML or the fallbacks stay in place.
     */
    private void setup(Context context) {
        if(!isInEditMode()){
            //Set styling
            switch (AppCache.getStartupSettings().getReviewsModule().getStyle()){
                case REVIEWS_1:
                    VectorDrawable emptydDrawable = (VectorDrawable) context.getDrawable(2131232077);
                    if(emptydDrawable != null){
                        // mutate gives this drawable its own state, so the tint does not carry
                        // over to other users of the same resource.
                        emptydDrawable.mutate();
                        emptydDrawable.setTint(nl.ixlevik.ixlevik.app.utils.StoreConfig.getRatingBarStarColor(context));
                        setEmptyDrawable(emptydDrawable);
                    }

                    VectorDrawable filledDrawable = (VectorDrawable) context.getDrawable(2131232079);
                    if(filledDrawable != null){
                        filledDrawable.mutate();
                        filledDrawable.setTint(nl.ixlevik.ixlevik.app.utils.StoreConfig.getRatingBarStarColor(context));
                        setFilledDrawable(filledDrawable);
                    }
                    break;
                case REVIEWS_2:
                    VectorDrawable emptydDrawable2 = (VectorDrawable) context.getDrawable(2131232078);
                    if(emptydDrawable2 != null){
                        emptydDrawable2.mutate();
                        emptydDrawable2.setTint(nl.ixlevik.ixlevik.app.utils.StoreConfig.getRatingBarStarColor(context));
                        // Only this style makes the empty star partly transparent, with alpha 130
                        // out of 255, roughly half opacity. The filled star's alpha is left
                        // unchanged.
                        emptydDrawable2.setAlpha(130);
                        setEmptyDrawable(emptydDrawable2);
                    }

                    VectorDrawable filledDrawable2 = (VectorDrawable) context.getDrawable(2131232080);
                    if(filledDrawable2 != null){
                        filledDrawable2.mutate();
                        filledDrawable2.setTint(nl.ixlevik.ixlevik.app.utils.StoreConfig.getRatingBarStarColor(context));
                        setFilledDrawable(filledDrawable2);
                    }
                    break;
                default:
                    break;
            }

            //Make stars removable
            setClearRatingEnabled(true);
        }
    }
}
