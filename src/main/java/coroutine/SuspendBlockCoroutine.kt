package coroutine

import app.content.P6_2
import l5.d_2
import n5.g_2
import t5.p_2

/**
 * Restricted continuation that runs [block] with [receiver] on its first resumption and hands
 * the result back unchanged on its second.
 */
// resumeWith is l5.d_2's default (Java), which Kotlin does not count as implementing Continuation's.
@Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED", "CONFLICTING_INHERITED_JVM_DECLARATIONS")
class SuspendBlockCoroutine(
    completion: d_2,
    val receiver: d_2,
    val block: p_2,
) : g_2(completion) {
    // 0 = not started, 1 = block running, 2 = completed
    var label: Int = 0

    /**
     * label goes 0 to 1 on the first call and 1 to 2 on the second, so the block runs once and any
     * third resumption throws.
     */
    override fun j(result: Any?): Any? {
        val current = label
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            P6_2.b(result)
            return result
        }
        // Set before the block runs, so the next resumption returns its result instead of starting
        // it again.
        label = 1
        P6_2.b(result)
        return block.e(receiver, this)
    }
}
