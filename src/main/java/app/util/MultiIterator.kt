/*
 * Adapts four kinds of source to one mutable iterator. For kinds 0 to 2, index is the next
 * position; for kind 3, it is the count of elements still to skip. Only kind 0 supports remove.
 */
package app.util

import android.view.ViewGroup
import lists.IndexedList
import sequences.SkippingSequence

/**
 * Iterates, depending on [kind], over a view group's children (0), an indexed list (1),
 * an array (2), or an iterator after skipping [index] elements (3).
 */
class MultiIterator : MutableIterator<Any?> {
    val kind: Int
    val source: Any
    var index = 0

    constructor(kind: Int, source: Any) {
        this.kind = kind
        this.source = source
    }

    constructor(source: Array<Any?>) : this(2, source)

    /**
     * Skipping is deferred: index holds the count, and the first hasNext or next call consumes it.
     */
    constructor(state: SkippingSequence) : this(3, state.sequence.iterator()) {
        index = state.count
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as ViewGroup).childCount
        1 -> index < (source as IndexedList).count()
        2 -> index < (source as Array<*>).size
        else -> {
            // For example, a count of 2 over a, b, c discards a and b, and next then returns c.
            while (index > 0 && (source as Iterator<*>).hasNext()) {
                (source as Iterator<*>).next()
                index--
            }
            (source as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? =
        when (kind) {
            // getChildAt returns null past the last child, which surfaces as
            // IndexOutOfBoundsException rather than NoSuchElementException.
            0 -> (source as ViewGroup).getChildAt(index++)
                ?: throw IndexOutOfBoundsException()

            1 -> if (hasNext()) {
                (source as IndexedList)[index++]
            } else {
                throw NoSuchElementException()
            }

            2 -> try {
                (source as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the increment so a failed call leaves the position unchanged.
                index--
                throw NoSuchElementException(e.message)
            }

            else -> {
                while (index > 0 && (source as Iterator<*>).hasNext()) {
                    (source as Iterator<*>).next()
                    index--
                }
                (source as Iterator<*>).next()
            }
        }

    override fun remove() {
        when (kind) {
            // The pre-decrement removes the child just returned and steps back, so the child that
            // shifts into its slot is visited next.
            0 -> (source as ViewGroup).removeViewAt(--index)
            1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            2 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
