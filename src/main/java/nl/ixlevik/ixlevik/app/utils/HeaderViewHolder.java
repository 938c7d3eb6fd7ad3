/*
 * Builds one section header from the style, container, spacing, listener and page link held by a
 * SectionBuilder. The constructor inflates the layout for the style and adds it to the container.
 * It then looks up that layout's child views, paints backgrounds, resolves the image URL and fills
 * the image and texts per style. The twelve styles using header_1 share one branch in every
 * switch; HEADER_IMAGE_1, HEADER_32, HEADER_33 and HEADER_35 each have their own layout. The image
 * request and the static helpers depend only on the style and the settings they read.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import C.n_2;

import f1.f_2;

import P0.l_2;

import app.font.TextLevel;
import app.font.FontWeight;
import app.font.FontLoader;

import app.filtercache.AppCache;

import app.content.DensityUtils;

import app.layout.DividerStyle;

import views.ViewInflater;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.AppStyleSettings;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

import nl.ixlevik.ixlevik.app.widget.LayoutedTextView;

/**
 * Inflates a section header into its container and fills it with the configured image and texts.
 */
public final class HeaderViewHolder {

    /**
     * Fixed for the holder's life; every switch in the constructor and loadImage branches on it.
     */
    public final StartupConfig.HeaderSettings.HeaderStyle headerType;
    /**
     * May be null, and then the header gets no click handler.
     */
    public final OnHeaderTypeSelectedListener actionListener;

    /**
     * View references, filled only for styles whose layout holds them and null otherwise:
     * accentView only for HEADER_33 and HEADER_35, constraintLayout only for HEADER_IMAGE_1,
     * textContainer only for the header_1 styles, text2View for those and HEADER_33, spaceView for
     * those and HEADER_32.
     */
    public LinearLayout rootLayout;
    public View dividerView;
    public LinearLayout textContainer;
    public LayoutedTextView text1View, text2View;
    public ImageView imageView;
    public View accentView;
    public ConstraintLayout constraintLayout;
    public Space spaceView;
    /**
     * The page link supplying image URLs and texts; when null, no image is shown and the texts are
     * hidden or set empty.
     */
    public final AppStyleSettings.PageLink content;

