// emoji2's DefaultGlyphChecker under its minified name: a = the paint that tests glyphs, b = each thread's reusable StringBuilder.
package h0;

import android.text.TextPaint;

public class d_2 {
    public static final ThreadLocal<StringBuilder> b = new ThreadLocal<>();

    public final TextPaint a = new TextPaint();

    public d_2() {
        a.setTextSize(10);
    }
}
