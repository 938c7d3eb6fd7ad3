/*
 * Holds one catalog product's detail data (names, brand, prices with and without VAT, images,
 * descriptions, categories, label, delivery time frame, rating, recommendations, options, variants
 * and specifications) and moves it between Android components through Parcel. Each nested type
 * writes and reads its fields one by one in a fixed order. The getters ending in RespectVat pick
 * the incl or excl VAT value from StoreConfig.getEffectiveVatType() on every call. The description
 * is built from the short and full text, then either wrapped with HtmlUtils.buildHtmlPage
 * (optionally cut to a visible length) or cleaned up table by table and passed to
 * HtmlUtils.toMarkdown. Variants carry quantity discount tiers; a buy quantity selects the highest
 * tier it reaches.
 */
package app.model.catalog;

import W6.k_2;

import app.content.HtmlUtils;
import app.filtercache.AppCache;
import app.network.api.ApiConfig;
import app.content.U4_2;
import app.content.k5_2;
import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.StoreConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Implements both Parcelable and Serializable, and so does every nested type it holds, so a whole
 * product graph can go through either mechanism. For Parcel, the only shown constructor and
 * writeToParcel must list fields in the same order and with the same types.
 */
public class Product2 implements Parcelable, Serializable {

    public static final int SHORT_DESCRIPTION_LIMIT = 300;

    /**
     * Android calls this to rebuild instances. createFromParcel delegates to the Parcel
     * constructor, so that constructor defines the read side of the format.
     */
    public static final Parcelable.Creator<Product2> CREATOR = new Parcelable.Creator<Product2>() {
        @Override
        public Product2 createFromParcel(Parcel parcel) {
            return new Product2(parcel);
        }

        @Override
        public Product2[] newArray(int i) {
            return new Product2[i];
        }
    };

    private long id;
    private String name;

    @f4.b_2("fulltitle")
    private String fullTitle;

    @f4.b_2("brandid")
    private long brandId;
    private String brand;

    @f4.b_2("websiteurl")
    private String websiteUrl;

    /**
     * price and originalPrice are the values returned by the InclVat getters; the _ex fields back
     * the ExclVat getters.
     */
    private double price;

    @f4.b_2("price_ex")
    private double priceEx;

    @f4.b_2("originalprice")
    private double originalPrice;

    @f4.b_2("originalprice_ex")
    private double originalPriceEx;

    @f4.b_2("many_prices")
    private boolean manyPrices;

    /**
     * isSale compares this value against a non-zero threshold divided by 100, so in that
     * comparison it is read on a 0 to 1 scale.
     */
    @f4.b_2("discountpercentage")
    private double discountPercentage;

    private ArrayList<ProductImage> images;

    @f4.b_2("shortdescription")
    private String shortDescription;
    private String description;

    @f4.b_2("productcategories")
    private ArrayList<ProductCategory> productCategories;

    @f4.b_2("productlabel_name")
    private String productLabelName;
    @f4.b_2("productlabel_color")
    private String productLabelColor;

    @f4.b_2("deliverytimeframe")
    private DeliveryTimeFrame deliveryTimeFrame;

    @f4.b_2("ratings")
    private ProductRating rating;

    /**
     * Elements are Product, not Product2, and are parceled with Product.CREATOR.
     */
    private ArrayList<Product> recommendations;

    @f4.b_2("extradata")
    private ExtraData extraData;

    private ArrayList<ProductOption> options;

    private ArrayList<ProductVariant> variants;

    private ArrayList<ProductSpecification> specifications;

