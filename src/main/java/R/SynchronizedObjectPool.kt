/*
 * Wraps acquire and release in a private lock object so calls on them run one at a time; add is
 * not overridden and runs without the lock.
 */
package R

public class SynchronizedObjectPool : ObjectPool {
    val lock = Any()

    public constructor(maxSize: Int) : super(maxSize)

    public override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    public override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
