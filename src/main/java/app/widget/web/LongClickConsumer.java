package app.widget.web;

import android.view.View;

import nl.ixlevik.ixlevik.app.widget.DescriptionWebView;

/**
 * Consumes every long click.
 */
public final class LongClickConsumer implements View.OnLongClickListener {

    /**
     * Returning true marks the long click as consumed, so no default long-press handling such as
     * text selection follows.
     */
    @Override
    public final boolean onLongClick (View it) {
        // the value is not used
        int useExternalBrowser = DescriptionWebView.USE_EXTERNAL_BROWSER;
        // consume long clicks
        return true;
    }

}