    /**
     * Reads in exactly the order writeToParcel writes. Inserting, removing or reordering a field
     * on one side without the other shifts every later read onto the wrong bytes.
     */
    public Product2(Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.fullTitle = parcel.readString();
        this.brandId = parcel.readLong();
        this.brand = parcel.readString();
        this.websiteUrl = parcel.readString();
        this.price = parcel.readDouble();
        this.priceEx = parcel.readDouble();
        this.originalPrice = parcel.readDouble();
        this.originalPriceEx = parcel.readDouble();
        // Booleans travel as a byte, written as 1 or 0 at the matching write, so any non-zero byte
        // reads as true.
        this.manyPrices = parcel.readByte() != 0;
        this.discountPercentage = parcel.readDouble();
        // Typed lists are read with each element type's CREATOR. A list written as null by
        // writeTypedList comes back as null, not empty.
        this.images = parcel.createTypedArrayList(ProductImage.CREATOR);
        this.shortDescription = parcel.readString();
        this.description = parcel.readString();
        this.productCategories = parcel.createTypedArrayList(ProductCategory.CREATOR);
        this.productLabelName = parcel.readString();
        this.productLabelColor = parcel.readString();
        // Nested single objects are read with their own class loader so the Parcel can find their
        // CREATOR.
        this.deliveryTimeFrame = parcel.readParcelable(DeliveryTimeFrame.class.getClassLoader());
        this.rating = parcel.readParcelable(ProductRating.class.getClassLoader());
        this.recommendations = parcel.createTypedArrayList(Product.CREATOR);
        this.extraData = parcel.readParcelable(ExtraData.class.getClassLoader());
        this.options = parcel.createTypedArrayList(ProductOption.CREATOR);
        this.variants = parcel.createTypedArrayList(ProductVariant.CREATOR);
        this.specifications = parcel.createTypedArrayList(ProductSpecification.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAverageRating() {
        // Returns 0 when the product has no rating object, so callers need no null check.
        return rating == null ? 0F : rating.getAverageRating();
    }

    public String getBrand() {
        return brand;
    }

    public long getBrandId() {
        return brandId;
    }

    public DeliveryTimeFrame getDeliveryTimeFrame() {
        return deliveryTimeFrame;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Counts the length of the strings that U4_2.a(...).b0() yields for the trimmed short and full
     * descriptions, concatenated with no separator. The short part counts only when the startup
     * product page setting includes it. With both parts null or skipped the result is 0.
     */
    public int getDescriptionLength() {
        String descriptionComplete = "";

        // The startup setting is read on every call, so the result follows the current cached
        // settings rather than a value fixed at construction.
        if (AppCache.getStartupSettings().getProductPage().isIncludeShortDescription() && shortDescription != null) {
            descriptionComplete += U4_2.a(shortDescription.trim()).b0();
        }

        if (description != null) {
            descriptionComplete += U4_2.a(description.trim()).b0();
        }

        return descriptionComplete.length();
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    @SuppressLint("ResourceType")
    public String getHTMLDescriptionFormatted(Context context, int max_length) {
        // Only both fields being null returns an empty string directly. A non-null short
        // description with the setting off still leads to buildHtmlPage being called with empty
        // content.
        if (shortDescription == null && description == null) {
            return "";
        }

        String descriptionComplete = "";

        if (AppCache.getStartupSettings().getProductPage().isIncludeShortDescription() && shortDescription != null) {
            descriptionComplete += shortDescription.trim();
        }

        if (description != null) {
            // A closing paragraph tag is placed between the parts only when the short part added
            // something. For example, short "A" and full "B" become "A</p>B", while full "B" alone
            // stays "B".
            descriptionComplete += descriptionComplete.isEmpty() ? description.trim() : "</p>" + description.trim();
        }

        // max_length 0 means no truncation. The limit is compared against the tag-stripped text
        // length, and the cut below counts visible characters only, skipping tags and entities.
        if (max_length == 0 || max_length > U4_2.a(descriptionComplete).b0().length()) {
            // --SPLIT-- markers become paragraph closes before the page is built, in both
            // branches.
            descriptionComplete = descriptionComplete.replace("--SPLIT--", "</p>");
            String html = HtmlUtils.buildHtmlPage(context, descriptionComplete, true);
            return html;
        } else {

            // The replacement happens before the cut, so the inserted tags are skipped as markup
            // by visibleCutIndex rather than counted as text.
            descriptionComplete = descriptionComplete.replace("--SPLIT--", "</p>");
            // Cuts after max_length visible characters, never inside a tag or entity.
            descriptionComplete = descriptionComplete.substring(0, visibleCutIndex(descriptionComplete, max_length)) + "…";
            String html = HtmlUtils.buildHtmlPage(context, descriptionComplete, true);
            return html;
        }
    }

    /**
     * Walks the markup and returns the index just past the maxVisible-th visible character. A tag
     * from '<' to '>' counts as nothing. A well-formed entity counts as one. Any other char counts
     * as one. For example, "<b>Hi</b> &amp; x" with maxVisible 3 skips "<b>", counts H and i,
     * skips "</b>", counts the space, and returns 10, giving "<b>Hi</b> " as the prefix.
     */
    private static int visibleCutIndex(String html, int maxVisible) {
        int visible = 0;
        int i = 0;
        while (i < html.length() && visible < maxVisible) {
            char c = html.charAt(i);
            // A '<' with no closing '>' after it stops the walk there, so the cut falls before the
            // unclosed tag and never inside it.
            if (c == '<') {
                int end = html.indexOf('>', i);
                if (end == -1) {
                    return i;
                }
                i = end + 1;
            } else if (c == '&') {
                // Scans letters, digits and '#' after '&' to find the end of an entity name.
                int j = i + 1;
                while (j < html.length() && (Character.isLetterOrDigit(html.charAt(j)) || html.charAt(j) == '#')) {
                    j++;
                }
                // The entity is skipped whole only if at least one name char follows '&' and a ';'
                // ends it. "&amp;" advances five chars for one count. A bare "&" or "&x " advances
                // one char, counting only the '&'.
                i = (j > i + 1 && j < html.length() && html.charAt(j) == ';') ? j + 1 : i + 1;
                visible++;
            } else {
                i++;
                visible++;
            }
        }
        // If the text runs out before maxVisible is reached, this equals html.length(), so
        // substring keeps everything.
        return i;
    }

    public long getId() {
        return id;
    }

    public ArrayList<ProductImage> getImages() {
        return images;
    }

    /**
     * Unlike getHTMLDescriptionFormatted, the short description is always included here, with no
     * startup setting check. The joined text goes through URL absolutizing, HtmlUtils.fixImages,
     * table clean-up, a second pass through U4_2.a for style removal, and finally
     * HtmlUtils.toMarkdown. Returns "" only when both description fields are null.
     */
    public String getMarkdownDescriptionFormatted2(Context context) {
        if (this.shortDescription != null || this.description != null) {
            String descriptionComplete = "";

            if (this.shortDescription != null) {
                descriptionComplete += this.shortDescription.trim();
            }

            if (this.description != null) {
                // Same joining rule as the HTML variant: "</p>" goes between the parts only when
                // the short part was non-empty after trimming.
                descriptionComplete += descriptionComplete.isEmpty() ? this.description.trim() : "</p>" + this.description.trim();
            }

            descriptionComplete = descriptionComplete.replace("--SPLIT--", "</p>");
            if (descriptionComplete != null) {
                // Fix the links to make them absolute
                String[] attributesToFixUrls = {"href"};
                // href values are resolved against the general website URL from the startup
                // settings.
                descriptionComplete = HtmlUtils.absolutizeUrls(descriptionComplete, AppCache.getStartupSettings().getGeneral().getWebsiteUrl(), attributesToFixUrls);
                // Fix the images to make them absolute
                String[] attributesToFix = {"src"};
                // restoreShopSelection runs right before baseUrls[0] is read, so src values are
                // resolved against the base URL as it stands after that call; swapping the two
                // lines would read the earlier value.
                ApiConfig.restoreShopSelection();
                descriptionComplete = HtmlUtils.absolutizeUrls(descriptionComplete, ApiConfig.baseUrls[0], attributesToFix);
            }

            // Images are adjusted with the context before the string goes through U4_2.a, so the
            // table walk below sees the adjusted markup.
            W6.h parsed = U4_2.a(HtmlUtils.fixImages(context, descriptionComplete));

            // Check if we have tables which have a complete row which needs to be removed
            for (k_2 table : parsed.d0().W("table")) {
                // The label lets the cell loop jump straight to the next row as soon as one cell
                // has non-blank trimmed text, so the removal after the cell loop runs only for
                // rows where every cell is blank.
                rows:
                for (k_2 row : table.W("tr")) {
                    // Header cells take priority; td cells are looked at only when the row has no
                    // th, so a row mixing both is judged by its th cells alone.
                    Y6.e_2 cells = row.W("th");
                    if (cells.isEmpty()) {
                        cells = row.W("td");
                    }

                    for (k_2 cell : cells) {
                        if (!cell.b0().trim().isEmpty()) {
                            // Cell has content. Don't delete this row, so continue with the next row
                            continue rows;
                        }
                    }

                    // Reached the end of row without content. Remove the row!
                    row.L();
                }

                // Check if we have tables which have a complete column which needs to be removed
                Y6.e_2 rows = table.W("tr");

                // The row list is fetched again after the row pass, so rows removed there take no
                // part in the column check.
                if (!rows.isEmpty()) {
                    // The column count comes from the first row only, as the larger of its th and
                    // td counts.
                    int amountOfColumns = Math.max(rows.get(0).W("th").size(), rows.get(0).W("td").size());

                    columns:
                    for (int i = 0; i < amountOfColumns; i++) {

                        for (k_2 row : rows) {
                            Y6.e_2 cells = row.W("th");
                            if (cells.isEmpty()) {
                                cells = row.W("td");
                            }

                            // A row is used in the content check only if it has no more cells than
                            // the current column count and has a cell at index i. Longer rows
                            // never keep a column alive, and shorter rows are ignored past their
                            // end.
                            if (cells.size() <= amountOfColumns && i < cells.size()) {
                                if (!cells.get(i).b0().trim().isEmpty()) {
                                    // Column has content. Don't delete this column, so continue with the next column
                                    continue columns;
                                }
                            }
                        }

                        // Reached end of the column, so all cells are empty. Remove the column!
                        for (k_2 row : rows) {
                            Y6.e_2 cells = row.W("th");
                            if (cells.isEmpty()) {
                                cells = row.W("td");
                            }

                            // Only rows long enough to have a cell at index i lose one, so ragged
                            // rows stay in bounds.
                            if (i < cells.size()) {
                                cells.get(i).L();
                            }
                        }

                        // The next column has moved to this index
                        i--;
                        // After the column at i is removed, the loop's i++ brings i back to the
                        // same index, now holding the former next column. For example, with 3
                        // columns where index 1 is blank, index 1 is removed, the count drops to
                        // 2, and the old third column is checked next at index 1.
                        amountOfColumns--;
                    }
                }

                // If we have a table without a header, we create one out of the first row
                if (table.W("th").isEmpty()) {
                    // The header step runs only when the whole table has no th after clean-up, and
                    // it uses the first remaining row's td cells.
                    rows = table.W("tr");
                    if (!rows.isEmpty()) {
                        Y6.e_2 cells = rows.get(0).W("td");
                        if (!cells.isEmpty()) {

                            for (k_2 cell : cells) {
                                // For each first-row cell, c0 gets "<th></th>" and then P runs, in
                                // that order, once per cell.
                                cell.c0("<th></th>");
                                cell.P();
                            }
                        }
                    }
                }
            }
            // The string from parsed.E() is passed again through U4_2.a below, so the style pass
            // starts from the result of the table edits.
            String html = parsed.E();

            // Reparse new html so we can continue removing style attributes

            parsed = U4_2.a(html);

            k_2 e = parsed.d0();
            String attr = "style";
            A5.g_2.c(attr);

            // Collects the elements matched with the "style" name from the new root; the null and
            // empty checks below cover both kinds of empty result.
            AbstractCollection<k_2> styleElements = k5_2.a(new Y6.h(0, attr, false), e);

            if (styleElements != null && !styleElements.isEmpty()) {
                for (k_2 styleElement : styleElements) {

                    // Elements whose o.l equals "body", ignoring case, keep their style attribute;
                    // every other matched element loses it.
                    if (!styleElement.o.l.equalsIgnoreCase("body")) {
                        W6.c_2 attributes = styleElement.i();
                        // p returns -1 when the attribute is not present, and in that case nothing
                        // is removed.
                        int indexStyle = attributes.p("style");
                        if (indexStyle != -1) {
                            attributes.u(indexStyle);
                        }
                    }
                }
            }

            html = parsed.E();

            // The markup after both passes is what gets converted, so removed rows, columns and
            // styles do not reach the result.
            html = HtmlUtils.toMarkdown(html);

            return html;
        } else {
            return "";
        }

    }

    public String getName() {
        return name;
    }

    public int getNumberOfReviews() {
        // Returns 0 when the product has no rating object.
        return rating == null ? 0 : rating.getNumberOfRatings();
    }

    public ArrayList<ProductOption> getOptions() {
        return this.options;
    }

    public double getOriginalPriceExclVat() {
        return originalPriceEx;
    }

    public double getOriginalPriceInclVat() {
        return originalPrice;
    }

    /**
     * The VAT mode is read twice, once per comparison. Any mode other than INCL_VAT or EXCL_VAT
     * gives 0 rather than either price.
     */
    public double getOriginalPriceRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getOriginalPriceInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getOriginalPriceExclVat();
        }

        return 0;
    }

    public double getPriceExclVat() {
        return priceEx;
    }

    public double getPriceInclVat() {
        return price;
    }

    /**
     * Same selection as getOriginalPriceRespectVat: the incl value for INCL_VAT, the excl value
     * for EXCL_VAT, and 0 otherwise.
     */
    public double getPriceRespectVat() {
        if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
            return getPriceInclVat();
        } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
            return getPriceExclVat();
        }

        return 0;
    }

