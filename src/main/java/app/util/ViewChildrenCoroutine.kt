package app.util

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.viewChildrenCoroutine(view: View) {
    // The view is yielded before its children, and a non-group view yields only itself.
    yield(view)

    if (view is ViewGroup) {
        yieldAll(NestedIterator(MultiIterator(0, view)))
    }
}
