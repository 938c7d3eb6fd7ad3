// Stands in for material's package-private DrawableWithAnimatedVisibilityChange: a drawable with the animation callbacks registered on it.
package drawable;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimatedDrawable extends Drawable {
    public final List<Animatable2Compat.AnimationCallback> callbacks = new ArrayList<>();
}
