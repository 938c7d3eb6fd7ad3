/*
 * Builds the top bar of a screen and wires it for the style held by a TopBarStyle, chosen by that
 * style's ordinal. The constructor copies its settings from a ProfileViewState, inflates the
 * style's Toolbar layout into the holder's container and looks up only the child views that layout
 * provides; every view field the style does not use stays null. It then sets the icons, decides
 * whether the secondary container sits below the bar or runs under it, and calls bindActions last
 * to apply typefaces, subtitle visibility, the logo and click listeners. setTitle, setSubtitle,
 * setItemCount, setBadgeCounts and setOverlayState later update the bound views.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import callbacks.ClickCallback;
import app.checkout.HomeFragment;
import compat.AutoSizeHelper;
import app.content.DensityUtils;
import app.content.LevelIcons;
import app.content.PriceFormatter;
import engine.DiskCacheStrategy;
import app.filtercache.AppCache;
import app.font.FontLoader;
import app.font.FontWeight;
import callbacks.ActionCallback;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.AppSettings.VatMode;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings.TopBarStyle;
import request.RequestOptions;
import views.ViewInflater;
import androidx.core.widget.AutoSizeableTextView;

/**
 * Holds the inflated top bar views for one style. Its view fields are final and are set once in
 * the constructor, so a holder can't switch styles: a new style needs a new holder.
 */
public final class ToolbarViewHolder {

    /**
     * Returns true for exactly nine ordinals: 0, 4, 7, 9, 24, 28, 29, 30 and 35. For example,
     * ordinal 29 gives true and ordinal 10 falls to default and gives false. A null type throws
     * NullPointerException because ordinal() is called on it.
     */
    public static boolean isSpecialType(TopBarStyle type) {
        return switch (type.ordinal()) {
            case 0, 4, 7, 9, 24, 35 -> true;
            // These three ordinals give the same result as the line above. They are only listed
            // apart.
            case 28, 29, 30 -> true;
            default -> false;
        };
    }

    /**
     * Selects the layout, the view lookups, the icons and the bindings. Every switch in this class
     * keys on its ordinal, so reordering the enum constants changes which layout and listeners
     * each style gets.
     */
    public final TopBarStyle type;
    /**
     * Copied from the holder's columnCount. The code compares it with 2, 3, 4, 5 and 6 to decide
     * subtitle visibility, the long-press listener, optional buttons and how the body is placed.
     */
    public final int mode;
    /**
     * Copied from the holder's spacing. bindActions passes it to setBadgeCounts as the first badge
     * value for the badge styles.
     */
    public final int primaryBadgeCount;
    /**
     * Copied from the holder's padding. It becomes the second badge value. Styles with only one
     * badge view drop it, because secondBadgeView is null there.
     */
    public final int secondaryBadgeCount;
    public final OrderActions actions;
    /**
     * When non-null, it enables the long press on the whole bar in mode 5. It also shows
     * actionButton for style 26 in mode 6.
     */
    public final LongPressCallback optionalAction;
    /**
     * Must be non-null, with mode 6, for style 17 to show and wire overlayButton.
     */
    public final ClickCallback extra;
    /**
     * Must be non-null, with mode 3, for styles 29, 30, 32 and 33 to show and wire extraButton.
     */
    public final HomeFragment extraData;
    /**
     * Each view field from here down is null unless the lookup switch in the constructor assigns
     * it for the current style. Code that touches one must know that the style provides it, or
     * must check it for null.
     */
    public final ImageView image;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView firstBadgeView;
    public final TextView secondBadgeView;
    public final TextView priceText;
    public final TextView subLabel;
    public final SwitchCompat toggle;
    public final ConstraintLayout container;
    public final ImageButton leftButton;
    public final ImageButton mainButton;
    public final ImageButton rightButton;
    public final ImageButton badgeButton;
    public final ImageButton secondBadgeButton;
    public final ImageButton overlayButton;
    public final ImageButton actionButton;
    public final ImageButton extraButton;

