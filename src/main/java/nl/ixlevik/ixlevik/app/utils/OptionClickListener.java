package nl.ixlevik.ixlevik.app.utils;

import android.view.View;

/**
 * Sends a click to the owner's primary or secondary action based on the option index given at
 * construction.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int option;
    public final ProfileSectionHolder owner;

    public OptionClickListener(ProfileSectionHolder view, int model) {
        option = model;

        owner = view;
    }

    @Override
    public final void onClick(View view) {
        // Even options and 13 go to the secondary action. Odd options up to 11, plus 0 and 14, go
        // to the primary action. Any unlisted value, including negatives and numbers above 14,
        // falls to secondary.
        switch (option) {
            case 0:
                owner.ownerType.onPrimaryAction();
                break;
            case 1:
                owner.ownerType.onPrimaryAction();
                break;
            case 2:
                owner.ownerType.onSecondaryAction();
                break;
            case 3:
                owner.ownerType.onPrimaryAction();
                break;
            case 4:
                owner.ownerType.onSecondaryAction();
                break;
            case 5:
                owner.ownerType.onPrimaryAction();
                break;
            case 6:
                owner.ownerType.onSecondaryAction();
                break;
            case 7:
                owner.ownerType.onPrimaryAction();
                break;
            case 8:
                owner.ownerType.onSecondaryAction();
                break;
            case 9:
                owner.ownerType.onPrimaryAction();
                break;
            case 10:
                owner.ownerType.onSecondaryAction();
                break;
            case 11:
                owner.ownerType.onPrimaryAction();
                break;
            case 13:
                owner.ownerType.onSecondaryAction();
                break;
            case 14:
                owner.ownerType.onPrimaryAction();
                break;
            case 12:
                owner.ownerType.onSecondaryAction();
                break;
            default:
                owner.ownerType.onSecondaryAction();
                break;
        }
    }
}
