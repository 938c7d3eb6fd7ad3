/*
 * Keeps up to maxSize instances in a last-in first-out array: release and add store at index size,
 * and acquire takes the slot just below it and clears that slot.
 */
package R

public open class ObjectPool {
    val items: Array<Any?>
    var size: Int = 0

    public constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxSize)
    }

    public constructor() : this(256)

    public open fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val item = items[lastIndex]
            items[lastIndex] = null
            size--
            return item
        }
        return null
    }

    public open fun release(instance: Any): Boolean {
        // A second release of the same instance throws IllegalStateException, and a full pool
        // returns false instead of storing it.
        check(!items.any { it === instance }) { "Already in the pool!" }

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    /**
     * Unlike release, add skips the duplicate check and drops the instance without notice when the
     * pool is full.
     */
    public open fun add(instance: Any?) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }
}
