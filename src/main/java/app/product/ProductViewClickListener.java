package app.product;

import android.view.View;
import android.view.ViewGroup;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

/**
 * Description clicks of ProductFragment2: 0 is a tap on the description frame, 1 the fold toggle
 * or the "more" text; both open or close the description.
 */
public final class ProductViewClickListener implements View.OnClickListener {
    public final ProductFragment2 owner;

    public final int kind;

    public ProductViewClickListener(final ProductFragment2 owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(final View v) {
        // Without a product, or with an empty description, the click changes nothing and no flag
        // flips.
        if (this.owner.product == null || this.owner.product.getDescriptionLength() == 0) {
            return;
        }
        // When neither mode below applies, the flags still flip but no view changes.
        this.owner.descriptionExpanded = !this.owner.descriptionExpanded;
        this.owner.descriptionWasExpanded = this.owner.descriptionExpanded;
        if (StoreConfig.isDescriptionFolded()) {
            this.owner.descriptionWebView.setVisibility(this.owner.descriptionExpanded ? View.VISIBLE : View.GONE);
            // -90 degrees marks the open state; 0 returns the toggle to rest.
            this.owner.descriptionToggle.animate().rotation(this.owner.descriptionExpanded ? -90f : 0f).start();
        } else if (this.owner.descriptionMoreText.getVisibility() == View.VISIBLE) {
            // Only a long description is cut to a fixed height under an overlay.
            this.owner.descriptionWebView.getLayoutParams().height = this.owner.descriptionExpanded
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) this.owner.K().getDimension(R.dimen.product_page_line_height_description);
            // A changed height in the layout params takes effect only after a new layout pass.
            this.owner.descriptionWebView.requestLayout();
            this.owner.descriptionOverlay.setVisibility(this.owner.descriptionExpanded ? View.GONE : View.VISIBLE);
            this.owner.descriptionMoreText.setText(this.owner.descriptionExpanded ? ResourceStrings.getText(R.string.read_less) : ResourceStrings.getText(R.string.read_more));
        }
    }
}
