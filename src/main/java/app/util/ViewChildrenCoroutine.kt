/*
 * Yields a view and then all its descendants in pre-order, using a stack of child iterators so the
 * walk needs no recursion.
 */
package app.util

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.viewChildrenCoroutine(view: View) {
    yield(view)

    if (view is ViewGroup) {
        yieldAll(NestedIterator(MultiIterator(0, view)))
    }
}

/**
 * Walks the views of [iterator] depth first: each view, then its children, before the next one.
 */
class NestedIterator(iterator: Iterator<Any?>) : Iterator<View> {
    val stack = ArrayList<Iterator<Any?>>().apply { add(iterator) }

    override fun hasNext(): Boolean {
        // Exhausted iterators are popped so the walk resumes with the parent's next sibling.
        while (stack.isNotEmpty() && !stack.last().hasNext()) {
            stack.removeAt(stack.size - 1)
        }
        return stack.isNotEmpty()
    }

    override fun next(): View {
        if (!hasNext()) throw NoSuchElementException()
        // Every element must be a View, or the cast throws.
        val view = stack.last().next() as View
        if (view is ViewGroup) {
            stack.add(MultiIterator(0, view))
        }
        return view
    }
}
