// Kotlin's Unit under its minified name: a = Unit.INSTANCE.
package h5;

import kotlin.Unit;

public final class h {
    public static final Unit a = Unit.INSTANCE;
}
