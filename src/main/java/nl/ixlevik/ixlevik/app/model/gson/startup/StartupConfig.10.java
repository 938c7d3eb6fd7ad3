package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.filtercache.AppCache;
import nl.ixlevik.ixlevik.app.utils.CountryLookup;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public class StartupConfig implements Parcelable, Serializable {
    public static final Parcelable.Creator<StartupConfig> CREATOR;

    public static class ParcelableSection implements Parcelable, Serializable {

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class FormField implements Parcelable, Serializable {
        public FormField(Parcel input) {
            this.apiFieldName = input.readString();
            this.entity = input.readString();
            this.fieldType = input.readString();
            this.name = input.readString();
            this.hint = input.readString();
            this.defaultValue = input.readString();
            this.validation = input.readParcelable(FieldValidation.class.getClassLoader());
        }

        public String getApiFieldName() {
            return this.apiFieldName;
        }

        public String getDefaultValue() {
            return this.defaultValue;
        }

        /**
         * A missing or unknown entity returns null, so callers must handle the case where the
         * field belongs to no entity.
         */
        public FieldEntity getEntity() {
            if (this.entity != null && !this.entity.trim().isEmpty()) {
                for (FieldEntity each: FieldEntity.values()) {
                    if (this.entity.trim().equalsIgnoreCase(each.getValue())) {
                        return each;
                    }
                }
            }
            return null;
        }

        /**
         * A missing, blank or unknown field type falls back to TEXT, so every field can still be
         * rendered as a plain text input.
         */
        public FieldType getFieldType() {
            if (this.fieldType == null || this.fieldType.trim().isEmpty()) {
                return FieldType.TEXT;
            }

            for (FieldType each : FieldType.values()) {
                if (this.fieldType.trim().equalsIgnoreCase(each.getValue())) {
                    return each;
                }
            }

            return FieldType.TEXT;
        }

        public String getHint() {
            return this.hint;
        }

        public String getName() {
            return this.name;
        }

        /**
         * The validation object is created lazily, so a field that arrives without validation
         * counts as required. The default constructor sets required to true.
         */
        public FieldValidation getValidation() {
            if (this.validation == null) {
                this.validation = new FieldValidation();
            }

            return this.validation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the order the Parcel constructor reads fields back, because
         * Parcel data carries no field names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.apiFieldName);
            dest.writeString(this.entity);
            dest.writeString(this.fieldType);
            dest.writeString(this.name);
            dest.writeString(this.hint);
            dest.writeString(this.defaultValue);
            dest.writeParcelable(this.validation, flags);
        }

        public static class FieldValidation implements Parcelable, Serializable {
            public FieldValidation() {
                this.required = true;
            }

            public boolean isRequired() {
                return this.required;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (this.required ? 1 : 0));
            }

            public FieldValidation(Parcel in) {
                this.required = in.readByte() != 0;
            }

            public static final Creator<FieldValidation> CREATOR = new Creator<FieldValidation>() {

                @Override
                public FieldValidation createFromParcel(Parcel source) {
                    return new FieldValidation(source);
                }

                @Override
                public FieldValidation[] newArray(int size) {
                    return new FieldValidation[size];
                }
            };

            private boolean required;
        }

        /**
         * The lowercase value is matched case-insensitively against the JSON "fieldtype". viewType
         * is a separate int per type and is exposed through getViewType().
         */
        public enum FieldType {
            GENDER("gender", 0),
            COUNTRY("country", 1),
            REGION("region", 2),
            PHONENUMBER("phonenumber", 3),
            EMAIL("email", 4),
            PASSWORD("password", 5),
            TEXT("text", 6),
            CUSTOMERTYPE("customertype", 7),
            DATE("date", 8),
            NUMBER("number", 9);

            // Resolves a stored code to its display name for the code-based field types;
            // other field types return the value unchanged.
            public static String getNameByCode(String stringValue, FieldType fieldType) {
                switch (fieldType) {
                    case GENDER:
                        // Gender codes are looked up by their numbers 1 and 2 only.
                        for (int value : util.IntArrays.values(2)) {
                            if (codes.FieldTypeCodes.codeFor(value).equalsIgnoreCase(stringValue)) {
                                return ResourceStrings.getText(codes.FieldTypeCodes.labelResId(value));
                            }
                        }
                        break;
                    case COUNTRY:
                        Country country = CountryLookup.findCountryByCode(stringValue);
                        if (country != null) {
                            return country.getName();
                        }

                        break;
                    case REGION:
                        if (stringValue != null && !stringValue.trim().isEmpty()) {
                            for (Country each : AppCache.getStartupCountries()) {
                                if (each.hasRegions()) {
                                    for (Country.Region region : each.getRegions()) {
                                        if (region.getCode().equalsIgnoreCase(stringValue)) {
                                            return region.getName();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        return stringValue;
                }

                return null;
            }

            public String getValue() {
                return this.value;
            }

            private String value;

            public int getViewType() {
                return this.viewType;
            }

            FieldType(String value, int viewType) {
                this.value = value;
                this.viewType = viewType;
            }

            private int viewType;
        }

        public enum FieldEntity {
            CUSTOMER("customer"),
            ADDRESS("address");

            public String getValue() {
                return this.value;
            }

            private String value;

            FieldEntity(String value) {
                this.value = value;
            }
        }
        @SerializedName("apifieldname")
        private String apiFieldName;
        private String entity;
        private FieldValidation validation;
        private String name;
        private String hint;
        @SerializedName("defaultvalue")
        private String defaultValue;
        @SerializedName("fieldtype")
        private String fieldType;

        public static final Creator<FormField> CREATOR = new Creator<FormField>() {
            @Override
            public FormField createFromParcel(Parcel in) {
                return new FormField(in);
            }

            @Override
            public FormField[] newArray(int size) {
                return new FormField[size];
            }
        };
    }

    public static class FormFieldGroups implements Parcelable, Serializable {
        public static class FieldReference implements Serializable, Parcelable {
            public FieldReference(String apiFieldName, String entity) {
                this.apiFieldName = apiFieldName;
                this.entity = entity;
            }

            public String getApiFieldName() {
                return this.apiFieldName;
            }

            public FormField.FieldEntity getEntity() {
                if (this.entity != null && !this.entity.trim().isEmpty()) {
                    for (FormField.FieldEntity each: FormField.FieldEntity.values()) {
                        if (this.entity.trim().equalsIgnoreCase(each.getValue())) {
                            return each;
                        }
                    }
                }
                return null;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.apiFieldName);
                dest.writeString(this.entity);
            }


            public FieldReference(Parcel in) {
                this.apiFieldName = in.readString();
                this.entity = in.readString();
            }

            public static final Creator<FieldReference> CREATOR = new Creator<FieldReference>() {
                @Override
                public FieldReference createFromParcel(Parcel in) {
                    return new FieldReference(in);
                }

                @Override
                public FieldReference[] newArray(int size) {
                    return new FieldReference[size];
                }
            };

            @SerializedName("apifieldname")
            private String apiFieldName;
            private String entity;
        }
        /**
         * These group getters return a new empty list when the group was absent from the JSON.
         * Adding to that list does not change this object.
         */
        public ArrayList<FieldReference> getAddressEdit() {
            if (this.addressEdit != null) {
                return this.addressEdit;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getEdit() {
            if (this.edit != null) {
                return this.edit;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getEditBusiness() {
            if (this.editBusiness != null) {
                return this.editBusiness;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getGuest() {
            if (this.guest != null) {
                return this.guest;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getGuestAddressEdit() {
            if (this.guestAddressEdit != null) {
                return this.guestAddressEdit;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getLogin() {
            if (this.login != null) {
                return this.login;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getRegister() {
            if (this.register != null) {
                return this.register;
            }

            return new ArrayList<>();
        }
        public ArrayList<FieldReference> getRegisterBusiness() {
            if (this.registerBusiness != null) {
                return this.registerBusiness;
            }

            return new ArrayList<>();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The eight lists are written in a fixed order that the Parcel constructor reads back in
         * the same order; reordering either side shifts every list after it. Null lists round-trip
         * as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.login);
            dest.writeTypedList(this.register);
            dest.writeTypedList(this.registerBusiness);
            dest.writeTypedList(this.edit);
            dest.writeTypedList(this.editBusiness);
            dest.writeTypedList(this.addressEdit);
            dest.writeTypedList(this.guest);
            dest.writeTypedList(this.guestAddressEdit);
        }

        public FormFieldGroups() {
            // Default constructor
        }


        public FormFieldGroups(Parcel in) {
            this.login = in.createTypedArrayList(FieldReference.CREATOR);
            this.register = in.createTypedArrayList(FieldReference.CREATOR);
            this.registerBusiness = in.createTypedArrayList(FieldReference.CREATOR);
            this.edit = in.createTypedArrayList(FieldReference.CREATOR);
            this.editBusiness = in.createTypedArrayList(FieldReference.CREATOR);
            this.addressEdit = in.createTypedArrayList(FieldReference.CREATOR);
            this.guest = in.createTypedArrayList(FieldReference.CREATOR);
            this.guestAddressEdit = in.createTypedArrayList(FieldReference.CREATOR);
        }

        public static final Creator<FormFieldGroups> CREATOR = new Creator<FormFieldGroups>() {
            @Override
            public FormFieldGroups createFromParcel(Parcel in) {
                return new FormFieldGroups(in);
            }

            @Override
            public FormFieldGroups[] newArray(int size) {
                return new FormFieldGroups[size];
            }
        };

        @SerializedName("address_edit")
        private ArrayList<FieldReference> addressEdit;

        private ArrayList<FieldReference> edit;
        @SerializedName("editbusiness")
        private ArrayList<FieldReference> editBusiness;
        private ArrayList<FieldReference> guest;
        @SerializedName("guest_address_edit")
        private ArrayList<FieldReference> guestAddressEdit;
        private ArrayList<FieldReference> login;
        private ArrayList<FieldReference> register;
        @SerializedName("registerbusiness")
        private ArrayList<FieldReference> registerBusiness;
    }

    public static class StyleSettings2 {
        public enum ImageResizing {
            FIT_CENTER("FIT_CENTER"),
            CENTER_CROP("CENTER_CROP");

            ImageResizing(String type) {
                this.type = type;
            }

            public String type() {
                return this.type;
            }

            private String type;
        }

        public enum AnimationStyle {
            ANIMATION_1("animation_1"), ANIMATION_2("animation_2");

            AnimationStyle(String style) {
                this.style = style;
            }

            public String style() {
                return this.style;
            }

            private String style;
        }

        public enum LoaderStyle {
            LOADER_1("loader_1"), LOADER_2("loader_2"), LOADER_3("loader_3"), LOADER_4("loader_4"), LOADER_5("loader_5");

            LoaderStyle(String style) {
                this.style = style;
            }

            public String style() {
                return this.style;
            }

            private String style;
        }

        /**
         * viewType values 1001 and up give each search layout its own view type number.
         */
        public enum SearchType {
            SEARCH_1("search_1", 1001), SEARCH_3("search_3", 1003), SEARCH_4("search_4", 1004), SEARCH_5_DUPLICATE_OF_SEARCH_3("search_5", 1005),
            SEARCH_6("search_6", 1006), SEARCH_7("search_7", 1007), SEARCH_8("search_8", 1008), SEARCH_9("search_9", 1009),
            SEARCH_10_OVERVIEW("search_10", 1010), SEARCH_12("search_12", 1012),
            SEARCH_13("search_13", 1013);

            SearchType(String type, int viewType) {
                this.type = type;
                this.viewType = viewType;
            }

            public String type() {
                return this.type;
            }

            public int viewType() {
                return this.viewType;
            }

            private String type;
            private int viewType;
        }

        public static AnimationStyle parseAnimationStyle(String raw, AnimationStyle defaultStyle) {
            return getAnimationStyle(raw, defaultStyle);
        }

        public static HeaderSettings.HeaderStyle parseHeader(String raw, HeaderSettings.HeaderStyle defaultHeader) {
            return getHeader(raw, defaultHeader);
        }

        public static float[] parseImageRatio(String raw, float[] defaultRatio) {
            return getImageRatio(raw, defaultRatio);
        }

        /**
         * Any value other than CENTER_CROP, including the default branch, maps to FIT_CENTER. A
         * null argument throws NullPointerException at the switch.
         */
        public static ImageView.ScaleType convertImageResizingToScaleType(ImageResizing imageResizing) {
            switch (imageResizing) {
                default:
                case FIT_CENTER:
                    return ImageView.ScaleType.FIT_CENTER;
                case CENTER_CROP:
                    return ImageView.ScaleType.CENTER_CROP;
            }
        }

        public static LoaderStyle parseLoaderStyle(String raw, LoaderStyle defaultStyle) {
            return getLoaderStyle(raw, defaultStyle);
        }

        public static SearchType parseSearchType(String rawSearchType, SearchType defaultSearchType) {
            return getSearchType(rawSearchType, defaultSearchType);
        }

        /**
         * Style lookups match the trimmed text case-insensitively and return the caller's default
         * for null, blank or unknown input. The other parse and get helpers follow the same rule.
         */
        private static AnimationStyle getAnimationStyle(String raw, AnimationStyle defaultAnimationStyle) {
            if (raw != null && !raw.trim().isEmpty()) {
                for (AnimationStyle each: AnimationStyle.values()) {
                    if (raw.trim().equalsIgnoreCase(each.style())) {
                        return each;
                    }
                }
            }
            return defaultAnimationStyle;
        }

        /**
         * Resolves a color string such as "#FF0000". A null or blank source goes straight to
         * refSource, and the color resource is used only when refSource is null.
         */
        public static int getColorInt(Context ctx, String source, String refSource, int defaultColorRes) {
            if (source != null && !source.trim().isEmpty()) {
                try {
                    return Color.parseColor(source.trim());
                } catch (IllegalArgumentException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    // Falls back to refSource when the configured color cannot be parsed.
                    // refSource is parsed without a catch, so a malformed refSource throws
                    // IllegalArgumentException to the caller.
                    if (refSource == null) {
                        return ctx.getColor(defaultColorRes);
                    } else {

                        return Color.parseColor(refSource);
                    }
                }
            } else {
                if (refSource == null) {
                    return ctx.getColor(defaultColorRes);
                } else {
                    return Color.parseColor(refSource);
                }
            }
        }

        public static String getFormattedOutputByApiFieldNames(String rawLine, HashMap<String, String> lookupMap, FormField.FieldEntity entity) {
            StringBuilder output = new StringBuilder();
            // Trims the input and splits on newlines together with the whitespace around them, so
            // indentation and trailing spaces never start a new token. An empty rawLine yields one
            // empty line and an empty result.
            String[] rawLines = rawLine.trim().split("\\s*\n\\s*");
            StringBuilder line = new StringBuilder();
            for (String lineArr : rawLines) {
                line.setLength(0);
                String[] lineArgs = lineArr.split("\\s+");
                for (String arg : lineArgs) {
                    // Tokens that have no entry in lookupMap are dropped without leaving a gap,
                    // and no separator is added for them.
                    String outputForArg = lookupMap.get(arg);
                    if (outputForArg != null) {
                        if (line.length() != 0) {
                            line.append(" ");
                        }

                        // When the token names a configured field of this entity, the stored value
                        // is turned into its display name, for example a country code into the
                        // country name. Code-based types can resolve to null, and a null is
                        // appended as the text "null".
                        FormField formField = StoreConfig.findCustomerField(arg, entity);
                        if (formField != null) {
                            outputForArg = FormField.FieldType.getNameByCode(outputForArg, formField.getFieldType());
                        }
                        line.append(outputForArg);
                    }
                }
                // A line whose tokens all failed to resolve is skipped entirely, so the output
                // never contains blank lines.
                if (line.length() != 0) {
                    if (output.length() != 0) {
                        output.append("\n");
                    }
                    output.append(line);
                }
            }

            return output.toString();
        }

        /**
         * Lays out the parts following the line and token structure of the raw input:
         * every token takes the next non-null part, tokens are joined by a space and
         * non-empty lines by a newline.
         */
        public static String getFormattedOutputByStringArray(String rawLine, String[] parts) {
            // Each token of rawLine consumes at most one part; the token text itself is never
            // output, only the line and token counts matter. Example: rawLine "a b\nc" with parts
            // {"X", null, "Y", "Z"} gives "X Y\nZ".
            StringBuilder output = new StringBuilder();
            String[] rawLines = rawLine.trim().split("\\s*\n\\s*");
            StringBuilder line = new StringBuilder();
            String outputForArg;
            ArrayList<String> partsList = new ArrayList<>(Arrays.asList(parts));
            Iterator<String> partsIterator = partsList.iterator();
            for (String lineArr : rawLines) {
                line.setLength(0);
                String[] lineArgs = lineArr.split("\\s+");
                for (String ignored : lineArgs) {
                    // Skips and removes null parts before the current token, so a null part never
                    // takes a token's place; the iterator keeps its position across tokens and
                    // lines.
                    while (partsIterator.hasNext()) {
                        if (partsIterator.next() == null) {
                            partsIterator.remove();
                        } else {
                            break;
                        }
                    }
                    // Once parts run out, the remaining tokens add nothing and a line left empty
                    // is not written, so no blank lines appear in the output.
                    if (!partsList.isEmpty()) {
                        if (line.length() != 0) {
                            line.append(" ");
                        }
                        // The first element of partsList is always the part the iterator just
                        // returned, because every part before it has been removed; this is why
                        // get(0) and partsIterator.remove() refer to the same entry.
                        outputForArg = partsList.get(0);
                        line.append(outputForArg);
                        partsIterator.remove();
                    }
                }
                if (line.length() != 0) {
                    if (output.length() != 0) {
                        output.append("\n");
                    }
                    output.append(line);
                }
            }

            return output.toString();
        }

        private static HeaderSettings.HeaderStyle getHeader(String rawHeader, HeaderSettings.HeaderStyle defaultHeader) {
            if (rawHeader != null && !rawHeader.trim().isEmpty()) {
                for (HeaderSettings.HeaderStyle each: HeaderSettings.HeaderStyle.values()) {
                    if (rawHeader.trim().equalsIgnoreCase(each.type())) {
                        return each;
                    }
                }
            }
            return defaultHeader;
        }

        private static float[] getImageRatio(String rawImageRatio, float[] defaultRatio) {
            if (rawImageRatio != null && !rawImageRatio.trim().isEmpty()) {
                String newRatioValueRaw = rawImageRatio.replaceAll("\\s+","");
                float result[] = {0f, 0f};
                // Greedy groups split at the last colon after whitespace is removed: " 16 : 9 "
                // becomes "16:9", giving {16f, 9f}. Text without a colon falls back to
                // defaultRatio.
                Pattern pattern = Pattern.compile("(.+):(.+)");
                Matcher matcher = pattern.matcher(newRatioValueRaw);

                try {
                    if (matcher.find()) {
                        result[0] = Float.parseFloat(matcher.group(1).trim());
                        result[1] = Float.parseFloat(matcher.group(2).trim());

                        return result;
                    }
                } catch(NumberFormatException | IllegalStateException e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
            return defaultRatio;
        }

        public static String getImageRatioFormatted(String rawImageRatio, float[] defaultRatio) {
            float[] result = getImageRatio(rawImageRatio, defaultRatio);

            // Locale.ENGLISH keeps the decimal point regardless of the device locale. For example
            // "4:3" formats as "H, 4.0:3.0". defaultRatio must therefore have at least two
            // elements.
            return String.format(Locale.ENGLISH, "H, %.1f:%.1f", result[0], result[1]);
        }

        public static ImageResizing getImageResizing(String rawImageResizing, ImageResizing defaultImageResizing) {
            if (rawImageResizing != null && !rawImageResizing.trim().isEmpty()) {
                for (ImageResizing each: ImageResizing.values()) {
                    if (rawImageResizing.trim().equalsIgnoreCase(each.type())) {
                        return each;
                    }
                }
            }
            return defaultImageResizing;
        }

        private static LoaderStyle getLoaderStyle(String raw, LoaderStyle defaultLoaderStyle) {
            if (raw != null && !raw.trim().isEmpty()) {
                for (LoaderStyle each: LoaderStyle.values()) {
                    if (raw.trim().equalsIgnoreCase(each.style())) {
                        return each;
                    }
                }
            }
            return defaultLoaderStyle;
        }

        private static SearchType getSearchType(String raw, SearchType defaultSearchType) {
            if (raw != null && !raw.trim().isEmpty()) {
                for (SearchType each: SearchType.values()) {
                    if (raw.trim().equalsIgnoreCase(each.type())) {
                        return each;
                    }
                }
            }
            return defaultSearchType;
        }
    }
}
