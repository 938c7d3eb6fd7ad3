package app.product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.content.LevelIcons;
import app.home.ClickHandler;
import app.ui.click.ImageAdapter;
import m0.u_2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;

/**
 * Full-screen gallery of a product's images, opened by a tap on the product page's image
 * (ClickHandler 8): the images of "productImages" page by in zoomable views, starting at
 * "viewpagerPosition". The close button goes back (ClickHandler 26).
 */
public class ProductImagesFragment extends u_2 {

    public MainActivity listener;

    public ArrayList images;
    public int position;
    public ViewPager2 viewPager;
    public ImageButton closeButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only between attach and detach; null outside that span.
        listener = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gallery cannot open without its arguments, so it fails at once.
        if (getArguments() == null) {
            throw new IllegalArgumentException("getArguments() == null");
        }
        // Null when the key is absent; the adapter receives it as is.
        images = getArguments().getParcelableArrayList("productImages");
        // A recreated gallery opens on the page last seen, not the one first tapped.
        position = savedInstanceState != null
                ? savedInstanceState.getInt("viewpagerPosition")
                : getArguments().getInt("viewpagerPosition");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_product_images, container, false);
        viewPager = v.findViewById(R.id.view_pager);
        closeButton = v.findViewById(R.id.close_button);

        ImageAdapter adapter = new ImageAdapter();
        adapter.images = images;
        viewPager.setAdapter(adapter);
        // false jumps to the page without a scroll animation.
        viewPager.setCurrentItem(position, false);

        closeButton.setImageResource(LevelIcons.getLevelFrame());
        closeButton.setOnClickListener(new ClickHandler(26, this));
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without a pager yet, the position read in onCreate is saved again.
        outState.putInt("viewpagerPosition", viewPager != null ? viewPager.getCurrentItem() : position);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no activity after detach.
        listener = null;
    }
}
