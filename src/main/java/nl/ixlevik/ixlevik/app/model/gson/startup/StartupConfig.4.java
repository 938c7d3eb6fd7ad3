package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * Every type here implements both Parcelable, for passing between Android components, and
 * Serializable; the Parcelable paths write fields by hand, so both must be kept in step with new
 * fields.
 */
@SuppressWarnings("WeakerAccess")
public class StartupConfig implements Parcelable, Serializable {

    public static class ImagesConfig implements Parcelable, Serializable {

        public ImagesConfig() {

        }

        public static class ImageSpec implements Parcelable, Serializable {

            public static class ImageSource implements Parcelable, Serializable {

                public ImageSource() {

                }

                public float getHeight() {
                    return height;
                }

                public String getUrl() {
                    return url;
                }

                public float getWidth() {
                    return width;
                }

                private String url;

                private float width;

                private float height;

                // parcelable implementation

                public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {
                    public ImageSource createFromParcel(Parcel in) {
                        return new ImageSource(in);
                    }

                    public ImageSource[] newArray(int size) {
                        return new ImageSource[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel out, int flags) {
                    // Field order here is the wire format: the Parcel constructor reads url,
                    // width, height in exactly this order, so any change must be mirrored there or
                    // later fields shift.
                    out.writeString(url);
                    out.writeFloat(this.width);
                    out.writeFloat(this.height);
                }

                /**
                 * Reads fields in the same order writeToParcel wrote them; a null url survives
                 * because writeString/readString round-trip null.
                 */
                public ImageSource(Parcel in) {
                    url = in.readString();
                    width = in.readFloat();
                    height = in.readFloat();
                }
            }

            public ImageSpec(ImageSource mDefault, String iRatio, String iResizing) {
                this.mDefault = mDefault;
                this.imageRatio = iRatio;
                this.imageResizing = iResizing;
            }

            /**
             * Lazily replaces a missing "default" entry with an empty ImageSource, so callers
             * never get null; the replacement is stored on this instance and is what is later
             * parcelled.
             */
            public ImageSource getDefault() {
                if (mDefault == null) {
                    mDefault = new ImageSource();
                }
                return mDefault;
            }

            /**
             * Parsing is delegated to CommonStyles on each call; a null or unparseable imageratio
             * falls back to getDefaultImageRatio(), so the stored string is never rewritten.
             */
            public float[] getImageRatio() {
                return CommonStyles.parseImageRatio(imageRatio, getDefaultImageRatio());
            }

            public String getImageRatioFormatted() {
                return CommonStyles.getImageRatioFormatted(imageRatio, getDefaultImageRatio());
            }

            /**
             * A null or unknown "imageresizing" value falls back to DEFAULT_IMAGES_IMAGERESIZING,
             * which is FIT_CENTER.
             */
            public CommonStyles.ImageResizing getImageResizing() {
                return CommonStyles.getImageResizing(imageResizing, DEFAULT_IMAGES_IMAGERESIZING);
            }

            @SerializedName("default")
            private ImageSource mDefault;

            @SerializedName("imageratio")
            private String imageRatio;

            @SerializedName("imageresizing")
            private String imageResizing;

            // parcelable implementation

            public static final Parcelable.Creator<ImageSpec> CREATOR = new Parcelable.Creator<ImageSpec>() {
                public ImageSpec createFromParcel(Parcel in) {
                    return new ImageSpec(in);
                }

                public ImageSpec[] newArray(int size) {
                    return new ImageSpec[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                // mDefault may be null here when the JSON had no "default" key and getDefault()
                // was never called; writeParcelable records null and readParcelable restores it as
                // null.
                out.writeParcelable(mDefault, flags);
                out.writeString(imageRatio);
                out.writeString(imageResizing);
            }

            /**
             * Read order must match writeToParcel: nested ImageSource first, then imageRatio, then
             * imageResizing. The ImageSource class loader is needed so the nested parcelable can
             * be re-created.
             */
            public ImageSpec(Parcel in) {
                mDefault = in.readParcelable(ImageSource.class.getClassLoader());
                imageRatio = in.readString();
                imageResizing = in.readString();
            }
        }

        /**
         * Builds a fallback spec when the config has no "logo" entry. The ratio is formatted with
         * Locale.ENGLISH so the decimal separator is always a dot, e.g. a default of {16, 9}
         * becomes "16.0:9.0" regardless of device locale.
         */
        public ImageSpec getLogo() {
            if (logo == null) {
                // getDefaultImageRatio() is called twice; each index is read from its own call, so
                // the two values must come from the same default for the ratio to be consistent.
                logo = new ImageSpec(new ImageSpec.ImageSource(), String.format(Locale.ENGLISH, "%.1f:%.1f", getDefaultImageRatio()[0], getDefaultImageRatio()[1]), DEFAULT_IMAGES_IMAGERESIZING.type());
            }
            return logo;
        }

        /**
         * Same fallback as getLogo(), built independently so logo and splash image never share one
         * ImageSpec instance.
         */
        public ImageSpec getSplashImage() {
            if (splashImage == null) {
                splashImage = new ImageSpec(new ImageSpec.ImageSource(), String.format(Locale.ENGLISH, "%.1f:%.1f", getDefaultImageRatio()[0], getDefaultImageRatio()[1]), DEFAULT_IMAGES_IMAGERESIZING.type());
            }
            return splashImage;
        }

        private ImageSpec logo;

        @SerializedName("splashimage")
        private ImageSpec splashImage;

        // parcelable implementation

        public static final Creator<ImagesConfig> CREATOR = new Creator<ImagesConfig>() {
            @Override
            public ImagesConfig createFromParcel(Parcel source) {
                return new ImagesConfig(source);
            }

            @Override
            public ImagesConfig[] newArray(int size) {
                return new ImagesConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Order logo then splashImage must match the Parcel constructor; either may be null if
            // the getters were never called.
            out.writeParcelable(logo, flags);
            out.writeParcelable(splashImage, flags);
        }

        public ImagesConfig(Parcel in) {
            logo = in.readParcelable(ImageSpec.class.getClassLoader());
            splashImage = in.readParcelable(ImageSpec.class.getClassLoader());
        }
    }

    /**
     * Holds the raw theme strings as delivered in JSON; every typed getter resolves them on demand
     * and falls back to a default, so missing or malformed values never throw here.
     */
    public static class SystemTraySettings implements Parcelable, Serializable {

        public SystemTraySettings() {

        }

        public enum SystemTrayTheme {

            LIGHT("light"),
            DARK("dark");

            SystemTrayTheme(String value) {
                this.value = value;
            }

            private String value;

            public String value() {
                return value;
            }
        }

        /**
         * The id is the key expected in the "font", "font2" and "font3" JSON fields; familyName is
         * what the getters return. Ids must stay unique or the first match in declaration order
         * wins.
         */
        public enum FontFamily {

            SOURCE_SANS_PRO ("font_1", "Source Sans Pro"),
            NOTO_SANS ("font_2", "Noto Sans"),
            INTER ("font_3", "Inter"),
            MERRIWEATHER ("font_4", "Merriweather"),
            ALEO ("font_5", "Aleo"),
            QUESTRIAL ("font_6", "Questrial"),
            RED_HAT_DISPLAY ("font_7", "Red Hat Display"),
            LATO ("font_8", "Lato"),
            MONTSERRAT ("font_9", "Montserrat"),
            OPEN_SANS ("font_10", "Open Sans"),
            ORBITRON ("font_11", "Orbitron"),
            OSWALD ("font_12", "Oswald"),
            PLAY ("font_13", "Play"),
            PRATA ("font_14", "Prata"),
            PT_SERIF ("font_15", "PT Serif"),
            RALEWAY ("font_16", "Raleway"),
            ROBOTO ("font_17", "Roboto"),
            ROBOTO_SLAB ("font_18", "Roboto Slab"),
            RUBIK ("font_19", "Rubik"),
            SANSITA ("font_20", "Sansita"),
            KARLA ("font_21", "Karla"),
            YANTRAMANAV ("font_22", "Yantramanav"),
            BREE_SERIF ("font_23", "Bree Serif"),
            NUNITO_SANS ("font_24", "Nunito Sans"),
            POPPINS ("font_25", "Poppins");

            FontFamily(String id, String familyName) {

                this.id = id;
                this.familyName = familyName;
            }

            private String id;

            private String familyName;

            public String id() {
                return id;
            }

            public String familyName() {
                return familyName;
            }
        }

        /**
         * value is the key matched against the "iconset" JSON field, number is what getIconSet()
         * returns. Adding a set needs both a new value and a new number.
         */
        public enum IconSet {

            SET1 (1, "set_1"),
            SET2 (2, "set_2"),
            SET3 (3, "set_3"),
            SET4 (4, "set_4"),
            SET5 (5, "set_5"),
            SET6 (6, "set_6"),
            SET7 (7, "set_7"),
            SET8 (8, "set_8"),
            SET9 (9, "set_9"),
            SET10 (10, "set_10"),
            SET11 (11, "set_11"),
            SET12 (12, "set_12"),
            SET13 (13, "set_13"),
            SET14 (14, "set_14"),
            SET15 (15, "set_15"),
            SET16 (16, "set_16"),
            SET17 (17, "set_17"),
            SET18 (18, "set_18"),
            SET19 (19, "set_19"),
            SET20 (20, "set_20"),
            SET21 (21, "set_21"),
            SET22 (22, "set_22"),
            SET23 (23, "set_23"),
            SET24 (24, "set_24"),
            SET25 (25, "set_25"),
            SET26 (26, "set_26"),
            SET27 (27, "set_27"),
            SET28 (28, "set_28"),
            SET29 (29, "set_29"),
            SET30 (30, "set_30"),
            SET31 (31, "set_31"),
            SET32 (32, "set_32"),
            SET33 (33, "set_33"),
            SET34 (34, "set_34"),
            SET35 (35, "set_35"),
            SET36 (36, "set_36"),
            SET37 (37, "set_37"),
            SET38 (38, "set_38"),
            SET39 (39, "set_39"),
            SET40 (40, "set_40"),
            SET41 (41, "set_41");

            IconSet(int number, String value) {
                this.number = number;
                this.value = value;
            }

            private int number;

            private String value;

            public int number() {
                return number;
            }

            public String value() {
                return value;
            }
        }

        /**
         * Each color getter passes the raw JSON string, a default string and a fallback color
         * resource id to CommonStyles.getColorInt; the resource is the last resort when neither
         * string yields a color. Several getters share the same resource id on purpose, so
         * changing one resource affects all of them.
         */
        public int getMainColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, mainColor, getDefaultMainColor(), 2131099716);
        }

        public int getBackgroundColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, backgroundColor, getDefaultBackgroundColor(), 2131100817);
        }

