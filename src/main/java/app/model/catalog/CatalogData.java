/*
 * Models a store catalog as received from JSON through Gson, whose SerializedName annotations map
 * short or lowercase keys onto the fields, and lets the whole model travel between Android
 * components as a Parcelable. CatalogData holds two lists: flat product summaries that point to
 * categories and filter values by numeric id, and a tree of Category nodes linked through
 * subCategories. Each Parcel constructor reads fields in exactly the order its writeToParcel
 * writes them, so the two must change together. Categories can also be built from articles,
 * product groups or other categories, and clone copies a whole subtree.
 */
package app.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogData implements Parcelable, Serializable {
    @com.google.gson.annotations.SerializedName("productsdata")
    private ArrayList<app.model.catalog.CatalogData.ProductSummary> productsData;
    private ArrayList<app.model.catalog.CatalogData.Category> categories;

    @Override
    public int describeContents() {
        return 0;
    }

    public java.util.ArrayList<app.model.catalog.CatalogData.ProductSummary> getProductsData() {
        return productsData;
    }

    public java.util.ArrayList<app.model.catalog.CatalogData.Category> getCategories() {return categories;}

    /**
     * Reads products first, then categories, matching writeToParcel; each element is rebuilt
     * through its own CREATOR, and a list written as null comes back as null.
     */
    public CatalogData(Parcel in) {
        this.productsData = in.createTypedArrayList(app.model.catalog.CatalogData.ProductSummary.CREATOR);
        this.categories = in.createTypedArrayList(app.model.catalog.CatalogData.Category.CREATOR);
    }

    public static final Creator<CatalogData> CREATOR = new Creator<app.model.catalog.CatalogData>() {
        @Override
        public app.model.catalog.CatalogData createFromParcel(Parcel in) {
            return new app.model.catalog.CatalogData(in);
        }

        @Override
        public app.model.catalog.CatalogData[] newArray(int size) {
            return new app.model.catalog.CatalogData[size];
        }
    };

    /**
     * Each list is written element by element with the element's own writeToParcel; swapping these
     * two calls would make the Parcel constructor decode product bytes as categories.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.productsData);
        dest.writeTypedList(this.categories);
    }

    /**
     * A small product record for catalog-wide lookups: besides price and hits it lists, by id, the
     * categories the product sits in and the filter values it carries.
     */
    public static class ProductSummary implements Parcelable, Serializable {
        @Override
        public int describeContents() {
            return 0;
        }

        private long id;

        @com.google.gson.annotations.SerializedName("price")
        private double price;

        /**
         * Both id arrays stay null when their key is absent from the JSON, and writeLongArray and
         * createLongArray keep that null through a Parcel round trip.
         */
        @com.google.gson.annotations.SerializedName("pc")
        private long[] productCategoriesIds;

        @com.google.gson.annotations.SerializedName("pfv")
        private long[] productFilterValuesIds;

        private long hits;

        public long getId() {
            return id;
        }
        public double getPrice() { return price; }
        public long[] getProductCategoriesIds() { return productCategoriesIds; }
        public long[] getProductFilterValuesIds() { return productFilterValuesIds; }
        public long getHits() { return hits; }

        /**
         * The read order of id, price, category ids, filter value ids and hits mirrors
         * writeToParcel below.
         */
        public ProductSummary(Parcel in) {
            this.id = in.readLong();
            this.price = in.readDouble();
            this.productCategoriesIds = in.createLongArray();
            this.productFilterValuesIds = in.createLongArray();
            this.hits = in.readLong();
        }

        public static final Creator<app.model.catalog.CatalogData.ProductSummary> CREATOR = new Creator<app.model.catalog.CatalogData.ProductSummary>() {
            @Override
            public app.model.catalog.CatalogData.ProductSummary createFromParcel(Parcel in) {
                return new app.model.catalog.CatalogData.ProductSummary(in);
            }

            @Override
            public app.model.catalog.CatalogData.ProductSummary[] newArray(int size) {
                return new app.model.catalog.CatalogData.ProductSummary[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeDouble(this.price);
            dest.writeLongArray(this.productCategoriesIds);
            dest.writeLongArray(this.productFilterValuesIds);
            dest.writeLong(this.hits);
        }
    }

    /**
     * One node in the category tree: subCategories holds its children, each again a Category.
     * rootLevel is an int that the copy constructors can replace without touching the other
     * fields.
     */
    public static class Category implements Parcelable, Serializable, Cloneable {
        @Override
        public int describeContents() {
            return 0;
        }

        private long id;
        private String name;

        @com.google.gson.annotations.SerializedName("displaytype")
        private String displayType;

        private String sorting;

        @com.google.gson.annotations.SerializedName("img")
        private java.lang.String imgUrl;

        @com.google.gson.annotations.SerializedName("img_s")
        private java.lang.String imgUrlSmall;

        private String url;
        private String content;

        /**
         * Children may be null, not just empty: the Article and ProductGroup constructors set
         * null, and a null list survives parcelling as null.
         */
        @com.google.gson.annotations.SerializedName("subcategories")
        private java.util.ArrayList<app.model.catalog.CatalogData.Category> subCategories;

        private int rootLevel;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDisplayType() {
            return displayType;
        }

        /**
         * A sorting value that is null, empty or only whitespace comes back as null, so callers
         * need only a null check; for example "  " yields null while "name" is returned unchanged.
         */
        public String getSorting() {
            return sorting == null || sorting.trim().isEmpty() ? null : this.sorting;
        }

        public java.lang.String getImgUrl() {
            return imgUrl;
        }

        public java.lang.String getImgUrlSmall() {
            return imgUrlSmall;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<Category> getSubCategories() {
            return subCategories;
        }

        public void setSubCategories(ArrayList<Category> newSubCategories) {
            this.subCategories = newSubCategories;
        }

        public int getRootLevel() {
            return rootLevel;
        }

        /**
         * Leaves every field at its default; Gson builds categories through this no-argument
         * constructor and then fills the fields from JSON.
         */
        public Category() {}

        /**
         * Decodes in the same order as writeToParcel; each child in the subCategories list is
         * decoded by this same constructor through CREATOR, so the whole subtree is rebuilt
         * recursively.
         */
        public Category(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.displayType = in.readString();
            this.sorting = in.readString();
            this.imgUrl = in.readString();
            this.imgUrlSmall = in.readString();
            this.url = in.readString();
            this.content = in.readString();
            this.subCategories = in.createTypedArrayList(app.model.catalog.CatalogData.Category.CREATOR);
            this.rootLevel = in.readInt();
        }

        /**
         * Wraps an article as a childless category at level 0. Both image fields take the same
         * article image URL, or "" when the article has no image, and content is left null.
         * Sorting is stored as "", which getSorting reports as null.
         */
        public Category (nl.ixlevik.ixlevik.app.model.gson.startup.Article article) {
            this.id = article.getId();
            this.name = article.getTitle();
            this.displayType = "";
            this.sorting = "";
            this.imgUrl = article.getImage() == null ? "" : article.getImage().getUrl();
            this.imgUrlSmall = article.getImage() == null ? "" : article.getImage().getUrl();
            this.url = "";
            this.subCategories = null;
            this.rootLevel = 0;
        }

        /**
         * Wraps a product group as a childless category at level 0, taking both image URLs from
         * the group's first image only; a null or empty image list gives "" for both.
         */
        public Category (app.model.ProductGroup productGroup) {
            this.id = productGroup.getId();
            this.name = productGroup.getName();
            this.displayType = "";
            this.sorting = "";
            this.imgUrl = productGroup.getImages() == null || productGroup.getImages().isEmpty() ? "" : productGroup.getImages().get(0).getImgUrl();
            this.imgUrlSmall = productGroup.getImages() == null || productGroup.getImages().isEmpty() ? "" : productGroup.getImages().get(0).getImgUrlSmall();
            this.url = "";
            this.subCategories = null;
            this.rootLevel = 0;
        }

        /**
         * Copies a category and keeps its own root level; see the two-argument form for what is
         * shared.
         */
        public Category (app.model.catalog.CatalogData.Category category) {
            this (category, category.getRootLevel ());
        }

        /**
         * Field-by-field copy with a new root level. The subCategories list is shared, not copied,
         * so adding or removing children on either object shows in both; use clone for an
         * independent tree. Sorting goes through getSorting, so a blank value becomes null in the
         * copy.
         */
        public Category (app.model.catalog.CatalogData.Category category, int overriddenRootLevel) {
            this.id = category.getId();
            this.name = category.getName();
            this.displayType = category.getDisplayType();
            this.sorting = category.getSorting();
            this.imgUrl = category.getImgUrl();
            this.imgUrlSmall = category.getImgUrlSmall();
            this.url = category.getUrl();
            this.content = category.getContent();
            this.subCategories = category.getSubCategories();
            this.rootLevel = overriddenRootLevel;
        }

        public static final Creator<app.model.catalog.CatalogData.Category> CREATOR = new Creator<app.model.catalog.CatalogData.Category>() {
            @Override
            public app.model.catalog.CatalogData.Category createFromParcel(Parcel in) {
                return new app.model.catalog.CatalogData.Category(in);
            }

            @Override
            public app.model.catalog.CatalogData.Category[] newArray(int size) {
                return new app.model.catalog.CatalogData.Category[size];
            }
        };

        /**
         * Writes fields in the order the Parcel constructor reads them; subCategories is written
         * recursively through each child's writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.displayType);
            dest.writeString(this.sorting);
            dest.writeString(this.imgUrl);
            dest.writeString(this.imgUrlSmall);
            dest.writeString(this.url);
            dest.writeString(this.content);
            dest.writeTypedList(this.subCategories);
            dest.writeInt(this.rootLevel);
        }

        /**
         * super.clone copies every field, but the subCategories reference would still point at the
         * original list. It is therefore replaced with a new list of recursively cloned children,
         * which gives each level of the tree its own list and nodes. Strings stay shared because
         * they are immutable. Since Category implements Cloneable, the catch branch is not
         * expected to run; if it did, the error would be reported and null returned.
         */
        @Override
        public app.model.catalog.CatalogData.Category clone() {
            try {
                app.model.catalog.CatalogData.Category category = (app.model.catalog.CatalogData.Category) super.clone();
                if (subCategories != null) {
                    ArrayList<app.model.catalog.CatalogData.Category> subSubCategories = new ArrayList<>(subCategories.size());
                    for (app.model.catalog.CatalogData.Category subSubCategory : subCategories) {
                        subSubCategories.add(subSubCategory.clone());
                    }
                    category.setSubCategories(subSubCategories);
                }
                return category;
            } catch (CloneNotSupportedException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Each constant carries a lowercase string, returned by getId; SUBCATEGORY maps to the
         * plural "subcategories".
         */
        public enum CategoryKind {
            PRODUCTS("products"),
            TEXTPAGE("textpage"),
            SUBCATEGORY("subcategories");

            private String id;

            public String getId() {
                return id;
            }

            CategoryKind (String id) {
                this.id = id;
            }
        }
    }

    public CatalogData () {}
}
