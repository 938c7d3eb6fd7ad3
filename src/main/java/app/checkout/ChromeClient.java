package app.checkout;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows a web page's loading progress on its screen: kind 0 the payment page's progress bar,
 * kind 1 a notice page's loading view. The indicator hides when the page has loaded.
 */
public final class ChromeClient extends WebChromeClient {
    public final int kind;
    public final Object target;

    public ChromeClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Any kind other than 0 is treated as a notice page.
        View indicator = this.kind == 0 ? ((PaymentFragment) this.target).webProgressBar : ((NoticeFragment) this.target).loadingView;
        // The indicator may be null while its view is absent, and then progress is ignored.
        if (indicator != null) {
            // It hides only at 100, and a new load below 100 shows it again.
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
