// androidx RecyclerView.ViewHolder under its minified name.
package A0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class p0_2 extends RecyclerView.ViewHolder {
    /** itemView */
    public final View a;

    public p0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** getBindingAdapterPosition */
    public final int b() {
        return getBindingAdapterPosition();
    }
}
