/*
 * Declares one method building an F5.b_2 from a context, a capacity and an overflow mode.
 */
package coroutines.internal;

public interface ChannelFactory extends F5.b_2 {
    public F5.b_2 createChannel(l5.i context, int capacity, int onBufferOverflow);
}
