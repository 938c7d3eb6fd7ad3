// Kotlin's ResultKt under its minified name: b = throwOnFailure.
package app.content;

import kotlin.ResultKt;

public final class P6_2 {
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
