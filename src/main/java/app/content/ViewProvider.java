/*
 * Contract for supplying a View by index and reporting whether there is none.
 */
package app.content;

import android.view.View;

public abstract class ViewProvider {

    public abstract View viewAt(int index);

    public abstract boolean isEmpty();
}