        public int getTopBarColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, topBarColor, getDefaultTopBarColor(), 2131099718);
        }

        public int getTabBarColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, tabBarColor, getDefaultTabBarColor(), 2131099694);
        }

        public int getRegularIconsColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, regularIconsColor, getDefaultRegularIconsColor(), 2131099791);
        }

        public int getTopBarIconsColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, topBarIconsColor, getDefaultTopBarIconsColor(), 2131099791);
        }

        public int getTabBarIconsActiveColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, tabBarIconsColorActive, getDefaultTabBarIconsColorActive(), 2131099791);
        }

        public int getTabBarIconsInactiveColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, tabBarIconsColorInactive, getDefaultTabBarIconsColorInactive(), 2131099792);
        }

        public int getTopBarCircleBackgroundColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, topBarCircleBackgroundColor, getDefaultTopBarCircleBackgroundColor(), 2131099690);
        }

        public int getTopBarCircleColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, topBarCircleColor, getDefaultTopBarCircleColor(), 2131099691);
        }

        public int getTopBarTextColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, topBarTextColor, getDefaultTopBarTextColor(), 2131100807);
        }

        public int getTabBarCircleBackgroundColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, tabBarCircleBackgroundColor, getDefaultTabBarCircleBackgroundColor(), 2131099690);
        }

        public int getTabBarCircleColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, tabBarCircleColor, getDefaultTabBarCircleColor(), 2131099691);
        }

        public int getTabBarTextColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, tabBarTextColor, getDefaultTabBarTextColor(), 2131099695);
        }

        public int getCartButtonColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, cartButtonColor, getDefaultCartButtonColor(), 2131099716);
        }

        public int getSortFilterColorInt(Context ctx) {

            // Sort/filter and view selection fall back to a transparent color rather than an app
            // color resource.
            return CommonStyles.getColorInt(ctx, sortFilterColor, getDefaultSortFilterColor(), android.R.color.transparent);
        }

        public int getViewSelectionColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, viewSelectionColor, getDefaultViewSelectionColor(), android.R.color.transparent);
        }

        public int getAddToWishlistButtonColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, addToWishlistButtonColor, getDefaultAddToWishlistButtonColor(), 2131099791);
        }

        public int getActionTextColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, actionTextColor, getDefaultActionTextColor(), 2131099676);
        }

        public int getHome1TextColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, home1TextColor, getDefaultHome1TextColor(), 2131099789);
        }

        public int getHome1ButtonBackgroundColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, home1ButtonBackgroundColor, getDefaultHome1ButtonBackgroundColor(), 2131099788);
        }

        public int getRatingBarStarColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, ratingBarStarColor, getDefaultRatingBarStarColor(), 2131100782);
        }

        public int getSaleLabelColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, saleLabelColor, getDefaultSaleLabelColor(), 2131100787);
        }

        public int getFreeShippingTextColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, freeShippingTextColor, getDefaultFreeShippingTextColor(), 2131099716);
        }

        public int getStockColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, stockColor, getDefaultStockColor(), 2131099793);
        }

        public int getNotInStockColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, notInStockColor, getDefaultNotInStockColor(), 2131100767);
        }

        public int getBackorderColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, backorderColor, getDefaultBackorderColor(), 2131099689);
        }

        public int getDeliveryTimeFrameColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, deliveryTimeFrameColor, getDefaultDeliveryTimeFrameColor(), 2131099734);
        }

        public int getOriginalPriceTextColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, originalPriceTextColor, getDefaultOriginalPriceTextColor(), 2131100766);
        }

        public int getLoyaltyPointsColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, loyaltyPointsColor, getDefaultLoyaltyPointsColor(), 2131099795);
        }

        public int getLoyaltyCardColorInt(Context ctx) {

            return CommonStyles.getColorInt(ctx, loyaltyCardColor, getDefaultLoyaltyCardColor(), 2131099794);
        }

        /**
         * The value is trimmed and compared case-insensitively, so " Dark " maps to DARK. Null,
         * blank and unrecognised values all give getDefaultSystemTrayColor().
         */
        public SystemTrayTheme getSystemTrayColor() {

            if (systemTrayColor != null && !systemTrayColor.trim().isEmpty()) {
                for (SystemTrayTheme stt : SystemTrayTheme.values()) {
                    if (systemTrayColor.trim().equalsIgnoreCase(stt.value())) {
                        return stt;
                    }
                }
                return getDefaultSystemTrayColor();
            }
            return getDefaultSystemTrayColor();
        }

        /**
         * Matches the trimmed "font" value case-insensitively against FontFamily ids, e.g.
         * "FONT_3" returns "Inter". Unknown or blank values return getDefaultFont().
         */
        public String getFont() {
            if (font != null && !font.trim().isEmpty()) {
                for (FontFamily ff : FontFamily.values()) {
                    if (font.trim().equalsIgnoreCase(ff.id())) {
                        return ff.familyName();
                    }
                }
                return getDefaultFont();
            }
            return getDefaultFont();
        }

        /**
         * Unknown or blank "font2" values fall back to getDefaultFont(), the same default as the
         * primary font, not to the resolved primary font.
         */
        public String getSecondFont() {
            if (secondFont != null && !secondFont.trim().isEmpty()) {
                for (FontFamily ff : FontFamily.values()) {
                    if (secondFont.trim().equalsIgnoreCase(ff.id())) {
                        return ff.familyName();
                    }
                }
                return getDefaultFont();
            }
            return getDefaultFont();
        }

        /**
         * Same resolution as getSecondFont() for "font3", with the same getDefaultFont() fallback.
         */
        public String getThirdFont() {
            if (thirdFont != null && !thirdFont.trim().isEmpty()) {
                for (FontFamily ff : FontFamily.values()) {
                    if (thirdFont.trim().equalsIgnoreCase(ff.id())) {
                        return ff.familyName();
                    }
                }
                return getDefaultFont();
            }
            return getDefaultFont();
        }

        /**
         * Returns the numeric set, e.g. "set_12" gives 12. Null, blank or unknown values give 1,
         * so the result is always in 1..41.
         */
        public int getIconSet() {
            if (iconSet != null && !iconSet.trim().isEmpty()) {
                for (IconSet is : IconSet.values()) {
                    if (iconSet.trim().equalsIgnoreCase(is.value())) {
                        return is.number();
                    }
                }
                return 1;
            } else {
                return 1;
            }
        }

        /**
         * True for null and whitespace-only values, the same cases in which getFont() falls back
         * to its default; lets callers tell an explicit font from the fallback.
         */
        public boolean isFontNull() {
            return font == null || font.trim().isEmpty();
        }

        private String font;

        @SerializedName("font2")
        private String secondFont;

        @SerializedName("font3")
        private String thirdFont;

        @SerializedName("maincolor")
        private String mainColor;

        @SerializedName("backgroundcolor")
        private String backgroundColor;

        @SerializedName("topbarcolor")
        private String topBarColor;

        @SerializedName("tabbarcolor")
        private String tabBarColor;

        @SerializedName("regulariconscolor")
        private String regularIconsColor;

        @SerializedName("topbariconscolor")
        private String topBarIconsColor;

        @SerializedName("tabbariconscoloractive")
        private String tabBarIconsColorActive;

        @SerializedName("tabbariconscolorinactive")
        private String tabBarIconsColorInactive;

        @SerializedName("topbarcirclebackgroundcolor")
        private String topBarCircleBackgroundColor;

        @SerializedName("topbarcirclecolor")
        private String topBarCircleColor;

        @SerializedName("topbartextcolor")
        private String topBarTextColor;

        @SerializedName("tabbarcirclebackgroundcolor")
        private String tabBarCircleBackgroundColor;

        @SerializedName("tabbarcirclecolor")
        private String tabBarCircleColor;

        @SerializedName("tabbartextcolor")
        private String tabBarTextColor;

        @SerializedName("cartbuttoncolor")
        private String cartButtonColor;

        @SerializedName("sortfiltercolor")
        private String sortFilterColor;

        @SerializedName("viewselectioncolor")
        private String viewSelectionColor;

        @SerializedName("addtowishlistbuttoncolor")
        private String addToWishlistButtonColor;

        @SerializedName("actiontextcolor")
        private String actionTextColor;

        @SerializedName("home1textcolor")
        private String home1TextColor;

        @SerializedName("home1buttonbackgroundcolor")
        private String home1ButtonBackgroundColor;

        @SerializedName("ratingbarstarcolor")
        private String ratingBarStarColor;

        @SerializedName("salelabelcolor")
        private String saleLabelColor;

        @SerializedName("freeshippingtextcolor")
        private String freeShippingTextColor;

        @SerializedName("stockcolor")
        private String stockColor;

        @SerializedName("notinstockcolor")
        private String notInStockColor;

        @SerializedName("backordercolor")
        private String backorderColor;

        @SerializedName("deliverytimeframecolor")
        private String deliveryTimeFrameColor;

        @SerializedName("originalpricetextcolor")
        private String originalPriceTextColor;

        @SerializedName("loyaltypointscolor")
        private String loyaltyPointsColor;

        @SerializedName("loyaltycardcolor")
        private String loyaltyCardColor;

        @SerializedName("systemtraycolor")
        private String systemTrayColor;

        @SerializedName("iconset")
        private String iconSet;

        // parcelable implementation

        public static final Creator<SystemTraySettings> CREATOR = new Creator<SystemTraySettings>() {
            @Override
            public SystemTraySettings createFromParcel(Parcel source) {
                return new SystemTraySettings(source);
            }

            @Override
            public SystemTraySettings[] newArray(int size) {
                return new SystemTraySettings[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Every string is written in a fixed order that the Parcel constructor reads back one by
         * one. Adding a field means inserting it at the same position in both methods; a mismatch
         * silently shifts every later value.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(font);
            out.writeString(secondFont);
            out.writeString(thirdFont);
            out.writeString(mainColor);
            out.writeString(backgroundColor);
            out.writeString(topBarColor);
            out.writeString(tabBarColor);
            out.writeString(regularIconsColor);
            out.writeString(topBarIconsColor);
            out.writeString(tabBarIconsColorActive);
            out.writeString(tabBarIconsColorInactive);
            out.writeString(topBarCircleBackgroundColor);
            out.writeString(topBarCircleColor);
            out.writeString(topBarTextColor);
            out.writeString(tabBarCircleBackgroundColor);
            out.writeString(tabBarCircleColor);
            out.writeString(tabBarTextColor);
            out.writeString(cartButtonColor);
            out.writeString(sortFilterColor);
            out.writeString(viewSelectionColor);
            out.writeString(addToWishlistButtonColor);
            out.writeString(actionTextColor);
            out.writeString(home1TextColor);
            out.writeString(home1ButtonBackgroundColor);
            out.writeString(ratingBarStarColor);
            out.writeString(saleLabelColor);
            out.writeString(freeShippingTextColor);
            out.writeString(stockColor);
            out.writeString(notInStockColor);
            out.writeString(backorderColor);
            out.writeString(deliveryTimeFrameColor);
            out.writeString(originalPriceTextColor);
            out.writeString(loyaltyPointsColor);
            out.writeString(loyaltyCardColor);
            out.writeString(systemTrayColor);
            out.writeString(iconSet);
        }

        /**
         * Reads in exactly the order writeToParcel writes; iconSet must stay last to match.
         */
        public SystemTraySettings(Parcel in) {
            font = in.readString();
            secondFont = in.readString();
            thirdFont = in.readString();
            mainColor = in.readString();
            backgroundColor = in.readString();
            topBarColor = in.readString();
            tabBarColor = in.readString();
            regularIconsColor = in.readString();
            topBarIconsColor = in.readString();
            tabBarIconsColorActive = in.readString();
            tabBarIconsColorInactive = in.readString();
            topBarCircleBackgroundColor = in.readString();
            topBarCircleColor = in.readString();
            topBarTextColor = in.readString();
            tabBarCircleBackgroundColor = in.readString();
            tabBarCircleColor = in.readString();
            tabBarTextColor = in.readString();
            cartButtonColor = in.readString();
            sortFilterColor = in.readString();
            viewSelectionColor = in.readString();
            addToWishlistButtonColor = in.readString();
            actionTextColor = in.readString();
            home1TextColor = in.readString();
            home1ButtonBackgroundColor = in.readString();
            ratingBarStarColor = in.readString();
            saleLabelColor = in.readString();
            freeShippingTextColor = in.readString();
            stockColor = in.readString();
            notInStockColor = in.readString();
            backorderColor = in.readString();
            deliveryTimeFrameColor = in.readString();
            originalPriceTextColor = in.readString();
            loyaltyPointsColor = in.readString();
            loyaltyCardColor = in.readString();
            systemTrayColor = in.readString();
            iconSet = in.readString();
        }
    }

    /**
     * defaults
     */

    public static final CommonStyles.ImageResizing DEFAULT_IMAGES_IMAGERESIZING = CommonStyles.ImageResizing.FIT_CENTER;

    // parcelable implementation

    public static final Creator<StartupConfig> CREATOR;

}
