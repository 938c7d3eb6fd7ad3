// androidx Lifecycle(Registry) under its minified name: hands each call on to the real lifecycle.
package androidx.lifecycle;

public class t_2 extends Lifecycle {
    public final Lifecycle b;

    public t_2(Lifecycle lifecycle) {
        this.b = lifecycle;
    }

    /** addObserver */
    public void a(LifecycleObserver observer) {
        b.addObserver(observer);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        b.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        b.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return b.getCurrentState();
    }
}
