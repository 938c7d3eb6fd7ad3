// androidx AnimationHandler's Choreographer frame callback under its minified name (members only: R8-merged animation internals); a = its provider.
package g0;

import android.view.Choreographer;

public final class a_2 implements Choreographer.FrameCallback {
    public final Object a;

    public a_2(Object provider) {
        this.a = provider;
    }

    /**
     * Empty here; androidx's frame callback advances running animations.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
    }
}
