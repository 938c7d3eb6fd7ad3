/*
 * Holds an overview row's image and title. While being built, it sizes the image from the overview
 * page's image ratio in the startup settings.
 */
package app.ui.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.R;

public final class OverviewViewHolder2 extends A0.p0_2 
{
    public final OverviewAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;
	
	public OverviewViewHolder2(OverviewAdapter adapter, View itemView)
	{
		super(itemView);
		this.adapter = adapter;

        ConstraintLayout frame = itemView.findViewById(R.id.frame);
        imageView = itemView.findViewById(R.id.image_view);
		titleView = itemView.findViewById(R.id.title_view);
		
		// The ratio goes through C.n_2 calls on the frame: c(frame) first, then l for image_view
		// with the formatted ratio, then a(frame).
		C.n_2 constraints = new C.n_2();
		constraints.c(frame);
		constraints.l(R.id.image_view, AppCache.getStartupSettings().getOverviewPage().getImageRatioFormatted());
		constraints.a(frame);
	}
}
