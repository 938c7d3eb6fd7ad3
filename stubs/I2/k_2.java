// material TextDrawableHelper under its minified name: a is its text paint, e the text-width-dirty flag.
package I2;

import android.graphics.Paint;
import android.text.TextPaint;

public class k_2 {
    public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public boolean e = true;
}
