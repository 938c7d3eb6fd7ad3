// Stands in for material's package-private FloatingActionButtonImpl show/hide state: the button, its animation state and running animator.
package fab;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabController {
    public final FloatingActionButton view;
    public int animState;
    public Animator currentAnimator;

    public FabController(FloatingActionButton view) {
        this.view = view;
    }
}
