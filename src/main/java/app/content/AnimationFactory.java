/*
 * Two overloads that only call a constructor: a plain View gets an Animator2, and a RecyclerView
 * with a layout id and a count gets an AnimationController.
 */
package app.content;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimationController;
import app.animation.Animator2;

/**
 * Builds the loading placeholders of the screens; each starts stopped.
 */
public abstract class AnimationFactory {
    public static Animator2 create(View view) {
        return new Animator2(view);
    }

    /**
     * The layout id and count pass on to AnimationController unchecked.
     */
    public static AnimationController create(RecyclerView recyclerView, int layoutId, int count) {
        return new AnimationController(recyclerView, layoutId, count);
    }
}
