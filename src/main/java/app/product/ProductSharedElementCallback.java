/*
 * Puts the view for the first transition name into the sharedElements map, choosing it by mode.
 * Mode 0 uses the image pager's current page; any other mode uses the relatedRecycler row at
 * selectedPosition. If that page or row is not found, the map is left unchanged.
 */
package app.product;

import A0.p0_2;

import android.view.View;

import java.util.ArrayList;

import G.c_2;
import s.e_2;

public final class ProductSharedElementCallback extends c_2 {

    public final int mode;
    public final BaseProductFragment fragment;

    public ProductSharedElementCallback(BaseProductFragment fragment, int value) {
        this.mode = value;
        this.fragment = fragment;
    }

    @Override
    public final void d(ArrayList names, e_2 sharedElements) {
        BaseProductFragment fragment = this.fragment;
        switch(mode) {

            case 0:
                // Pager pages are found by the tag "k" plus their index. Only page 0 is mapped;
                // any other page clears the map.
                View pageView = fragment.imagePager.findViewWithTag("k" + fragment.imagePager.getCurrentItem());
                if (pageView != null) {
                    if (fragment.imagePager.getCurrentItem() != 0) {
                        sharedElements.clear();
                    } else {
                        sharedElements.put((String) names.get(0), pageView.findViewById(2131362629));
                    }
                }
                return;

            default:
                // The holder is looked up by adapter position, so it is null when that row is not
                // currently laid out.
                p0_2 holder = (p0_2) fragment.relatedRecycler.findViewHolderForAdapterPosition(fragment.selectedPosition);
                if (holder != null) {
                    sharedElements.put((String) names.get(0), holder.a.findViewById(2131362308));
                }
                return;
        }
    }
}