    /**
     * Preconditions: holder.container must be a ViewGroup that can take the bar, and
     * holder.layoutType must be non-null. If holder.secondaryContainer is set, its layout params
     * must be RelativeLayout.LayoutParams.
     */
    public ToolbarViewHolder(ProfileViewState holder) {
        // The bar is added to root, and the lookups search root's tree. So the child views can
        // only be found after root.addView below has run.
        ViewGroup root = holder.container;
        // May be null. In that case the placement of the body relative to the bar is skipped
        // entirely.
        ViewGroup body = holder.secondaryContainer;
        type = holder.layoutType;
        mode = holder.columnCount;
        primaryBadgeCount = holder.spacing;
        secondaryBadgeCount = holder.padding;
        actions = holder.clickListener;
        optionalAction = holder.longClickListener;
        extra = holder.order;
        extraData = holder.profile;
        // Every top bar style has its own layout
        Toolbar host = switch (type.ordinal()) {
            // Each ordinal from 0 to 35 inflates its own layout resource. The order of the
            // resource ids does not follow the order of the ordinals, so a change here must keep
            // each case paired with the lookups and bindings of the same number.
            case 0 -> (Toolbar) ViewInflater.inflate(root, 2131558717, null);
            case 1 -> (Toolbar) ViewInflater.inflate(root, 2131558728, null);
            case 2 -> (Toolbar) ViewInflater.inflate(root, 2131558739, null);
            case 3 -> (Toolbar) ViewInflater.inflate(root, 2131558747, null);
            case 4 -> (Toolbar) ViewInflater.inflate(root, 2131558748, null);
            case 5 -> (Toolbar) ViewInflater.inflate(root, 2131558749, null);
            case 6 -> (Toolbar) ViewInflater.inflate(root, 2131558750, null);
            case 7 -> (Toolbar) ViewInflater.inflate(root, 2131558751, null);
            case 8 -> (Toolbar) ViewInflater.inflate(root, 2131558752, null);
            case 9 -> (Toolbar) ViewInflater.inflate(root, 2131558718, null);
            case 10 -> (Toolbar) ViewInflater.inflate(root, 2131558719, null);
            case 11 -> (Toolbar) ViewInflater.inflate(root, 2131558720, null);
            case 12 -> (Toolbar) ViewInflater.inflate(root, 2131558721, null);
            case 13 -> (Toolbar) ViewInflater.inflate(root, 2131558722, null);
            case 14 -> (Toolbar) ViewInflater.inflate(root, 2131558723, null);
            case 15 -> (Toolbar) ViewInflater.inflate(root, 2131558724, null);
            case 16 -> (Toolbar) ViewInflater.inflate(root, 2131558725, null);
            case 17 -> (Toolbar) ViewInflater.inflate(root, 2131558726, null);
            case 18 -> (Toolbar) ViewInflater.inflate(root, 2131558727, null);
            case 19 -> (Toolbar) ViewInflater.inflate(root, 2131558729, null);
            case 20 -> (Toolbar) ViewInflater.inflate(root, 2131558730, null);
            case 21 -> (Toolbar) ViewInflater.inflate(root, 2131558731, null);
            case 22 -> (Toolbar) ViewInflater.inflate(root, 2131558732, null);
            case 23 -> (Toolbar) ViewInflater.inflate(root, 2131558733, null);
            case 24 -> (Toolbar) ViewInflater.inflate(root, 2131558734, null);
            case 25 -> (Toolbar) ViewInflater.inflate(root, 2131558735, null);
            case 26 -> (Toolbar) ViewInflater.inflate(root, 2131558736, null);
            case 27 -> (Toolbar) ViewInflater.inflate(root, 2131558737, null);
            case 28 -> (Toolbar) ViewInflater.inflate(root, 2131558738, null);
            case 29 -> (Toolbar) ViewInflater.inflate(root, 2131558740, null);
            case 30 -> (Toolbar) ViewInflater.inflate(root, 2131558741, null);
            case 31 -> (Toolbar) ViewInflater.inflate(root, 2131558742, null);
            case 32 -> (Toolbar) ViewInflater.inflate(root, 2131558743, null);
            case 33 -> (Toolbar) ViewInflater.inflate(root, 2131558744, null);
            case 34 -> (Toolbar) ViewInflater.inflate(root, 2131558745, null);
            case 35 -> (Toolbar) ViewInflater.inflate(root, 2131558746, null);
            // Any ordinal outside 0 to 35 gives no bar. None of the later switches has a case for
            // it either, so every view field stays null and no listener is set.
            default -> null;
        };
        // When host is null, nothing is added to root, and the long-press setup is skipped as
        // well.
        if (host != null) {
            // The long press is registered only in mode 5 and only when optionalAction exists. The
            // listener receives this holder and can reach optionalAction through it.
            if (mode == 5 && optionalAction != null) {
                host.setOnLongClickListener(new LongClickActionListener(this));
            }
            // Adding the bar here, before the findViewById calls, is what makes its children
            // reachable from root.
            root.addView(host);
        }
        // The views are collected in locals first because each final field must be assigned
        // exactly once, while each style fills a different subset. Locals that start as null leave
        // every unused field null.
        ImageButton leftButton = null;
        ImageButton mainButton = null;
        ImageButton rightButton = null;
        ImageButton badgeButton = null;
        ImageButton secondBadgeButton = null;
        ImageButton overlayButton = null;
        ImageButton actionButton = null;
        ImageButton extraButton = null;
        ImageView image = null;
        TextView titleView = null;
        TextView subtitleView = null;
        TextView firstBadgeView = null;
        TextView secondBadgeView = null;
        TextView priceText = null;
        TextView subLabel = null;
        SwitchCompat toggle = null;
        ConstraintLayout container = null;
        // Looks up only the views that the inflated layout has. A given field always uses the same
        // id in every layout that provides it; for example, mainButton is always 2131361922. A
        // style that gets a new view needs a case here and in the icon and binding switches.
        switch (type.ordinal()) {
            case 0 -> {
                leftButton = root.findViewById(2131362452);
                rightButton = root.findViewById(2131362747);
            }
            case 1 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                rightButton = root.findViewById(2131362747);
            }
            case 2 -> {
                mainButton = root.findViewById(2131361922);
                image = root.findViewById(2131362362);
                rightButton = root.findViewById(2131362747);
            }
            case 3 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
            }
            case 4 -> {
                leftButton = root.findViewById(2131362452);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                rightButton = root.findViewById(2131362747);
            }
            case 5 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                rightButton = root.findViewById(2131362747);
            }
            case 6 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                badgeButton = root.findViewById(2131362991);
                firstBadgeView = root.findViewById(2131362990);
            }
            case 7 -> {
                leftButton = root.findViewById(2131362452);
                image = root.findViewById(2131362362);
                badgeButton = root.findViewById(2131362991);
                firstBadgeView = root.findViewById(2131362990);
                secondBadgeButton = root.findViewById(2131362770);
                secondBadgeView = root.findViewById(2131362769);
            }
            case 8 -> {
                mainButton = root.findViewById(2131361922);
                badgeButton = root.findViewById(2131362991);
                firstBadgeView = root.findViewById(2131362990);
                secondBadgeButton = root.findViewById(2131362770);
                secondBadgeView = root.findViewById(2131362769);
            }
            case 9 -> {
                leftButton = root.findViewById(2131362452);
                image = root.findViewById(2131362362);
                rightButton = root.findViewById(2131362747);
            }
            // Style 10 has only the logo image: it has no buttons and no text views.
            case 10 -> image = root.findViewById(2131362362);
            case 11 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
            }
            // Style 12 has just the main button.
            case 12 -> mainButton = root.findViewById(2131361922);
            case 13 -> {
                mainButton = root.findViewById(2131361922);
                badgeButton = root.findViewById(2131362991);
                firstBadgeView = root.findViewById(2131362990);
                secondBadgeButton = root.findViewById(2131362770);
                secondBadgeView = root.findViewById(2131362769);
            }
            case 14 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                badgeButton = root.findViewById(2131362991);
                firstBadgeView = root.findViewById(2131362990);
                secondBadgeButton = root.findViewById(2131362770);
                secondBadgeView = root.findViewById(2131362769);
            }
            case 15 -> {
                mainButton = root.findViewById(2131361922);
                image = root.findViewById(2131362362);
                badgeButton = root.findViewById(2131362991);
                firstBadgeView = root.findViewById(2131362990);
                secondBadgeButton = root.findViewById(2131362770);
                secondBadgeView = root.findViewById(2131362769);
            }
            case 16 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
            }
            case 17 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                overlayButton = root.findViewById(2131362920);
            }
            case 18 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                badgeButton = root.findViewById(2131362991);
                firstBadgeView = root.findViewById(2131362990);
                secondBadgeButton = root.findViewById(2131362770);
                secondBadgeView = root.findViewById(2131362769);
            }
            case 19 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
            }
            case 20 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                rightButton = root.findViewById(2131362747);
            }
            case 21 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
            }
            case 22 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
            }
            case 23 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                rightButton = root.findViewById(2131362747);
            }
            case 24 -> {
                leftButton = root.findViewById(2131362452);
                image = root.findViewById(2131362362);
            }
            case 25 -> {
                mainButton = root.findViewById(2131361922);
                rightButton = root.findViewById(2131362747);
            }
            case 26 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                actionButton = root.findViewById(2131362762);
            }
            case 27 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                rightButton = root.findViewById(2131362747);
            }
            case 28 -> {
                leftButton = root.findViewById(2131362452);
                image = root.findViewById(2131362362);
                rightButton = root.findViewById(2131362747);
            }
            case 29 -> {
                leftButton = root.findViewById(2131362452);
                extraButton = root.findViewById(2131362153);
                image = root.findViewById(2131362362);
                rightButton = root.findViewById(2131362747);
            }
            case 30 -> {
                leftButton = root.findViewById(2131362452);
                extraButton = root.findViewById(2131362153);
                image = root.findViewById(2131362362);
            }
            case 31 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                subtitleView = root.findViewById(2131362922);
                rightButton = root.findViewById(2131362747);
            }
            case 32 -> {
                image = root.findViewById(2131362362);
                extraButton = root.findViewById(2131362153);
            }
            case 33 -> {
                extraButton = root.findViewById(2131362153);
                image = root.findViewById(2131362362);
                rightButton = root.findViewById(2131362747);
            }
            case 34 -> {
                mainButton = root.findViewById(2131361922);
                titleView = root.findViewById(2131362924);
                rightButton = root.findViewById(2131362747);
            }
            // Style 35 is the only style with the VAT toggle row: container, toggle, priceText and
            // subLabel are non-null only here.
            case 35 -> {
                leftButton = root.findViewById(2131362452);
                image = root.findViewById(2131362362);
                container = root.findViewById(2131362871);
                toggle = root.findViewById(2131362873);
                priceText = root.findViewById(2131362872);
                subLabel = root.findViewById(2131362874);
            }
        }
        // The copy to the final fields must finish before the icon switch and bindActions run,
        // because bindActions reads the fields rather than the locals.
        this.leftButton = leftButton;
        this.mainButton = mainButton;
        this.rightButton = rightButton;
        this.badgeButton = badgeButton;
        this.secondBadgeButton = secondBadgeButton;
        this.overlayButton = overlayButton;
        this.actionButton = actionButton;
        this.extraButton = extraButton;
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstBadgeView = firstBadgeView;
        this.secondBadgeView = secondBadgeView;
        this.priceText = priceText;
        this.subLabel = subLabel;
        this.toggle = toggle;
        this.container = container;
        // Sets the button icons for each style. Each case dereferences only views that the same
        // case of the lookup switch assigned, so the two switches must stay in step; a mismatch
        // throws NullPointerException here. Style 10 has no case because it has no buttons.
        switch (type.ordinal()) {
            case 0 -> {
                leftButton.setImageResource(LevelIcons.getLevelMarker());
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 1 -> {
                // The main button gets the same fixed drawable in every style that has one. The
                // other buttons take their icons from LevelIcons.
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 2 -> {
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 3 -> mainButton.setImageResource(2131232084);
            case 4 -> {
                leftButton.setImageResource(LevelIcons.getLevelMarker());
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 5 -> {
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 6 -> {
                mainButton.setImageResource(2131232084);
                // The badge buttons differ by style: styles 6, 13, 15 and 18 use the border icon,
                // while styles 7, 8 and 14 use the glow icon. Every second badge button uses the
                // seal icon.
                badgeButton.setImageResource(LevelIcons.getLevelBorder());
            }
            case 7 -> {
                leftButton.setImageResource(LevelIcons.getLevelMarker());
                badgeButton.setImageResource(LevelIcons.getLevelGlow());
                secondBadgeButton.setImageResource(LevelIcons.getLevelSeal());
            }
            case 8 -> {
                mainButton.setImageResource(2131232084);
                badgeButton.setImageResource(LevelIcons.getLevelGlow());
                secondBadgeButton.setImageResource(LevelIcons.getLevelSeal());
            }
            case 9 -> {
                leftButton.setImageResource(LevelIcons.getLevelMarker());
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 11 -> mainButton.setImageResource(2131232084);
            case 12 -> mainButton.setImageResource(2131232084);
            case 13 -> {
                mainButton.setImageResource(2131232084);
                badgeButton.setImageResource(LevelIcons.getLevelBorder());
                secondBadgeButton.setImageResource(LevelIcons.getLevelSeal());
            }
            case 14 -> {
                mainButton.setImageResource(2131232084);
                badgeButton.setImageResource(LevelIcons.getLevelGlow());
                secondBadgeButton.setImageResource(LevelIcons.getLevelSeal());
            }
            case 15 -> {
                mainButton.setImageResource(2131232084);
                badgeButton.setImageResource(LevelIcons.getLevelBorder());
                secondBadgeButton.setImageResource(LevelIcons.getLevelSeal());
            }
            case 16 -> mainButton.setImageResource(2131232084);
            case 17 -> {
                mainButton.setImageResource(2131232084);
                // The overlay button starts with the border icon. setOverlayState swaps it to the
                // glow icon when it is enabled.
                overlayButton.setImageResource(LevelIcons.getLevelBorder());
            }
            case 18 -> {
                mainButton.setImageResource(2131232084);
                badgeButton.setImageResource(LevelIcons.getLevelBorder());
                secondBadgeButton.setImageResource(LevelIcons.getLevelSeal());
            }
            case 19 -> mainButton.setImageResource(2131232084);
            case 20 -> {
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 21 -> mainButton.setImageResource(2131232084);
            case 22 -> mainButton.setImageResource(2131232084);
            case 23 -> {
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 24 -> leftButton.setImageResource(LevelIcons.getLevelMarker());
            case 25 -> {
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 26 -> {
                mainButton.setImageResource(2131232084);
                actionButton.setImageResource(LevelIcons.getLevelPlate());
            }
            case 27 -> {
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 28 -> {
                leftButton.setImageResource(LevelIcons.getLevelMarker());
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 29 -> {
                leftButton.setImageResource(LevelIcons.getLevelMarker());
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
                extraButton.setImageResource(2131231800);
            }
            case 30 -> {
                leftButton.setImageResource(LevelIcons.getLevelMarker());
                extraButton.setImageResource(2131231800);
            }
            case 31 -> {
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 32 -> extraButton.setImageResource(2131231800);
            case 33 -> {
                extraButton.setImageResource(2131231800);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 34 -> {
                mainButton.setImageResource(2131232084);
                rightButton.setImageResource(LevelIcons.getLevelEmblem());
            }
            case 35 -> {
                leftButton.setImageResource(LevelIcons.getLevelMarker());
                // The sub label uses the store's top bar text colour, so it stays readable on the
                // bar.
                int textColor = StoreConfig.getTopBarTextColor(subLabel.getContext());
                subLabel.setTextColor(textColor);
                // The casts assume the toggle's thumb and track are StateListDrawables, and that
                // each of their per-state drawables is a GradientDrawable. Any other drawable type
                // throws ClassCastException.
                android.graphics.drawable.StateListDrawable thumb = (android.graphics.drawable.StateListDrawable) toggle.getThumbDrawable();
                android.graphics.drawable.StateListDrawable track = (android.graphics.drawable.StateListDrawable) toggle.getTrackDrawable();
                android.graphics.drawable.Drawable activeThumb;
                android.graphics.drawable.Drawable inactiveThumb;
                android.graphics.drawable.Drawable activeTrack;
                android.graphics.drawable.Drawable inactiveTrack;
                // From API 29, StateListDrawable can return the drawable kept for a given state
                // set directly. Older versions need the set-state-and-read trick in the else
                // branch.
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    // A positive state_checked matches the checked entry, and the negated
                    // attribute matches the unchecked entry.
                    int thumbActiveIdx = thumb.findStateDrawableIndex(new int[]{android.R.attr.state_checked});
                    int thumbInactiveIdx = thumb.findStateDrawableIndex(new int[]{-android.R.attr.state_checked});
                    activeThumb = thumb.getStateDrawable(thumbActiveIdx);
                    inactiveThumb = thumb.getStateDrawable(thumbInactiveIdx);
                    int trackActiveIdx = track.findStateDrawableIndex(new int[]{android.R.attr.state_checked});
                    int trackInactiveIdx = track.findStateDrawableIndex(new int[]{-android.R.attr.state_checked});
                    activeTrack = track.getStateDrawable(trackActiveIdx);
                    inactiveTrack = track.getStateDrawable(trackInactiveIdx);
                } else {
                    // Saves the current state first, because the next calls change the state just
                    // to read each drawable through getCurrent.
                    int[] savedThumbState = thumb.getState();
                    thumb.setState(new int[]{android.R.attr.state_checked});
                    activeThumb = thumb.getCurrent();
                    thumb.setState(new int[]{-android.R.attr.state_checked});
                    inactiveThumb = thumb.getCurrent();
                    // Restores the saved state, so the thumb keeps showing the toggle's real
                    // checked state.
                    thumb.setState(savedThumbState);
                    int[] savedTrackState = track.getState();
                    track.setState(new int[]{android.R.attr.state_checked});
                    activeTrack = track.getCurrent();
                    track.setState(new int[]{-android.R.attr.state_checked});
                    inactiveTrack = track.getCurrent();
                    // The same restore as for the thumb: without it, the track would be left
                    // showing the unchecked state.
                    track.setState(savedTrackState);
                }
                ((android.graphics.drawable.GradientDrawable) activeThumb).setStroke((int) DensityUtils.dpToPx(3.0f), StoreConfig.getCartButtonColor(toggle.getContext()));
                ((android.graphics.drawable.GradientDrawable) inactiveThumb).setStroke((int) DensityUtils.dpToPx(3.0f), AppCache.getStartupSettings().getLayout().getAddToWishlistButtonColorInt(toggle.getContext()));
                ((android.graphics.drawable.GradientDrawable) activeTrack).setColor(StoreConfig.getCartButtonColor(toggle.getContext()));
                ((android.graphics.drawable.GradientDrawable) inactiveTrack).setColor(AppCache.getStartupSettings().getLayout().getAddToWishlistButtonColorInt(toggle.getContext()));
            }
        }
        // Decides how the secondary container is laid out against the bar. This is done only when
        // a body exists, and it requires the body to be in a RelativeLayout.
        if (body != null) {
            // Only mode 3 lets some styles place the content under the bar. Every other mode puts
            // the body below it.
            if (mode == 3) {
                switch (type.ordinal()) {
                    // These styles let the content run underneath the top bar
                    case 13, 25, 28 -> {
                        // With no outline provider, the bar casts no elevation shadow onto the
                        // content that now lies beneath it.
                        root.setOutlineProvider(null);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) body.getLayoutParams();
                        // Removing BELOW lets the body start at the top of the parent, so it
                        // shares that space with the bar.
                        params.removeRule(RelativeLayout.BELOW);
                        // Among styles 13, 25 and 28, only TOPBAR_29_HOME also pads the top of the
                        // body. It uses the theme's actionBarSize so the first content starts
                        // below the bar, and turning off clipToPadding lets scrolled content still
                        // draw inside that padded area.
                        if (mode == 3 && type == TopBarStyle.TOPBAR_29_HOME) {
                            // getDimension returns 0 if the theme has no actionBarSize. The
                            // TypedArray must be recycled once it has been read.
                            android.content.res.TypedArray typed = body.getContext().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
                            float topPadding = typed.getDimension(0, 0f);
                            typed.recycle();
                            body.setPaddingRelative(body.getPaddingLeft(), (int) topPadding, body.getPaddingRight(), body.getPaddingBottom());
                            body.setClipToPadding(false);
                        }
                    }
                    default -> {
                        // The BOUNDS outline gives the bar a shadow shaped like its rectangle.
                        root.setOutlineProvider(android.view.ViewOutlineProvider.BOUNDS);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) body.getLayoutParams();
                        // Places the body directly below the bar. This only works if root has a
                        // view id.
                        params.addRule(RelativeLayout.BELOW, root.getId());
                    }
                }
            } else {
                // The same placement as the default case above: outside mode 3, the content never
                // runs under the bar.
                root.setOutlineProvider(android.view.ViewOutlineProvider.BOUNDS);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) body.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, root.getId());
            }
        }
        // Runs last, because it reads the view fields, mode and the badge counts that the lines
        // above have set.
        bindActions();
    }

    /**
     * Turns a count into a subtitle. null passes null to setSubtitle, which clears and hides the
     * subtitle. Otherwise it formats "%d %s" with PriceFormatter's locale, using one string for
     * exactly 1 and another string for every other value, 0 included. For example, 3 gives "3 "
     * followed by the text of 2131886373.
     */
    public final void setItemCount(@Nullable Integer amount) {
        String value = amount == null
                ? null
                : String.format(
                        PriceFormatter.getLocale(),
                        "%d %s",
                        amount,
                        ResourceStrings.getText(
                                amount == 1
                                        ? 2131886370
                                        : 2131886373));
        setSubtitle(value);
    }

    /**
     * Updates both badge counters, skipping any counter the style lacks. Zero hides a counter,
     * values above 99 are shown as 99, and any other value is shown as it is. For example, 150
     * gives "99", 7 gives "7", and -2 gives "-2", shown.
     */
    public final void setBadgeCounts(int i, int i2) {
        if (firstBadgeView != null) {
            if (i == 0) {
                firstBadgeView.setVisibility(View.GONE);
            } else {
                firstBadgeView.setText(String.valueOf(i > 99 ? 99 : i));
                firstBadgeView.setVisibility(View.VISIBLE);
            }
        }
        if (secondBadgeView != null) {
            if (i2 == 0) {
                secondBadgeView.setVisibility(View.GONE);
            } else {
                secondBadgeView.setText(String.valueOf(i2 > 99 ? 99 : i2));
                secondBadgeView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing for styles without an overlay button, which only style 17 has. true shows the
     * glow icon and false shows the border icon.
     */
    public final void setOverlayState(boolean enabled) {
        if (overlayButton != null) {
            int resource = enabled
                    ? LevelIcons.getLevelGlow()
                    : LevelIcons.getLevelBorder();
            overlayButton.setImageResource(resource);
        }
    }

    /**
     * Acts only when the subtitle view exists and is not GONE. A subtitle hidden as GONE, either
     * by bindActions for the current mode or by an earlier blank call, stays hidden and ignores
     * later text. New text is skipped when it matches the current text ignoring case: "Cart" over
     * "CART" changes nothing. Null or blank text clears the view and hides it.
     */
    public final void setSubtitle(@Nullable String text) {
        if (subtitleView != null
                && subtitleView.getVisibility() != View.GONE
                && text != null
                && !text.trim().isEmpty()
                && !subtitleView.getText().toString().equalsIgnoreCase(text)) {
            subtitleView.setText(text);
            subtitleView.setVisibility(View.VISIBLE);
        } else if (subtitleView != null
                && subtitleView.getVisibility() != View.GONE
                && (text == null || text.trim().isEmpty())) {
            subtitleView.setText("");
            subtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setSubtitle, this ignores the current visibility, so a hidden title becomes visible
     * again as soon as it gets new text. Only null hides it. An empty string is set as visible
     * text unless the current text is already empty. Text equal to the current text, ignoring
     * case, is skipped.
     */
    public final void setTitle(@Nullable String text) {
        if (titleView != null && text != null && !titleView.getText().toString().equalsIgnoreCase(text)) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        } else if (titleView != null && text == null) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Null or blank URLs are ignored, so any earlier image stays. Otherwise Glide loads the URL
     * into the image view with the given request options and disk cache strategy. image must be
     * non-null here; every call in bindActions comes from a style whose lookup assigns it.
     */
    public final void loadImage(@Nullable String url) {
        if (url != null && !url.trim().isEmpty()) {
            Glide.with(image.getContext())
                    .load(url)
                    .apply(new RequestOptions().l().h().g(DiskCacheStrategy.b))
                    .into(image);
        }
    }

    /**
     * Applies the per-style typefaces, subtitle visibility, badge counts, logo and click
     * listeners. Each listener receives this holder and a number, and each listener class gets any
     * number at most once across all styles. Calling it again replaces the click listeners and
     * resets the subtitle visibility and badge counts from the stored fields.
     */
    public final void bindActions() {
        switch (type.ordinal()) {
            case 0 -> {
                // This style has no title or subtitle views, so only its two buttons are wired.
                leftButton.setOnClickListener(new ActionClickListener(this, 0));
                rightButton.setOnClickListener(new ClickActionListener(this, 4));
            }
            case 1 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                // Style 1 shows its subtitle in modes 5, 2 and 6. Most title styles below use only
                // modes 5 and 2, while styles 5, 22 and 23 show it in every mode except 4.
                int visibility = mode == 5
                        || mode == 2
                        || mode == 6
                                ? View.VISIBLE
                                : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 15));
                rightButton.setOnClickListener(new ClickActionListener(this, 26));
            }
            case 2 -> {
                // Shows the store logo. When getLogoUrl returns null or blank text, loadImage
                // leaves the image as it is.
                loadImage(StoreConfig.getLogoUrl());
                mainButton.setOnClickListener(new ActionClickListener(this, 8));
                rightButton.setOnClickListener(new ActionClickListener(this, 20));
            }
            case 3 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ActionClickListener(this, 29));
            }
            case 4 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                leftButton.setOnClickListener(new SimpleClickListener(this, 0));
                rightButton.setOnClickListener(new SimpleClickListener(this, 1));
            }
            case 5 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode != 4
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                // In mode 6 the title of style 5 must not shrink to fit. On API 27 and up
                // AutoSizeHelper switches auto-sizing off. Below that, type 0, which is
                // AUTO_SIZE_TEXT_TYPE_NONE, is set through AutoSizeableTextView when the view
                // supports it.
                if (mode == 6) {
                    // Long titles are cut off with an ellipsis instead of being shrunk
                    if (Build.VERSION.SDK_INT >= 27) {
                        AutoSizeHelper.disableAutoSize(titleView);
                    } else if (titleView instanceof AutoSizeableTextView) {
                        ((AutoSizeableTextView) titleView).setAutoSizeTextTypeWithDefaults(0);
                    }
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                }
                mainButton.setOnClickListener(new SimpleClickListener(this, 3));
                rightButton.setOnClickListener(new ActionClickListener(this, 11));
            }
            case 6 -> {
                // Style 6 has only the first badge view, so the second count given here is
                // dropped.
                setBadgeCounts(primaryBadgeCount, secondaryBadgeCount);
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                FontWeight medium = FontWeight.MEDIUM;
                firstBadgeView.setTypeface(FontLoader.getTypeface(medium));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ActionClickListener(this, 22));
                badgeButton.setOnClickListener(new SimpleClickListener(this, 2));
            }
            case 7 -> {
                loadImage(StoreConfig.getLogoUrl());
                // The counts are applied before the typefaces are set. Both steps only touch the
                // badge views, so their order does not change the result.
                setBadgeCounts(primaryBadgeCount, secondaryBadgeCount);
                FontWeight medium = FontWeight.MEDIUM;
                firstBadgeView.setTypeface(FontLoader.getTypeface(medium));
                secondBadgeView.setTypeface(FontLoader.getTypeface(medium));
                leftButton.setOnClickListener(new SimpleClickListener(this, 4));
                badgeButton.setOnClickListener(new SimpleClickListener(this, 5));
                secondBadgeButton.setOnClickListener(new SimpleClickListener(this, 6));
            }
            case 8 -> {
                setBadgeCounts(primaryBadgeCount, secondaryBadgeCount);
                FontWeight medium = FontWeight.MEDIUM;
                firstBadgeView.setTypeface(FontLoader.getTypeface(medium));
                secondBadgeView.setTypeface(FontLoader.getTypeface(medium));
                mainButton.setOnClickListener(new ClickActionListener(this, 0));
                badgeButton.setOnClickListener(new ClickActionListener(this, 1));
                secondBadgeButton.setOnClickListener(new ClickActionListener(this, 2));
            }
            case 9 -> {
                loadImage(StoreConfig.getLogoUrl());
                leftButton.setOnClickListener(new ClickActionListener(this, 3));
                rightButton.setOnClickListener(new ClickActionListener(this, 5));
            }
            // Style 10 only shows the logo, and nothing in it is clickable.
            case 10 -> loadImage(StoreConfig.getLogoUrl());
            case 11 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 6));
            }
            // Style 12 wires only its main button, and it sets no typeface because it has no text
            // views.
            case 12 -> mainButton.setOnClickListener(new ClickActionListener(this, 7));
            case 13 -> {
                setBadgeCounts(primaryBadgeCount, secondaryBadgeCount);
                FontWeight medium = FontWeight.MEDIUM;
                firstBadgeView.setTypeface(FontLoader.getTypeface(medium));
                secondBadgeView.setTypeface(FontLoader.getTypeface(medium));
                mainButton.setOnClickListener(new ClickActionListener(this, 8));
                badgeButton.setOnClickListener(new ClickActionListener(this, 9));
                secondBadgeButton.setOnClickListener(new ClickActionListener(this, 10));
            }
            case 14 -> {
                setBadgeCounts(primaryBadgeCount, secondaryBadgeCount);
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                FontWeight medium = FontWeight.MEDIUM;
                firstBadgeView.setTypeface(FontLoader.getTypeface(medium));
                secondBadgeView.setTypeface(FontLoader.getTypeface(medium));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 11));
                badgeButton.setOnClickListener(new ClickActionListener(this, 12));
                secondBadgeButton.setOnClickListener(new ClickActionListener(this, 13));
            }
            case 15 -> {
                loadImage(StoreConfig.getLogoUrl());
                setBadgeCounts(primaryBadgeCount, secondaryBadgeCount);
                FontWeight medium = FontWeight.MEDIUM;
                firstBadgeView.setTypeface(FontLoader.getTypeface(medium));
                secondBadgeView.setTypeface(FontLoader.getTypeface(medium));
                mainButton.setOnClickListener(new ClickActionListener(this, 14));
                badgeButton.setOnClickListener(new ClickActionListener(this, 16));
                secondBadgeButton.setOnClickListener(new ClickActionListener(this, 17));
            }
            case 16 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 18));
            }
            case 17 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                // INVISIBLE hides the overlay button but keeps its space in the layout. The
                // listener is attached only in the same case in which the button is shown, so a
                // hidden button never gets one.
                int buttonVisibility = mode == 6 && extra != null
                        ? View.VISIBLE
                        : View.INVISIBLE;
                overlayButton.setVisibility(buttonVisibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 19));
                if (mode == 6 && extra != null) {
                    overlayButton.setOnClickListener(new ClickActionListener(this, 20));
                }
            }
            case 18 -> {
                setBadgeCounts(primaryBadgeCount, secondaryBadgeCount);
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                FontWeight medium = FontWeight.MEDIUM;
                firstBadgeView.setTypeface(FontLoader.getTypeface(medium));
                secondBadgeView.setTypeface(FontLoader.getTypeface(medium));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 21));
                badgeButton.setOnClickListener(new ClickActionListener(this, 22));
                secondBadgeButton.setOnClickListener(new ClickActionListener(this, 23));
            }
            case 19 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 24));
            }
            case 20 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 25));
                rightButton.setOnClickListener(new ClickActionListener(this, 27));
            }
            case 21 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 28));
            }
            case 22 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                // Style 22 hides the subtitle only in mode 4.
                int visibility = mode != 4
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ClickActionListener(this, 29));
            }
            case 23 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode != 4
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ActionClickListener(this, 1));
                rightButton.setOnClickListener(new ActionClickListener(this, 2));
            }
            case 24 -> {
                loadImage(StoreConfig.getLogoUrl());
                leftButton.setOnClickListener(new ActionClickListener(this, 3));
            }
            case 25 -> {
                mainButton.setOnClickListener(new ActionClickListener(this, 4));
                rightButton.setOnClickListener(new ActionClickListener(this, 5));
            }
            case 26 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                // The action button appears, and gets its listener, only in mode 6 with
                // optionalAction set. Otherwise it stays INVISIBLE and keeps its space in the bar.
                int buttonVisibility = mode == 6 && optionalAction != null
                        ? View.VISIBLE
                        : View.INVISIBLE;
                actionButton.setVisibility(buttonVisibility);
                mainButton.setOnClickListener(new ActionClickListener(this, 6));
                if (mode == 6 && optionalAction != null) {
                    actionButton.setOnClickListener(new ActionClickListener(this, 7));
                }
            }
            case 27 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ActionClickListener(this, 9));
                rightButton.setOnClickListener(new ActionClickListener(this, 10));
            }
            case 28 -> {
                loadImage(StoreConfig.getLogoUrl());
                leftButton.setOnClickListener(new ActionClickListener(this, 12));
                rightButton.setOnClickListener(new ActionClickListener(this, 13));
            }
            case 29 -> {
                loadImage(StoreConfig.getLogoUrl());
                // In styles 29 and 30, the extra button is GONE unless mode is 3 and extraData is
                // set, so the other views can use its space.
                int visibility = mode == 3 && extraData != null
                        ? View.VISIBLE
                        : View.GONE;
                extraButton.setVisibility(visibility);
                leftButton.setOnClickListener(new ActionClickListener(this, 14));
                if (mode == 3 && extraData != null) {
                    extraButton.setOnClickListener(new ActionClickListener(this, 15));
                }
                // The right button is wired whatever the state of the extra button.
                rightButton.setOnClickListener(new ActionClickListener(this, 16));
            }
            case 30 -> {
                loadImage(StoreConfig.getLogoUrl());
                int visibility = mode == 3 && extraData != null
                        ? View.VISIBLE
                        : View.GONE;
                extraButton.setVisibility(visibility);
                leftButton.setOnClickListener(new ActionClickListener(this, 17));
                if (mode == 3 && extraData != null) {
                    extraButton.setOnClickListener(new ActionClickListener(this, 18));
                }
            }
            case 31 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                FontWeight regular = FontWeight.REGULAR;
                subtitleView.setTypeface(FontLoader.getTypeface(regular));
                int visibility = mode == 5 || mode == 2
                        ? View.VISIBLE
                        : View.GONE;
                subtitleView.setVisibility(visibility);
                mainButton.setOnClickListener(new ActionClickListener(this, 19));
                rightButton.setOnClickListener(new ActionClickListener(this, 21));
            }
            case 32 -> {
                loadImage(StoreConfig.getLogoUrl());
                // Styles 32 and 33 use INVISIBLE instead of GONE, so the bar keeps the button's
                // space even when it is hidden.
                int visibility = mode == 3 && extraData != null
                        ? View.VISIBLE
                        : View.INVISIBLE;
                extraButton.setVisibility(visibility);
                if (mode == 3 && extraData != null) {
                    extraButton.setOnClickListener(new ActionClickListener(this, 23));
                }
            }
            case 33 -> {
                loadImage(StoreConfig.getLogoUrl());
                int visibility = mode == 3 && extraData != null
                        ? View.VISIBLE
                        : View.INVISIBLE;
                extraButton.setVisibility(visibility);
                if (mode == 3 && extraData != null) {
                    extraButton.setOnClickListener(new ActionClickListener(this, 24));
                }
                rightButton.setOnClickListener(new ActionClickListener(this, 25));
            }
            // Style 34 has no subtitle view, so it sets only the bold title.
            case 34 -> {
                FontWeight bold = FontWeight.BOLD;
                titleView.setTypeface(FontLoader.getTypeface(bold));
                mainButton.setOnClickListener(new ActionClickListener(this, 26));
                rightButton.setOnClickListener(new ActionClickListener(this, 27));
            }
            case 35 -> {
                loadImage(StoreConfig.getLogoUrl());
                // The price label reads one string when the effective VAT type is INCL_VAT and
                // another string for every other type.
                priceText.setText(ResourceStrings.getText(
                        StoreConfig.getEffectiveVatType() == VatMode.INCL_VAT
                                ? 2131886797
                                : 2131886796));
                subLabel.setText(ResourceStrings.getText(2131886798));
                FontWeight bold = FontWeight.BOLD;
                priceText.setTypeface(FontLoader.getTypeface(bold));
                subLabel.setTypeface(FontLoader.getTypeface(bold));
                leftButton.setOnClickListener(
                        new ActionClickListener(this, 28));
                // The listener is attached before setChecked on purpose. When the VAT type is not
                // INCL_VAT, the toggle moves from unchecked to checked, so ActionCallback receives
                // that first change during binding. When the state does not change, no callback
                // fires.
                toggle.setOnCheckedChangeListener(new ActionCallback(2, this));
                toggle.setChecked(
                        StoreConfig.getEffectiveVatType() != VatMode.INCL_VAT);
            }
        }
    }
}
