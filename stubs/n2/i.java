// Stand-in for Play services Tasks' TaskCompletionSource: the task its producer completes.
package n2;

public final class i {
    public final p_2 a = new p_2();
}
