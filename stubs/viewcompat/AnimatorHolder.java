// Stands in for androidx WindowInsetsAnimationCompat's API 21 animator holder: the insets animation it drives.
package viewcompat;

import androidx.core.view.WindowInsetsAnimationCompat;

public class AnimatorHolder {
    public final WindowInsetsAnimationCompat animation;

    public AnimatorHolder(WindowInsetsAnimationCompat animation) {
        this.animation = animation;
    }
}
