// Kotlin's CoroutineContext under its minified name (l = fold, e = get, k = minusKey, q = plus); only R8-merged coroutine internals that nothing calls use it, so it holds their members only.
package l5;

public interface i {
    Object l(Object initial, t5.p_2 operation);

    g_2 e(h key);

    i k(h key);

    i q(i other);
}
