/*
 * Handles a dialog click that does something only for type values outside 0 through 4: those mark
 * the rate_banner_shown flag in PreferenceStore, while types 0 through 4 leave everything
 * unchanged.
 */
package app.listeners;

import android.content.DialogInterface;

import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.PreferenceStore;

public final class RateBannerClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public RateBannerClickListener(int type) {
        this.type = type;
    }

    private void doNothing(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                int i = MainActivity.REQUEST_CODE;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            default:
                PreferenceStore.markFlag("rate_banner_shown");
                break;
        }
    }


    /**
     * Ignores its argument and uses type 5, so a click marks the rate_banner_shown flag.
     */
    public RateBannerClickListener(OverviewPageSettings instance) {
        this(5);
    }
}
