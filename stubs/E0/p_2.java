// material StateListAnimator's animator listener under its minified name (R8-merged with other listeners: kind, owner).
package E0;

import android.animation.AnimatorListenerAdapter;

public class p_2 extends AnimatorListenerAdapter {
    public final int a;
    public final Object b;

    public p_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }
}
