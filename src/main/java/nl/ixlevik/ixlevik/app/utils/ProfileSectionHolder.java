/*
 * Builds one section of a row from a RowHolder. It picks a layout by the row's SortFilter style,
 * adds that layout to a container and looks up its views into the public fields. It then applies
 * icons, background color, text, fonts and click listeners. The passes over the style must run in
 * this order, because the later ones use the fields that the lookup pass fills. Which fields end
 * up non-null depends on the style, and nothing is built for SORTFILTER_1 or for a selected row.
 * Calling updateCount afterwards shows or hides the count label.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.checkout.MainNavigator;
import app.content.LevelIcons;
import app.content.PriceFormatter;
import app.font.FontLoader;
import app.font.FontWeight;
import app.layout.DividerStyle;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ListingConfig.SortFilter;
import views.ViewInflater;

public final class ProfileSectionHolder {
    public ViewGroup container;
    public ViewGroup secondaryContainer;
    public TextView titleView;
    public TextView subtitleView;
    public ImageButton primaryButton;
    public ViewGroup subContainer;
    public ImageButton secondaryButton;
    /**
     * It is copied from builder.item before the early return, so it is the only field set for
     * every row.
     */
    public final MainNavigator ownerType;
    /**
     * This field is set only for SORTFILTER_3, so updateCount has an effect only on rows of that
     * style.
     */
    public TextView countView;
    public TextView boldLabel;

    /**
     * All inputs are read from the builder up front. The container chosen for the style must be
     * non-null, because views are added to it and searched in it.
     */
    public ProfileSectionHolder(RowHolder builder) {
        ViewGroup anchor = builder.container;
        ViewGroup overlay = builder.secondaryContainer;
        SortFilter style = builder.type;
        this.ownerType = builder.item;
        boolean selected = builder.selected;

        // Nothing is built for the first style or when the row is selected
        if (style == SortFilter.SORTFILTER_1 || selected) return;

        // The fifth style is placed in the overlay container instead of the anchor
        ViewGroup contentRoot = (style == SortFilter.SORTFILTER_5) ? overlay : anchor;

        // If the style matches none of the cases below, this stays null and nothing is added to
        // contentRoot.
        ViewGroup inflatedLayout = null;

        // Each style inflates its own layout resource for contentRoot. The cast records that
        // layout's root type: a ConstraintLayout for SORTFILTER_3 and a LinearLayout for the rest.
        switch (style) {
            case SORTFILTER_1 ->
                    inflatedLayout = (LinearLayout) ViewInflater.inflate(contentRoot, 2131558608, null);
            case SORTFILTER_2 ->
                    inflatedLayout = (LinearLayout) ViewInflater.inflate(contentRoot, 2131558609, null);
            case SORTFILTER_3 ->
                    inflatedLayout = (ConstraintLayout) ViewInflater.inflate(contentRoot, 2131558610, null);
            case SORTFILTER_4 ->
                    inflatedLayout = (LinearLayout) ViewInflater.inflate(contentRoot, 2131558611, null);
            case SORTFILTER_5 ->
                    inflatedLayout = (LinearLayout) ViewInflater.inflate(contentRoot, 2131558612, null);
            case SORTFILTER_6 ->
                    inflatedLayout = (LinearLayout) ViewInflater.inflate(contentRoot, 2131558613, null);
            case SORTFILTER_7 ->
                    inflatedLayout = (LinearLayout) ViewInflater.inflate(contentRoot, 2131558614, null);
            case SORTFILTER_8 ->
                    inflatedLayout = (LinearLayout) ViewInflater.inflate(contentRoot, 2131558615, null);
        }

        // This must happen before the lookups below, because findViewById searches only the views
        // already inside root.
        if (inflatedLayout != null) contentRoot.addView(inflatedLayout);

        // It uses the same choice as contentRoot, so each lookup searches the container that the
        // layout was just added to.
        View root = (style == SortFilter.SORTFILTER_5) ? overlay : anchor;
        // Styles differ in which fields they fill. SORTFILTER_4 sets only container and the two
        // buttons, and SORTFILTER_8 has no buttons. SORTFILTER_3 alone also fills boldLabel and
        // countView, and any field a style does not fill stays null.
        switch (style) {
            case SORTFILTER_1 -> {
                container = root.findViewById(2131362796);
                secondaryContainer = root.findViewById(2131362788);
                titleView = root.findViewById(2131362814);
                primaryButton = root.findViewById(2131362806);
                subContainer = root.findViewById(2131362178);
                subtitleView = root.findViewById(2131362192);
                secondaryButton = root.findViewById(2131362185);
            }
            case SORTFILTER_2 -> {
                container = root.findViewById(2131362797);
                secondaryContainer = root.findViewById(2131362789);
                titleView = root.findViewById(2131362815);
                primaryButton = root.findViewById(2131362807);
                subContainer = root.findViewById(2131362179);
                subtitleView = root.findViewById(2131362193);
                secondaryButton = root.findViewById(2131362186);
            }
            case SORTFILTER_3 -> {
                container = root.findViewById(2131362798);
                secondaryContainer = root.findViewById(2131362790);
                titleView = root.findViewById(2131362816);
                primaryButton = root.findViewById(2131362808);
                subContainer = root.findViewById(2131362180);
                subtitleView = root.findViewById(2131362194);
                secondaryButton = root.findViewById(2131362187);

                ViewGroup headerGroup = root.findViewById(2131361962);
                boldLabel = root.findViewById(2131361964);
                countView = root.findViewById(2131361963);
            }
            case SORTFILTER_4 -> {
                container = root.findViewById(2131362799);
                primaryButton = root.findViewById(2131362809);
                secondaryButton = root.findViewById(2131362188);
            }
            case SORTFILTER_5 -> {
                container = root.findViewById(2131362800);
                secondaryContainer = root.findViewById(2131362791);
                titleView = root.findViewById(2131362817);
                primaryButton = root.findViewById(2131362810);
                subContainer = root.findViewById(2131362181);
                subtitleView = root.findViewById(2131362195);
                secondaryButton = root.findViewById(2131362189);
            }
            case SORTFILTER_6 -> {
                container = root.findViewById(2131362801);
                secondaryContainer = root.findViewById(2131362792);
                titleView = root.findViewById(2131362818);
                primaryButton = root.findViewById(2131362811);
                subContainer = root.findViewById(2131362182);
                subtitleView = root.findViewById(2131362196);
                secondaryButton = root.findViewById(2131362190);
            }
            case SORTFILTER_7 -> {
                container = root.findViewById(2131362802);
                secondaryContainer = root.findViewById(2131362793);
                titleView = root.findViewById(2131362819);
                primaryButton = root.findViewById(2131362812);
                subContainer = root.findViewById(2131362183);
                subtitleView = root.findViewById(2131362197);
                secondaryButton = root.findViewById(2131362191);
            }
            case SORTFILTER_8 -> {
                container = root.findViewById(2131362803);
                secondaryContainer = root.findViewById(2131362794);
                titleView = root.findViewById(2131362820);
                subContainer = root.findViewById(2131362184);
                subtitleView = root.findViewById(2131362198);
            }
        }

        // SORTFILTER_1, 5 and 7 put one fixed drawable on both buttons, and 3 and 4 take their
        // icons from LevelIcons. Every style except 4 gets its background color from StoreConfig,
        // and styles 2, 6 and 8 get only that color.
        switch (style) {
            case SORTFILTER_1 -> {
                primaryButton.setImageResource(2131232083);
                secondaryButton.setImageResource(2131232083);
                // The color is resolved from the container's own context, so no Context has to be
                // passed in.
                container.setBackgroundColor(StoreConfig.getSortFilterColor(container.getContext()));
            }
            case SORTFILTER_3 -> {
                primaryButton.setImageResource(LevelIcons.getLevelTag());
                secondaryButton.setImageResource(LevelIcons.getLevelTint());
                container.setBackgroundColor(StoreConfig.getSortFilterColor(container.getContext()));
            }
            case SORTFILTER_4 -> {
                primaryButton.setImageResource(LevelIcons.getLevelTag());
                secondaryButton.setImageResource(LevelIcons.getLevelTint());
            }
            case SORTFILTER_5 -> {
                primaryButton.setImageResource(2131232083);
                secondaryButton.setImageResource(2131232083);
                container.setBackgroundColor(StoreConfig.getSortFilterColor(container.getContext()));
            }
            case SORTFILTER_7 -> {
                primaryButton.setImageResource(2131232083);
                secondaryButton.setImageResource(2131232083);
                container.setBackgroundColor(StoreConfig.getSortFilterColor(container.getContext()));
            }
            case SORTFILTER_2 -> container.setBackgroundColor(StoreConfig.getSortFilterColor(container.getContext()));
            case SORTFILTER_6 -> container.setBackgroundColor(StoreConfig.getSortFilterColor(container.getContext()));
            case SORTFILTER_8 -> container.setBackgroundColor(StoreConfig.getSortFilterColor(container.getContext()));
        }

        // This is recomputed with the same rule, so the divider lookups below search the same
        // container.
        root = (style == SortFilter.SORTFILTER_5) ? overlay : anchor;
        // Every style with a title sets the same two strings. Each click listener gets a distinct
        // action number, and the eight styles cover 0 to 15 between them, so SORTFILTER_2, for
        // example, uses 14 and 15.
        switch (style) {
            case SORTFILTER_1 -> {
                titleView.setText(ResourceStrings.getText(2131886749));
                subtitleView.setText(ResourceStrings.getText(2131886320));

                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

                secondaryContainer.setOnClickListener(
                        new OptionClickListener(this, 0));
                subContainer.setOnClickListener(
                        new OptionClickListener(this, 13));
            }
            case SORTFILTER_2 -> {
                titleView.setText(ResourceStrings.getText(2131886749));
                subtitleView.setText(ResourceStrings.getText(2131886320));

                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

                secondaryContainer.setOnClickListener(
                        new OptionClickListener(this, 14));
                subContainer.setOnClickListener(
                        new OptionClickListener(this, 15));
            }
            case SORTFILTER_3 -> {
                titleView.setText(ResourceStrings.getText(2131886749));
                subtitleView.setText(ResourceStrings.getText(2131886320));

                // SORTFILTER_3 also styles the header label in extra-bold and the count in regular
                // weight.
                boldLabel.setTypeface(FontLoader.getTypeface(FontWeight.EXTRA_BOLD));
                countView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

                secondaryContainer.setOnClickListener(
                        new OptionClickListener(this, 1));
                subContainer.setOnClickListener(
                        new OptionClickListener(this, 2));
            }
            case SORTFILTER_4 -> {
                // SORTFILTER_4 has no title views, so its listeners go on the two buttons instead
                // of the containers.
                primaryButton.setOnClickListener(
                        new OptionClickListener(this, 3));
                secondaryButton.setOnClickListener(
                        new OptionClickListener(this, 4));
            }
            case SORTFILTER_5 -> {
                titleView.setText(ResourceStrings.getText(2131886749));
                subtitleView.setText(ResourceStrings.getText(2131886320));

                // SORTFILTER_5 is the only style that uses bold for the title and subtitle.
                titleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));
                subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.BOLD));

                // Only styles 5 and 7 have a divider. Its color and width come from the default
                // line style, and the int cast drops any fractional part of the size.
                View divider = root.findViewById(2131362804);
                DividerStyle topBarStyle = DividerStyle.DEFAULT_VIEW_LINE;
                divider.setBackgroundColor(topBarStyle.color);
                divider.getLayoutParams().width = (int) topBarStyle.size;

                secondaryContainer.setOnClickListener(
                        new OptionClickListener(this, 5));
                subContainer.setOnClickListener(
                        new OptionClickListener(this, 6));
            }
            case SORTFILTER_6 -> {
                titleView.setText(ResourceStrings.getText(2131886749));
                subtitleView.setText(ResourceStrings.getText(2131886320));

                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

                secondaryContainer.setOnClickListener(
                        new OptionClickListener(this, 7));
                subContainer.setOnClickListener(
                        new OptionClickListener(this, 8));
            }
            case SORTFILTER_7 -> {
                titleView.setText(ResourceStrings.getText(2131886749));
                subtitleView.setText(ResourceStrings.getText(2131886320));

                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

                // This gets the same divider treatment as SORTFILTER_5, using this layout's own
                // divider view.
                View divider = root.findViewById(2131362805);
                DividerStyle topBarStyle = DividerStyle.DEFAULT_VIEW_LINE;
                divider.setBackgroundColor(topBarStyle.color);
                divider.getLayoutParams().width = (int) topBarStyle.size;

                secondaryContainer.setOnClickListener(
                        new OptionClickListener(this, 9));
                subContainer.setOnClickListener(
                        new OptionClickListener(this, 10));
            }
            case SORTFILTER_8 -> {
                titleView.setText(ResourceStrings.getText(2131886749));
                subtitleView.setText(ResourceStrings.getText(2131886320));

                titleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));
                subtitleView.setTypeface(FontLoader.getTypeface(FontWeight.REGULAR));

                secondaryContainer.setOnClickListener(
                        new OptionClickListener(this, 11));
                subContainer.setOnClickListener(
                        new OptionClickListener(this, 12));
            }
        }
    }

    /**
     * Shows a count followed by a word, using the price formatter's locale. A count of 1 takes the
     * singular text, and 0 or 3 take the other text. A null count empties the label and hides it.
     */
    public final void updateCount(Integer label) {
        // countView is null unless the row was built with SORTFILTER_3, so calls for any other row
        // do nothing.
        if (countView != null) {
            countView.setText((label == null) ? "" :
                    String.format(
                            PriceFormatter.getLocale(),
                            "%d %s",
                            label,
                            ResourceStrings.getText(
                                    (label == 1) ? 2131886370 :
                                            2131886373
                            )
                    ));
            // Visibility is set together with the text, so a null count leaves no empty gap in the
            // layout.
            countView.setVisibility((label == null) ? View.GONE : View.VISIBLE);
        }
    }
}
