/*
 * Picks, from an option index fixed at construction, whether a click opens the sort page or the
 * filter page of the holder's ownerType.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.View;

/**
 * Sends a click to the owner's sort (primary) or filter (secondary) page based on the option index given at
 * construction.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Taken from the model argument; the field is final, so the routing of a listener never
     * changes.
     */
    public final int option;
    public final ProfileSectionHolder owner;

    public OptionClickListener(ProfileSectionHolder view, int model) {
        option = model;

        owner = view;
    }

    /**
     * Indices 0, 1, 3, 5, 7, 9, 11 and 14 open the sort page. Indices 2, 4, 6, 8, 10, 12 and 13,
     * and every other value including negatives, fall to the filter page. For example, 13 goes to
     * filter and 14 goes to sort; the order of the cases does not affect the result.
     */
    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                owner.ownerType.openSortByPage();
                break;
            case 1:
                owner.ownerType.openSortByPage();
                break;
            case 2:
                owner.ownerType.openFilterPage();
                break;
            case 3:
                owner.ownerType.openSortByPage();
                break;
            case 4:
                owner.ownerType.openFilterPage();
                break;
            case 5:
                owner.ownerType.openSortByPage();
                break;
            case 6:
                owner.ownerType.openFilterPage();
                break;
            case 7:
                owner.ownerType.openSortByPage();
                break;
            case 8:
                owner.ownerType.openFilterPage();
                break;
            case 9:
                owner.ownerType.openSortByPage();
                break;
            case 10:
                owner.ownerType.openFilterPage();
                break;
            case 11:
                owner.ownerType.openSortByPage();
                break;
            case 13:
                owner.ownerType.openFilterPage();
                break;
            case 14:
                owner.ownerType.openSortByPage();
                break;
            case 12:
                owner.ownerType.openFilterPage();
                break;
            default:
                owner.ownerType.openFilterPage();
                break;
        }
    }
}