    /**
     * Steps run in a fixed order: inflate and attach, look up children, paint backgrounds, resolve
     * the URL, then fill content. Later steps call views without null checks, except textContainer
     * and dividerView, so each layout must contain the ids looked up for its style.
     */
    public HeaderViewHolder(SectionBuilder sectionBuilder) {
        final ViewGroup inflateContainer = sectionBuilder.container;

        headerType = sectionBuilder.headerType;
        // The divider is shown only when this spacing equals exactly 1 and the style is one of the
        // three center-divider styles.
        int dividerHeight = sectionBuilder.spacing;
        actionListener = sectionBuilder.listener;
        content = sectionBuilder.itemConfig;

        View inflatedView = null;
        // A style not listed here leaves inflatedView null, and nothing is added to the container.
        switch (headerType) {
            case HEADER_1:
            case HEADER_2:
            case HEADER_31_DUPLICATE_OF_HEADER_2:
            case HEADER_CENTER_DIVIDER_1:
            case HEADER_CENTER_DIVIDER_2:
            case HEADER_CENTER_DIVIDER_3:
            case HEADER_LEFT_1:
            case HEADER_LEFT_2:
            case HEADER_LEFT_3:
            case HEADER_CENTER_1:
            case HEADER_CENTER_2:
            case HEADER_CENTER_3:
                // The cast requires the root of each layout to be a LinearLayout; any other root
                // fails with a ClassCastException.
                inflatedView = (LinearLayout) ViewInflater.inflate(inflateContainer, R.layout.header_1, null);
                break;
            case HEADER_IMAGE_1:
                inflatedView = (LinearLayout) ViewInflater.inflate(inflateContainer, R.layout.header_image_1, null);
                break;
            case HEADER_32:
                inflatedView = (LinearLayout) ViewInflater.inflate(inflateContainer, R.layout.header_32, null);
                break;
            case HEADER_33:
                inflatedView = (LinearLayout) ViewInflater.inflate(inflateContainer, R.layout.header_33, null);
                break;
            case HEADER_35:
                inflatedView = (LinearLayout) ViewInflater.inflate(inflateContainer, R.layout.header_35, null);
                break;
        }

        if (inflatedView != null) {
            final boolean shouldParsePageEvents = actionListener != null;
            if (shouldParsePageEvents) {
                // The click passes sectionBuilder.itemConfig, the same object kept in content, so
                // the listener receives the link the header displays.
                inflatedView.setOnClickListener(v -> actionListener.onSelected(sectionBuilder.itemConfig));
            }

            // The view is attached to the container here; the findViewById calls below search
            // the inflated view itself.
            inflateContainer.addView(inflatedView);
        }

        // Each layout uses its own ids, such as root_layout_1 to root_layout_5, so a style must be
        // looked up with the ids of the layout inflated for it above.
        switch (headerType) {
            case HEADER_1:
            case HEADER_2:
            case HEADER_31_DUPLICATE_OF_HEADER_2:
            case HEADER_LEFT_1:
            case HEADER_LEFT_2:
            case HEADER_LEFT_3:
            case HEADER_CENTER_1:
            case HEADER_CENTER_2:
            case HEADER_CENTER_3:
            case HEADER_CENTER_DIVIDER_1:
            case HEADER_CENTER_DIVIDER_2:
            case HEADER_CENTER_DIVIDER_3:
                // The lookups go through the inflated view, so an earlier header of the same
                // layout in the container is not matched.
                rootLayout = inflatedView.findViewById(R.id.root_layout_1);
                textContainer = inflatedView.findViewById(R.id.text_container);
                imageView = inflatedView.findViewById(R.id.image_view_1);
                text1View = inflatedView.findViewById(R.id.text1_view_1);
                text2View = inflatedView.findViewById(R.id.text2_view_1);
                spaceView = inflatedView.findViewById(R.id.space_view_1);
                dividerView = inflatedView.findViewById(R.id.divider_view_1);
                break;
            case HEADER_32:
                rootLayout = inflatedView.findViewById(R.id.root_layout_2);
                imageView = inflatedView.findViewById(R.id.image_view_2);
                text1View = inflatedView.findViewById(R.id.text1_view_2);
                spaceView = inflatedView.findViewById(R.id.space_view_2);
                dividerView = inflatedView.findViewById(R.id.divider_view_2);
                break;
            case HEADER_33:
                rootLayout = inflatedView.findViewById(R.id.root_layout_3);
                accentView = inflatedView.findViewById(R.id.accent_view_1);
                text1View = inflatedView.findViewById(R.id.text1_view_3);
                text2View = inflatedView.findViewById(R.id.text2_view_2);
                dividerView = inflatedView.findViewById(R.id.divider_view_3);
                break;
            case HEADER_35:
                rootLayout = inflatedView.findViewById(R.id.root_layout_4);
                text1View = inflatedView.findViewById(R.id.text1_view_4);
                accentView = inflatedView.findViewById(R.id.accent_view_2);
                dividerView = inflatedView.findViewById(R.id.divider_view_4);
                break;
            case HEADER_IMAGE_1:
                rootLayout = inflatedView.findViewById(R.id.root_layout_5);
                constraintLayout = inflatedView.findViewById(R.id.constraint_layout_1);
                imageView = inflatedView.findViewById(R.id.image_view_3);
                dividerView = inflatedView.findViewById(R.id.divider_view_5);
                break;
        }

        // Every style gets the store background on its root. HEADER_33 and HEADER_35 also paint
        // the accent view in the main color, and HEADER_33 gives text1View the background color as
        // well.
        switch (headerType) {
            case HEADER_33:
                rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rootLayout.getContext()));
                accentView.setBackgroundColor(StoreConfig.getMainColor(accentView.getContext()));
                text1View.setBackgroundColor(StoreConfig.getBackgroundColor(text1View.getContext()));
                break;
            case HEADER_35:
                rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rootLayout.getContext()));
                accentView.setBackgroundColor(StoreConfig.getMainColor(accentView.getContext()));
                break;
            case HEADER_LEFT_1:
            case HEADER_LEFT_2:
            case HEADER_LEFT_3:
            case HEADER_CENTER_1:
            case HEADER_CENTER_2:
            case HEADER_CENTER_3:
            case HEADER_CENTER_DIVIDER_1:
            case HEADER_CENTER_DIVIDER_2:
            case HEADER_CENTER_DIVIDER_3:
            case HEADER_1:
            case HEADER_2:
            case HEADER_31_DUPLICATE_OF_HEADER_2:
                rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rootLayout.getContext()));
                break;
            case HEADER_IMAGE_1:
                rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rootLayout.getContext()));
                break;
            case HEADER_32:
                rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(rootLayout.getContext()));
                break;
        }

        String url = null;
        if (content != null) {
            // Only HEADER_IMAGE_1 uses the full-size image URL; every other style uses the small
            // one.
            final String currentUrl = headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_IMAGE_1 ? content.getImgUrl() : content.getImgUrlSmall();
            final String currentUrlSmall = content.getImgUrlSmall();

            // A URL that is blank after trimming counts as absent; for example, "  " becomes null,
            // which hides the image further down.
            url = currentUrl != null && currentUrl.trim().isEmpty() ? null : currentUrl;
        }

        switch (headerType) {
            case HEADER_IMAGE_1:
                // Because the divider rule also depends on the style, spacing 1 alone is not
                // enough to show a divider.
                applyDivider(dividerView, dividerHeight == 1 && isDividerHeader(headerType));

                n_2 constraintSet = new n_2();
                constraintSet.c(constraintLayout);
                constraintSet.l(R.id.image_view_3, AppCache.getStartupSettings().getHeaders().getImageRatioFormatted());
                constraintSet.a(constraintLayout);

                // This layout has no space view, so only the image is hidden when there is no URL.
                if (url == null) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    loadImage(url);
                }
                break;
            case HEADER_CENTER_1:
            case HEADER_CENTER_2:
            case HEADER_CENTER_3:
            case HEADER_CENTER_DIVIDER_1:
            case HEADER_CENTER_DIVIDER_2:
            case HEADER_CENTER_DIVIDER_3:
            case HEADER_LEFT_1:
            case HEADER_LEFT_2:
            case HEADER_LEFT_3:
            case HEADER_1:
            case HEADER_2:
            case HEADER_31_DUPLICATE_OF_HEADER_2:
                // For example, HEADER_CENTER_DIVIDER_2 with spacing 1 shows the divider,
                // HEADER_LEFT_1 with spacing 1 hides it, and spacing 2 hides it for every style.
                applyDivider(dividerView, dividerHeight == 1 && isDividerHeader(headerType));
                // Without a URL, the image and its space view are hidden together, so neither
                // takes room in the layout.
                if (url == null) {
                    imageView.setVisibility(View.GONE);
                    spaceView.setVisibility(View.GONE);
                } else {
                    // HEADER_1 gets a 24dp square image and every other style in this group 45dp;
                    // spaceView is given the same size as the image.
                    if (headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_1) {
                        imageView.getLayoutParams().height = (int) DensityUtils.dpToPx(24);
                        imageView.getLayoutParams().width = (int) DensityUtils.dpToPx(24);
                        spaceView.getLayoutParams().height = (int) DensityUtils.dpToPx(24);
                        spaceView.getLayoutParams().width = (int) DensityUtils.dpToPx(24);
                    } else {
                        imageView.getLayoutParams().height = (int) DensityUtils.dpToPx(45);
                        imageView.getLayoutParams().width = (int) DensityUtils.dpToPx(45);
                        spaceView.getLayoutParams().height = (int) DensityUtils.dpToPx(45);
                        spaceView.getLayoutParams().width = (int) DensityUtils.dpToPx(45);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    spaceView.setVisibility(View.VISIBLE);
                    loadImage(url);
                }

                if (headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_LEFT_1 || headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_LEFT_2 || headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_LEFT_3) {
                    // If this layout lacks the text container, gravity is left unchanged on both
                    // text views.
                    if (textContainer != null) {
                        textContainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        text1View.setGravity(Gravity.START);
                        text2View.setGravity(Gravity.START);
                    }
                } else {
                    if (textContainer != null) {
                        textContainer.setGravity(Gravity.CENTER);
                        text1View.setGravity(Gravity.CENTER);
                        text2View.setGravity(Gravity.CENTER);
                    }
                }

                // A text is shown only when it is non-null and non-blank after trimming; otherwise
                // its view is gone rather than left empty.
                if (content != null && content.getText1() != null && !content.getText1().trim().isEmpty()) {
                    text1View.setVisibility(View.VISIBLE);
                    text1View.setText(content.getText1());
                } else {
                    text1View.setVisibility(View.GONE);
                }
                if (content != null && content.getText2() != null && !content.getText2().trim().isEmpty()) {
                    text2View.setVisibility(View.VISIBLE);
                    text2View.setText(content.getText2());
                } else {
                    text2View.setVisibility(View.GONE);
                }

                // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
                // scaling it a second time.
                text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPrimaryTextSize(headerType, text1View.getContext()));
                text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSecondaryTextSize(headerType, text2View.getContext()));

                // The _1 variants and HEADER_1 use the regular weight for the first line; every
                // other style in this group uses semi-bold.
                switch (headerType) {
                    case HEADER_LEFT_1:
                    case HEADER_CENTER_1:
                    case HEADER_CENTER_DIVIDER_1:
                    case HEADER_1:
                        text1View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                        break;
                    default:
                        text1View.setTypeface(FontLoader.getTypeface(FontWeight.SEMI_BOLD));
                        break;
                }
                text2View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.THIRD));

                // override text colors based on position
                if (headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_LEFT_1 || headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_CENTER_1 || headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_CENTER_DIVIDER_1) {
                    // Reached only for LEFT_1, CENTER_1 and CENTER_DIVIDER_1; every other style in
                    // this group, HEADER_1 included, takes the else branch.
                    text2View.setTextColor(text2View.getContext().getColor(R.color.text_primary));
                } else {
                    text2View.setTextColor(text2View.getContext().getColor(R.color.text_on_dark));
                }

                // A layout callback is attached only when exactly one of the two texts is present:
                // index 0 for text1, index 1 for text2. For example, text1 "Sale" with text2 "  "
                // attaches it to text1View with 0. With both texts present or both absent, no
                // callback is attached, and HEADER_1 never gets one.
                if (headerType != StartupConfig.HeaderSettings.HeaderStyle.HEADER_1) {
                    if (content != null && content.getText1() != null && !content.getText1().trim().isEmpty() && (content.getText2() == null || content.getText2().trim().isEmpty())) {
                        text1View.setOnLayoutListener(new SingleLineCheckCallback(this, 0));
                    } else if (content != null && content.getText2() != null && !content.getText2().trim().isEmpty() && (content.getText1() == null || content.getText1().trim().isEmpty())) {
                        text2View.setOnLayoutListener(new SingleLineCheckCallback(this, 1));
                    }
                }
                break;
            case HEADER_32: {
                applyDivider(dividerView, dividerHeight == 1 && isDividerHeader(headerType));
                if (url == null) {
                    imageView.setVisibility(View.GONE);
                    spaceView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    spaceView.setVisibility(View.VISIBLE);
                    loadImage(url);
                }
                // Here the first text is set without a blank check, and a null content gives an
                // empty string.
                text1View.setText(content != null ? content.getText1() : "");
                text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPrimaryTextSize(headerType, text1View.getContext()));
                text1View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                break;
            }
            case HEADER_33: {
                applyDivider(dividerView, dividerHeight == 1 && isDividerHeader(headerType));
                // Uses the same blank rule as the header_1 styles, but with fixed fonts at the
                // second and third text levels.
                if (content != null && content.getText1() != null && !content.getText1().trim().isEmpty()) {
                    text1View.setVisibility(View.VISIBLE);
                    text1View.setText(content.getText1());
                } else {
                    text1View.setVisibility(View.GONE);
                }
                if (content != null && content.getText2() != null && !content.getText2().trim().isEmpty()) {
                    text2View.setVisibility(View.VISIBLE);
                    text2View.setText(content.getText2());
                } else {
                    text2View.setVisibility(View.GONE);
                }
                text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPrimaryTextSize(headerType, text1View.getContext()));
                text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSecondaryTextSize(headerType, text2View.getContext()));

                text1View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.SECOND));
                text2View.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR, TextLevel.THIRD));
                break;
            }
            case HEADER_35:
                applyDivider(dividerView, dividerHeight == 1 && isDividerHeader(headerType));
                // HEADER_35 shows only the first text, in the light weight.
                text1View.setText(content != null ? content.getText1() : "");
                text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPrimaryTextSize(headerType, text1View.getContext()));
                text1View.setTypeface(FontLoader.getTypeface(FontWeight.LIGHT));
                break;
        }
    }

    /**
     * Builds the image request options and loads url into imageView. For HEADER_IMAGE_1, the
     * configured resizing mode picks one option call for FIT_CENTER, another for CENTER_CROP, and
     * none for any other mode. Every other style always takes the same call as FIT_CENTER. url
     * must be non-null because it is trimmed, and imageView must already be looked up.
     */
    public final void loadImage(final String url) {
        f_2 requestOptions = (f_2) new f_2().h();
        requestOptions = (f_2) requestOptions.g(l_2.b);

        if (headerType == StartupConfig.HeaderSettings.HeaderStyle.HEADER_IMAGE_1) {
            switch (AppCache.getStartupSettings().getHeaders().getImageResizing()) {
                case FIT_CENTER:
                    requestOptions.l();
                    break;
                case CENTER_CROP:
                    requestOptions.d();
                    break;
                default:
                    break;
            }
        } else {
            requestOptions.l();
        }

        // A blank URL skips the load; the constructor only passes non-blank URLs.
        if (!url.trim().isEmpty()) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * True only for the three center-divider styles.
     */
    public static boolean isDividerHeader(final StartupConfig.HeaderSettings.HeaderStyle headerType) {
        switch (headerType) {
            case HEADER_CENTER_DIVIDER_1:
            case HEADER_CENTER_DIVIDER_2:
            case HEADER_CENTER_DIVIDER_3:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns a pixel size from a dimension resource per style. HEADER_2, its duplicate, and the
     * _1 and _2 left, center and center-divider styles share the primary size; the _3 variants use
     * the large one. HEADER_32 uses the secondary size, HEADER_IMAGE_1 falls to 0, and it never
     * sets text.
     */
    public static float getPrimaryTextSize(final StartupConfig.HeaderSettings.HeaderStyle headerType, final Context context) {
        switch (headerType) {
            case HEADER_2:
            case HEADER_31_DUPLICATE_OF_HEADER_2:
                return context.getResources().getDimension(R.dimen.header_text_size_primary);
            case HEADER_1:
                return context.getResources().getDimension(R.dimen.header_text_size_header_1);
            case HEADER_32:
                return context.getResources().getDimension(R.dimen.header_text_size_secondary);
            case HEADER_33:
                return context.getResources().getDimension(R.dimen.header_text_size_header_33);
            case HEADER_35:
                return context.getResources().getDimension(R.dimen.header_text_size_header_35);
            case HEADER_LEFT_1:
            case HEADER_LEFT_2:
            case HEADER_CENTER_1:
            case HEADER_CENTER_2:
            case HEADER_CENTER_DIVIDER_1:
            case HEADER_CENTER_DIVIDER_2:
                return context.getResources().getDimension(R.dimen.header_text_size_primary);
            case HEADER_LEFT_3:
            case HEADER_CENTER_3:
            case HEADER_CENTER_DIVIDER_3:
                return context.getResources().getDimension(R.dimen.header_text_size_primary_large);
            default:
                return 0;
        }

    }

    /**
     * The _3 variants give the second line the primary size, one step below their large first
     * line; every other style uses the secondary size.
     */
    public static float getSecondaryTextSize(final StartupConfig.HeaderSettings.HeaderStyle headerType, final Context context) {
        switch (headerType) {
            case HEADER_LEFT_3:
            case HEADER_CENTER_3:
            case HEADER_CENTER_DIVIDER_3:
                return context.getResources().getDimension(R.dimen.header_text_size_primary);
            default:
                return context.getResources().getDimension(R.dimen.header_text_size_secondary);
        }

    }

    /**
     * A null divider is ignored; false hides it, and true sets the default line color and height
     * before making it visible. The int cast truncates the height, so a size of 1.5 gives 1 pixel.
     */
    public static void applyDivider(final View dividerView, final boolean applyBorderBottom) {
        if (dividerView != null) {
            if (!applyBorderBottom) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setBackgroundColor(DividerStyle.DEFAULT_VIEW_LINE.color);
                dividerView.getLayoutParams().height = (int) DividerStyle.DEFAULT_VIEW_LINE.size;
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