    public ArrayList<ProductCategory> getProductCategories() {
        return productCategories;
    }

    public String getProductLabelColor() {
        return productLabelColor;
    }

    public int getProductLabelColorInt(Context context) {
        // Passes the stored label color string, a default layout constant and a color resource id
        // to StartupConfig.StyleSettings2.getColorInt, which produces the int.
        return StartupConfig.StyleSettings2.getColorInt(context,
                productLabelColor, StartupConfig.DEFAULT_LAYOUT_PRODUCT_LABEL_COLOR,
                R.color.product_label_box);
    }

    public String getProductLabelName() {
        return productLabelName;
    }

    public ProductCategory getRandomProductCategory() {
        // Returns null for a missing or empty category list instead of throwing from nextInt(0).
        if (this.productCategories == null || this.productCategories.isEmpty())
            return null;
        // A new Random is made on each call. nextInt(size) gives an index from 0 to size-1, so
        // every category can be picked.
        return this.productCategories.get(new Random().nextInt(this.productCategories.size()));
    }

    public ArrayList<Product> getRecommendations() {
        return recommendations;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public ArrayList<ProductSpecification> getSpecifications() {
        return specifications;
    }

    public ArrayList<ProductVariant> getVariants() {
        return variants;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public boolean isManyPrices() {
        return manyPrices;
    }

    /**
     * A threshold of 0 means any positive discount counts as a sale. Otherwise the threshold is
     * divided by 100 first: with a threshold of 20, a discountPercentage of 0.2 or more qualifies
     * and 0.15 does not. A negative threshold also takes the division path.
     */
    public boolean isSale(double treshold) {
        if (treshold == 0) {
            return discountPercentage > treshold;
        }

        return discountPercentage >= treshold / 100.0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.fullTitle);
        parcel.writeLong(this.brandId);
        parcel.writeString(this.brand);
        parcel.writeString(this.websiteUrl);
        parcel.writeDouble(this.price);
        parcel.writeDouble(this.priceEx);
        parcel.writeDouble(this.originalPrice);
        parcel.writeDouble(this.originalPriceEx);
        // Stored as 1 or 0 so the reader can test for non-zero.
        parcel.writeByte((byte) (this.manyPrices ? 1 : 0));
        parcel.writeDouble(this.discountPercentage);
        parcel.writeTypedList(this.images);
        parcel.writeString(this.shortDescription);
        parcel.writeString(this.description);
        parcel.writeTypedList(this.productCategories);
        parcel.writeString(this.productLabelName);
        parcel.writeString(this.productLabelColor);
        parcel.writeParcelable(this.deliveryTimeFrame, i);
        parcel.writeParcelable(this.rating, i);
        parcel.writeTypedList(this.recommendations);
        parcel.writeParcelable(this.extraData, i);
        parcel.writeTypedList(this.options);
        parcel.writeTypedList(this.variants);
        parcel.writeTypedList(this.specifications);
    }

    /**
     * Image URL pair. It is the only shown type with a field-by-field constructor besides its
     * Parcel one, and both fields are written and read as plain strings in the same order.
     */
    public static class ProductImage implements Parcelable, Serializable {

        public static final Parcelable.Creator<ProductImage> CREATOR = new Parcelable.Creator<ProductImage>() {
            @Override
            public ProductImage createFromParcel(Parcel parcel) {
                return new ProductImage(parcel);
            }

            @Override
            public ProductImage[] newArray(int i) {
                return new ProductImage[i];
            }
        };

        @f4.b_2("img")
        private String imgUrl;
        @f4.b_2("img_s")
        private String imgUrlSmall;

        public ProductImage(String imgUrl, String imgUrlSmall) {
            this.imgUrl = imgUrl;
            this.imgUrlSmall = imgUrlSmall;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgUrlSmall() {
            return imgUrlSmall;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.imgUrl);
            parcel.writeString(this.imgUrlSmall);
        }

        public ProductImage(Parcel parcel) {
            this.imgUrl = parcel.readString();
            this.imgUrlSmall = parcel.readString();
        }
    }

    /**
     * Category id and name. getRandomProductCategory picks from a list of these, which travels as
     * a typed list in the product's Parcel.
     */
    public static class ProductCategory implements Parcelable, Serializable {

        public static final Parcelable.Creator<ProductCategory> CREATOR = new Parcelable.Creator<ProductCategory>() {
            @Override
            public ProductCategory createFromParcel(Parcel parcel) {
                return new ProductCategory(parcel);
            }

            @Override
            public ProductCategory[] newArray(int i) {
                return new ProductCategory[i];
            }
        };


        private long id;
        private String name;

        public ProductCategory(Parcel parcel) {
            this.id = parcel.readLong();
            this.name = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(id);
            parcel.writeString(name);
        }
    }

    /**
     * Delivery time frame with separate in-stock and out-of-stock messages. All five fields are
     * parceled in declaration order, the long id first.
     */
    public static class DeliveryTimeFrame implements Parcelable, Serializable {
        public static final Parcelable.Creator<DeliveryTimeFrame> CREATOR = new Parcelable.Creator<DeliveryTimeFrame>() {
            @Override
            public DeliveryTimeFrame createFromParcel(Parcel parcel) {
                return new DeliveryTimeFrame(parcel);
            }

            @Override
            public DeliveryTimeFrame[] newArray(int i) {
                return new DeliveryTimeFrame[i];
            }
        };

        private long id;
        private String name;
        private String description;

        @f4.b_2("instockmessage")
        private String inStockMessage;

        @f4.b_2("outofstockmessage")
        private String outOfStockMessage;

        public DeliveryTimeFrame(Parcel parcel) {
            this.id = parcel.readLong();
            this.name = parcel.readString();
            this.description = parcel.readString();
            this.inStockMessage = parcel.readString();
            this.outOfStockMessage = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public String getInStockMessage() {
            return inStockMessage;
        }

        public String getName() {
            return name;
        }

        public String getOutOfStockMessage() {
            return outOfStockMessage;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(this.id);
            parcel.writeString(this.name);
            parcel.writeString(this.description);
            parcel.writeString(this.inStockMessage);
            parcel.writeString(this.outOfStockMessage);
        }
    }

    /**
     * Rating summary: the total count, a per-score count map with string keys, and the average.
     * The Product2 getters return 0 when this object is null.
     */
    public static class ProductRating implements Parcelable, Serializable {

        public static final Parcelable.Creator<ProductRating> CREATOR = new Parcelable.Creator<ProductRating>() {
            @Override
            public ProductRating createFromParcel(Parcel parcel) {
                return new ProductRating(parcel);
            }

            @Override
            public ProductRating[] newArray(int i) {
                return new ProductRating[i];
            }
        };

        @f4.b_2("numberofratings")
        private int numberOfRatings;

        @f4.b_2("numberofratingsperscore")
        private HashMap<String, Integer> numberOfRatingsPerScore;

        @f4.b_2("averagerating")
        private float averageRating;

        public ProductRating(Parcel parcel) {
            this.numberOfRatings = parcel.readInt();
            // A presence byte comes first, so a null map comes back as null and an empty map comes
            // back as empty, not the other way round.
            if (parcel.readByte() != 0) {
                this.numberOfRatingsPerScore = new HashMap<>();
                // This local holds the number of map entries written at the matching write, not
                // the numberOfRatings field, which it shadows.
                int numberOfRatings = parcel.readInt();
                for (int i = 0; i < numberOfRatings; i++) {
                    // Each key string is read before its int value, matching the write loop.
                    this.numberOfRatingsPerScore.put(parcel.readString(), parcel.readInt());
                }
            } else {
                this.numberOfRatingsPerScore = null;
            }
            this.averageRating = parcel.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public float getAverageRating() {
            return averageRating;
        }

        public int getNumberOfRatings() {
            return numberOfRatings;
        }

        public Map<String, Integer> getNumberOfRatingsPerScore() {
            return numberOfRatingsPerScore;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.numberOfRatings);
            if (this.numberOfRatingsPerScore != null) {
                parcel.writeByte((byte) 1);
                parcel.writeInt(this.numberOfRatingsPerScore.size());
                // HashMap iteration order is not fixed, but the reader puts each pair back into a
                // map, so order has no effect on the result.
                for (Map.Entry<String, Integer> entry : this.numberOfRatingsPerScore.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeInt(entry.getValue());
                }
            } else {
                parcel.writeByte((byte) 0);
            }
            // The average is written after the map block, so the reader must finish the map before
            // reading this float.
            parcel.writeFloat(this.averageRating);
        }
    }

    /**
     * Two optional extra strings. It also implements Cloneable so clone can copy it.
     */
    public static class ExtraData implements Parcelable, Serializable, Cloneable {
        public static final Parcelable.Creator<ExtraData> CREATOR = new Parcelable.Creator<ExtraData>() {
            @Override
            public ExtraData createFromParcel(Parcel parcel) {
                return new ExtraData(parcel);
            }

            @Override
            public ExtraData[] newArray(int i) {
                return new ExtraData[i];
            }
        };

        @f4.b_2("data01")
        private String data1;
        @f4.b_2("data02")
        private String data2;

        public ExtraData(Parcel parcel) {
            this.data1 = parcel.readString();
            this.data2 = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getData1() {
            return data1;
        }

        public String getData2() {
            return data2;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.data1);
            parcel.writeString(this.data2);
        }

        @Override
        public ExtraData clone() {
            try {
                ExtraData clone = (ExtraData) super.clone();
                return clone;
            } catch (CloneNotSupportedException e) {
                // On CloneNotSupportedException the error is reported to Crashlytics and printed,
                // and the method returns null.
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Name and value pair. Both are parceled as strings, name first.
     */
    public static class ProductSpecification implements Parcelable, Serializable {

        public static final Parcelable.Creator<ProductSpecification> CREATOR = new Parcelable.Creator<ProductSpecification>() {
            @Override
            public ProductSpecification createFromParcel(Parcel parcel) {
                return new ProductSpecification(parcel);
            }

            @Override
            public ProductSpecification[] newArray(int i) {
                return new ProductSpecification[i];
            }
        };

        private String name, value;

        public ProductSpecification(Parcel parcel) {
            this.name = parcel.readString();
            this.value = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.name);
            parcel.writeString(this.value);
        }
    }

    /**
     * One purchasable variant: its option ids, quantity discount tiers, prices with and without
     * VAT, tax rate, stock and order limits, flags, EAN and image.
     */
    public static class ProductVariant implements Parcelable, Serializable {


        public static final Parcelable.Creator<ProductVariant> CREATOR = new Parcelable.Creator<ProductVariant>() {
            @Override
            public ProductVariant createFromParcel(Parcel parcel) {
                return new ProductVariant(parcel);
            }

            @Override
            public ProductVariant[] newArray(int i) {
                return new ProductVariant[i];
            }
        };

        private String id;

        @f4.b_2("optionids")
        private ArrayList<String> optionIds;

        @f4.b_2("quantitydiscounts")
        private ArrayList<VariantQuantityDiscount> quantityDiscounts;

        private double price;

        @f4.b_2("price_ex")
        private double priceEx;

        @f4.b_2("originalprice")
        private double originalPrice;

        @f4.b_2("originalprice_ex")
        private double originalPriceEx;

        @f4.b_2("taxrate")
        private double taxRate;

        @f4.b_2("instock")
        private int inStock;

        @f4.b_2("minorderamount")
        private int minOrderAmount;

        @f4.b_2("maxorderamount")
        private int maxOrderAmount;

        @f4.b_2("isbackorder")
        private boolean isBackorder;
        @f4.b_2("isdefault")
        private boolean isDefault;

        private String ean;
        private VariantImage image;

        /**
         * The no-argument constructor starts both lists empty, while the Parcel constructor takes
         * whatever was written, so a null list written earlier comes back as null.
         */
        public ProductVariant() {
            optionIds = new ArrayList<>();
            quantityDiscounts = new ArrayList<>();
        }

        public ProductVariant(Parcel parcel) {
            this.id = parcel.readString();
            // Read with createStringArrayList to match writeStringList in writeToParcel.
            this.optionIds = parcel.createStringArrayList();
            this.quantityDiscounts = parcel.createTypedArrayList(VariantQuantityDiscount.CREATOR);
            this.price = parcel.readDouble();
            this.priceEx = parcel.readDouble();
            this.originalPrice = parcel.readDouble();
            this.originalPriceEx = parcel.readDouble();
            this.taxRate = parcel.readDouble();
            this.inStock = parcel.readInt();
            this.minOrderAmount = parcel.readInt();
            this.maxOrderAmount = parcel.readInt();
            this.isBackorder = parcel.readByte() != 0;
            this.isDefault = parcel.readByte() != 0;
            this.ean = parcel.readString();
            this.image = parcel.readParcelable(VariantImage.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getEan() {
            return ean;
        }

        public String getId() {
            return id;
        }

        public VariantImage getImage() {
            return image;
        }

        public int getInStock() {
            // Negative stock values are reported as 0, so callers never see a value below 0.
            return inStock < 0 ? 0 : inStock;
        }

        public int getMaxOrderAmount() {
            // Any stored value below 1 is reported as 9999. For example, 0 gives 9999 and 5 gives
            // 5.
            return maxOrderAmount < 1 ? 9999 : maxOrderAmount;
        }

        public int getMinOrderAmount() {
            // Any stored value below 1 is reported as 1, so the minimum is always at least one.
            return minOrderAmount < 1 ? 1 : minOrderAmount;
        }

        public ArrayList<String> getOptionIds() {
            return optionIds;
        }

        public double getOriginalPriceExclVat() {
            return originalPriceEx;
        }

        public double getOriginalPriceInclVat() {
            return originalPrice;
        }

        public double getOriginalPriceRespectVat() {
            // Picks the incl or excl original price by the current VAT mode, and returns 0 for any
            // other mode.
            if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
                return getOriginalPriceInclVat();
            } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
                return getOriginalPriceExclVat();
            }

            return 0;
        }

        public double getPriceExclVat() {
            return priceEx;
        }

        public double getPriceInclVat() {
            return price;
        }

        public double getPriceRespectVat() {
            // Same rule for the current price: incl for INCL_VAT, excl for EXCL_VAT, and 0
            // otherwise.
            if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
                return getPriceInclVat();
            } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
                return getPriceExclVat();
            }

            return 0;
        }

        /**
         * Returns the tier whose from value is the highest one not above quantityToBuy. For tiers
         * from 1, 5 and 10, a quantity of 7 gets the 5 tier, 10 gets the 10 tier, and 0 gets null.
         * It also returns null when the list is null or empty.
         */
        public VariantQuantityDiscount getQuantityDiscountByQty(int quantityToBuy) {
            if (quantityDiscounts == null || quantityDiscounts.isEmpty())
                return null;

            VariantQuantityDiscount r = null;
            // The strict less-than keeps the first tier seen when two share the same from value,
            // and the list does not need to be sorted.
            for (VariantQuantityDiscount x : quantityDiscounts)
                if (quantityToBuy >= x.getFrom() && (r == null || r.getFrom() < x.getFrom()))
                    r = x;

            return r;
        }

        public ArrayList<VariantQuantityDiscount> getQuantityDiscounts() {
            return quantityDiscounts;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public boolean isBackorder() {
            return isBackorder;
        }

        public boolean isDefault() {
            return isDefault;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeStringList(this.optionIds);
            dest.writeTypedList(this.quantityDiscounts);
            dest.writeDouble(this.price);
            dest.writeDouble(this.priceEx);
            dest.writeDouble(this.originalPrice);
            dest.writeDouble(this.originalPriceEx);
            dest.writeDouble(this.taxRate);
            dest.writeInt(this.inStock);
            dest.writeInt(this.minOrderAmount);
            dest.writeInt(this.maxOrderAmount);
            dest.writeByte((byte) (this.isBackorder ? 1 : 0));
            dest.writeByte((byte) (this.isDefault ? 1 : 0));
            dest.writeString(this.ean);
            dest.writeParcelable(this.image, flags);
        }

        /**
         * One quantity tier. from is the smallest quantity it applies to; the other fields hold
         * prices, discount amounts with and without VAT, discount percentages, and descriptions
         * with and without VAT.
         */
        public static class VariantQuantityDiscount implements Parcelable, Serializable {
            public static final Parcelable.Creator<VariantQuantityDiscount> CREATOR = new Parcelable.Creator<VariantQuantityDiscount>() {
                @Override
                public VariantQuantityDiscount createFromParcel(Parcel parcel) {
                    return new VariantQuantityDiscount(parcel);
                }

                @Override
                public VariantQuantityDiscount[] newArray(int size) {
                    return new VariantQuantityDiscount[size];
                }
            };

            private int from;
            private double price;
            @f4.b_2("price_ex")
            private double priceEx;
            @f4.b_2("originalprice")
            private double originalPrice;
            @f4.b_2("originalprice_ex")
            private double originalPriceEx;
            @f4.b_2("discountamount")
            private double discountAmount;
            @f4.b_2("discountamount_ex")
            private double discountAmountEx;
            @f4.b_2("discountpercentage")
            private double discountPercentage;
            @f4.b_2("discountpercentage_total")
            private double discountPercentageTotal;
            private String description;
            @f4.b_2("description_ex")
            private String descriptionEx;

            public VariantQuantityDiscount(Parcel parcel) {
                this.from = parcel.readInt();
                this.price = parcel.readDouble();
                this.priceEx = parcel.readDouble();
                this.originalPrice = parcel.readDouble();
                this.originalPriceEx = parcel.readDouble();
                this.discountAmount = parcel.readDouble();
                this.discountAmountEx = parcel.readDouble();
                this.discountPercentage = parcel.readDouble();
                this.discountPercentageTotal = parcel.readDouble();
                this.description = parcel.readString();
                this.descriptionEx = parcel.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getDescriptionExclVat() {
                return descriptionEx;
            }

            public String getDescriptionInclVat() {
                return description;
            }

            public String getDescriptionRespectVat() {
                // Returns "" rather than null when the VAT mode is neither INCL_VAT nor EXCL_VAT.
                if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
                    return getDescriptionInclVat();
                } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
                    return getDescriptionExclVat();
                }

                return "";
            }

            public double getDiscountAmountExclVat() {
                return discountAmountEx;
            }

            public double getDiscountAmountInclVat() {
                return discountAmount;
            }

            public double getDiscountAmountRespectVat() {
                // The discount amount follows the same incl/excl choice, falling back to 0.
                if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
                    return getDiscountAmountInclVat();
                } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
                    return getDiscountAmountExclVat();
                }

                return 0;
            }

            public double getDiscountPercentage() {
                return discountPercentage;
            }

            public double getDiscountPercentageTotal() {
                return discountPercentageTotal;
            }

            public int getFrom() {
                return from;
            }

            public double getOriginalPriceExclVat() {
                return originalPriceEx;
            }

            public double getOriginalPriceInclVat() {
                return originalPrice;
            }

            public double getOriginalPriceRespectVat() {
                // The original price of the tier follows the current VAT mode, and 0 when the mode
                // matches neither.
                if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
                    return getOriginalPriceInclVat();
                } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
                    return getOriginalPriceExclVat();
                }

                return 0;
            }

