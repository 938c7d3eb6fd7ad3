// Guava MoreObjects.ToStringHelper's ValueHolder under its minified name: m = value, n = next holder.
package Z6;

public final class n_2 {
    public final int a;
    public Object m;
    public Object n;

    public n_2(int kind, boolean flag) {
        this.a = kind;
    }
}
