/*
 * Routes link events from an HtmlDescriptionFragment to the MainActivity reached through
 * fragment.dataSource.owner.callback. Categories open directly, external URLs go through
 * AppNavigator and internal intent URIs through openIntentUri. Unresolved URIs are fetched with
 * getProductByUrl while the fragment's loading view shows, and a ResultHandler takes the response.
 * Every handler does nothing when dataSource is null.
 */
package app.checkout;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.content.AppNavigator;
import app.model.catalog.CatalogData;
import app.network.api.ApiService2;
import app.product.DescriptionDialogHolder;
import app.widget.web.LinkListener;

import nl.ixlevik.ixlevik.ApptonizeApplication;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class ProductEventListener implements LinkListener {
    public final HtmlDescriptionFragment fragment;
    public final Context context;
        public ProductEventListener(HtmlDescriptionFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }

        @Override
        public final void onResolved(CatalogData.Category category) {
            DescriptionDialogHolder holder = this.fragment.dataSource;
            if (holder != null) {
                MainActivity owner = (MainActivity) holder.owner.callback;
                owner.openCategory(category);
            }
        }

        @Override
        public final void onUnresolved(String intentUri) {
            DescriptionDialogHolder holder = this.fragment.dataSource;
            if (holder != null) {
                if (!ApptonizeApplication.connectivity.isConnected()) {
                    String errorText = ResourceStrings.getText(R.string.snackbar_no_connection);
                    // When offline, a short toast (duration 0) appears and no request is sent.
                    Toast.makeText(this.context, errorText, 0).show();
                    return;
                }

                View view = this.fragment.loadingView;
                // Visibility 0 is VISIBLE. Content and loading are switched on only when loading
                // is not already showing.
                if ((view != null) && (view.getVisibility() != 0)) {
                    this.fragment.contentLayout.setVisibility(0);
                    this.fragment.loadingView.setVisibility(0);
                }
                // The request is stored in pendingRequest before the ResultHandler, which carries
                // the fragment and the URI, is attached.
                HtmlDescriptionFragment fragment = this.fragment;
                (fragment.pendingRequest = ApiService2.create(0, false).getProductByUrl(intentUri)).q(new ResultHandler(fragment, intentUri, 2));
            }
        }

        @Override
        public final void onExternal(String url) {
            DescriptionDialogHolder holder = fragment.dataSource;
            if (holder != null) {
                MainActivity owner = (MainActivity)holder.owner.callback;
                AppNavigator.openUrl(owner, url);
            }
        }

        @Override
        public final void onInternal(final String intentUri) {
            DescriptionDialogHolder holder = fragment.dataSource;
            if (holder != null) {
                MainActivity owner = (MainActivity)holder.owner.callback;
                owner.openIntentUri(intentUri);
            }
        }
    }
