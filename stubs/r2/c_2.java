// material BadgeState under its minified name: a holds the overriding values, b the current ones.
package r2;

public class c_2 {
    public final State a = new State();
    public final State b = new State();

    public static final class State {
        /** backgroundColor, badgeTextColor */
        public Integer m, n;
        /** number (-1: none), maxCharacterCount */
        public int v = -1, w = 4;
        /** isVisible */
        public Boolean E = Boolean.TRUE;
        /** horizontal and vertical offsets without text, then with text */
        public Integer H, I, J, K;
    }

    /** hasText: material 1.6.0 badges show numbers only */
    public boolean a() {
        return false;
    }
}
