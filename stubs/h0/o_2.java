// emoji2's EmojiProcessor state machine under its minified name: a = state (1 walking from the root, 2 inside a sequence), c = current node, d = last matched node, e = last code point, f = depth.
package h0;

public class o_2 {
    public final r_2 root;
    public int a = 1;
    public r_2 c;
    public r_2 d;
    public int e;
    public int f;

    public o_2(r_2 root) {
        this.root = root;
        this.c = root;
        this.d = root;
    }

    /** reset */
    public int a() {
        a = 1;
        c = root;
        f = 0;
        return 1;
    }

    /** A single code point is an emoji only in emoji presentation, asked for by the variation selector U+FE0F. */
    public boolean b() {
        // Only the selector counts; emoji2 also accepts default-emoji metadata.
        return e == 0xFE0F;
    }
}
