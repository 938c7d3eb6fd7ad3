// emoji2's EmojiProcessor.EmojiProcessCallback under its minified name: d = handleEmoji, a = getResult.
package h0;

public interface n_2 {
    boolean d(CharSequence sequence, int start, int end, u_2 metadata);

    Object a();
}
