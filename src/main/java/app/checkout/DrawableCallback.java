/*
 * Implements f1.e_2 without effect: a only casts its argument to Drawable, and b is empty.
 */
package app.checkout;

import android.graphics.drawable.Drawable;

public final class DrawableCallback implements f1.e_2
{
    @Override
    public void a(Object obj)
    {
        Drawable resource = (Drawable) obj;
    }

    @Override
    public void b()
    {
    }
}
