// A three-value holder (like kotlin.Triple) under its minified name, with the field names its readers use.
package j2;

public final class AnimationController {
    public final Object navigationView;
    public final Object items;
    public final Object listener;

    public AnimationController(Object navigationView, Object items, Object listener) {
        this.navigationView = navigationView;
        this.items = items;
        this.listener = listener;
    }
}