            public double getPriceExclVat() {
                return priceEx;
            }

            public double getPriceInclVat() {
                return price;
            }

            public double getPriceRespectVat() {
                // The tier price follows the current VAT mode, and 0 when the mode matches
                // neither.
                if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.INCL_VAT) {
                    return getPriceInclVat();
                } else if (StoreConfig.getEffectiveVatType() == StartupConfig.AppSettings.VatMode.EXCL_VAT) {
                    return getPriceExclVat();
                }

                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(from);
                parcel.writeDouble(price);
                parcel.writeDouble(priceEx);
                parcel.writeDouble(originalPrice);
                parcel.writeDouble(originalPriceEx);
                parcel.writeDouble(discountAmount);
                parcel.writeDouble(discountAmountEx);
                parcel.writeDouble(discountPercentage);
                parcel.writeDouble(discountPercentageTotal);
                parcel.writeString(description);
                parcel.writeString(descriptionEx);
            }
        }

        /**
         * Three image URL strings, parceled in the order img, imgT, imgS.
         */
        public static class VariantImage implements Parcelable, Serializable {
            public static final Parcelable.Creator<VariantImage> CREATOR = new Parcelable.Creator<VariantImage>() {
                @Override
                public VariantImage createFromParcel(Parcel parcel) {
                    return new VariantImage(parcel);
                }

                @Override
                public VariantImage[] newArray(int size) {
                    return new VariantImage[size];
                }
            };

            @f4.b_2("img")
            private String img;
            @f4.b_2("img_t")
            private String imgT;
            @f4.b_2("img_s")
            private String imgS;

            public VariantImage(Parcel parcel) {
                this.img = parcel.readString();
                this.imgT = parcel.readString();
                this.imgS = parcel.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getImg() {
                return img;
            }

            public String getImgS() {
                return imgS;
            }

            public String getImgT() {
                return imgT;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.img);
                parcel.writeString(this.imgT);
                parcel.writeString(this.imgS);
            }
        }
    }

    /**
     * A selectable option with its list of possible values. The values travel as a typed list
     * after id and name.
     */
    public static class ProductOption implements Parcelable, Serializable {
        public static final Parcelable.Creator<ProductOption> CREATOR = new Parcelable.Creator<ProductOption>() {
            @Override
            public ProductOption createFromParcel(Parcel parcel) {
                return new ProductOption(parcel);
            }

            @Override
            public ProductOption[] newArray(int i) {
                return new ProductOption[i];
            }
        };

        private String id;
        private String name;
        private ArrayList<ProductOptionValue> values;

        /**
         * The no-argument constructor gives an empty values list; the Parcel constructor may leave
         * it null if null was written.
         */
        public ProductOption() {
            this.values = new ArrayList<>();
        }

        public ProductOption(Parcel parcel) {
            this.id = parcel.readString();
            this.name = parcel.readString();
            this.values = parcel.createTypedArrayList(ProductOptionValue.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<ProductOptionValue> getValues() {
            return values;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.name);
            parcel.writeTypedList(this.values);
        }

        /**
         * One value of an option, with an id and a name.
         */
        public static class ProductOptionValue implements Parcelable, Serializable {
            public static final Parcelable.Creator<ProductOptionValue> CREATOR = new Parcelable.Creator<ProductOptionValue>() {
                @Override
                public ProductOptionValue createFromParcel(Parcel parcel) {
                    return new ProductOptionValue(parcel);
                }

                @Override
                public ProductOptionValue[] newArray(int i) {
                    return new ProductOptionValue[i];
                }
            };

            private String id;
            private String name;

            public ProductOptionValue(Parcel parcel) {
                this.id = parcel.readString();
                this.name = parcel.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public String getId() {
                // Never returns null: a null id becomes "" and any other id is trimmed, so " 12 "
                // comes back as "12". The raw field is still what gets parceled.
                return id == null ? "" : id.trim();
            }

            public String getName() {
                return name;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.id);
                parcel.writeString(this.name);
            }
        }
    }
}
