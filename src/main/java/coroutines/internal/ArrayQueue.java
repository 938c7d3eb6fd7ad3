package coroutines.internal;

/**
 * This holds state only. Subclasses read and update buffer, head and size.
 */
public abstract class ArrayQueue {
    /**
     * The size of the queue.
     */
    public int size;
    public G5.b_2[] buffer;
    public int head;
}
