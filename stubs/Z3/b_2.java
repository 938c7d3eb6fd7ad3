// Stand-in for Firebase Remote Config's RolloutAssignment builder under its minified name: a rollout id, variant id, parameter key and value (a to d), the template version (e) and the set-bits of the primitive fields (f).
package Z3;

public final class b_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public long e;
    public int f;

    /** build */
    public c_2 a() {
        if (f != 1 || a == null || b == null || c == null || d == null) {
            throw new IllegalStateException("Missing required properties of the rollout assignment");
        }
        return new c_2(a, b, c, d, e);
    }
}
