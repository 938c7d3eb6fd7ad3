// emoji2's EmojiProcessor.EmojiProcessLookupCallback under its minified name: finds whether the whole text is one emoji sequence.
package H5;

public final class u_2 implements h0.n_2 {
    public final String a;
    public final int b;
    public boolean c;

    public u_2(String text, int kind) {
        this.a = text;
        this.b = kind;
    }

    @Override
    public boolean d(CharSequence sequence, int start, int end, h0.u_2 metadata) {
        if (start == 0 && end == a.length()) {
            c = true;
            return false;
        }
        return true;
    }

    @Override
    public Object a() {
        return this;
    }
}
