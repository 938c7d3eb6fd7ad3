package coroutine

import app.content.P6_2
import l5.d_2
import l5.i
import n5.c_2
import t5.p_2

/**
 * Continuation bound to a context that runs [block] with [receiver] on its first resumption and
 * hands the result back unchanged on its second.
 */
// resumeWith is l5.d_2's default (Java), which Kotlin does not count as implementing Continuation's.
@Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED", "CONFLICTING_INHERITED_JVM_DECLARATIONS")
class ContextCoroutine(
    completion: d_2,
    context: i,
    val block: p_2,
    val receiver: d_2,
) : c_2(completion, context) {
    // 0 = not started, 1 = block running, 2 = completed
    var label: Int = 0

    override fun j(result: Any?): Any? {
        val current = label
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            // After this, any further resumption throws, so the block's result is handed back
            // exactly once.
            label = 2
            P6_2.b(result)
            return result
        }
        // Set before the block is called, so its resumption takes the label-1 branch rather than
        // rerunning it.
        label = 1
        P6_2.b(result)
        return block.e(receiver, this)
    }
}
