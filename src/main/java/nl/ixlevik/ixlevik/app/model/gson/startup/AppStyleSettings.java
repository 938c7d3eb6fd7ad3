/*
 * Holds the links the startup configuration gives for the confirmation page and for the header,
 * footer and home-row slots of the home, overview and product screens. Each field is read from the
 * JSON key named in its @SerializedName. Each slot is a nested PageLink with two texts, a numeric
 * link type, a link URL and two image URLs, and PageLink.getLinkType resolves the raw type and URL
 * into a LinkType constant. Both classes are Parcelable, and each Parcel constructor must read
 * fields in the same order its writeToParcel writes them, so adding or reordering a field means
 * editing both sides together.
 */
package nl.ixlevik.ixlevik.app.model.gson.startup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Any slot stays null when its key is missing from the JSON, and writeParcelable and
 * readParcelable carry such nulls through a parcel as null.
 */
public class AppStyleSettings implements Parcelable, Serializable {
    @SerializedName("confirmationpage")
    private PageLink confirmationPage;
    @SerializedName("headerstyle_home_home1")
    private PageLink headerStyleHomeHome1;
    @SerializedName("headerstyle_home_home2")
    private PageLink headerStyleHomeHome2;
    @SerializedName("headerstyle_home_home3")
    private PageLink headerStyleHomeHome3;
    @SerializedName("headerstyle_home_home4")
    private PageLink headerStyleHomeHome4;
    @SerializedName("headerstyle_home_home5")
    private PageLink headerStyleHomeHome5;
    @SerializedName("headerstyle_home_home6")
    private PageLink headerStyleHomeHome6;
    @SerializedName("headerstyle_home_home7")
    private PageLink headerStyleHomeHome7;
    @SerializedName("headerstyle_home_pagefooter")
    private PageLink headerStyleHomePageFooter;
    @SerializedName("headerstyle_home_pageheader")
    private PageLink headerStyleHomePageHeader;
    @SerializedName("headerstyle_home_recentlyviewed")
    private PageLink headerStyleHomeRecentlyViewed;
    @SerializedName("headerstyle_overview_pageheader")
    private PageLink headerStyleOverviewPageHeader;
    @SerializedName("headerstyle_product_pageheader")
    private PageLink headerStyleProductPageHeader;

    /**
     * The Android framework calls this to rebuild instances from a Parcel, and it hands the Parcel
     * to the Parcel constructor below.
     */
    public static final Creator<AppStyleSettings> CREATOR = new Creator<AppStyleSettings>() {
        public AppStyleSettings createFromParcel(Parcel in) {
            return new AppStyleSettings(in);
        }

        public AppStyleSettings[] newArray(int size) {
            return new AppStyleSettings[size];
        }
    };


    public static class PageLink implements Parcelable, Serializable {
        /**
         * The ids 0 to 6 and 13 are compared with the numeric linktype from the JSON, and the text
         * of URL_LOOKBOOKS is compared with linkurl instead. The one-argument constructor gives
         * the other constants an empty text.
         */
        static public enum LinkType {
            NONE(0, ""),
            CATEGORY(1),
            PRODUCT(2),
            PAGE(3),
            CUSTOM_URL(4),
            BRAND(5),
            LOOKBOOK(6),
            URL_LOOKBOOKS(13, "lookbooks");

            private int id;
            private String text;

            LinkType(int id) {
                this(id, "");
            }

            LinkType(int id, String text) {
                this.id = id;
                this.text = text;
            }

            public int id() {
                return id;
            }

            public String text() {
                return text;
            }

        }

        private String text1;
        private String text2;

        @SerializedName("linktype")
        private int linkType;

        @SerializedName("linkurl")
        private String linkUrl;

        @SerializedName("img")
        private String imgUrl;

        @SerializedName("img_s")
        private String imgUrlSmall;

        public static final Creator<PageLink> CREATOR = new Creator<PageLink>() {
            public PageLink createFromParcel(Parcel in) {
                return new PageLink(in);
            }

            public PageLink[] newArray(int size) {
                return new PageLink[size];
            }
        };

        /**
         * Reads in the same order writeToParcel writes: two texts, the int type, then the three
         * URLs. A change on one side only would shift every later value into the wrong field.
         */
        public PageLink(Parcel parcel) {
            text1 = parcel.readString();
            text2 = parcel.readString();
            linkType = parcel.readInt();
            linkUrl = parcel.readString();
            imgUrl = parcel.readString();
            imgUrlSmall = parcel.readString();
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgUrlSmall() {
            return imgUrlSmall;
        }

        /**
         * Matching on the URL text comes before matching on the id, so the URL can override the
         * numeric type. For example, linkurl " Lookbooks " is trimmed and compared ignoring case,
         * giving URL_LOOKBOOKS whatever linktype says. With a null linkurl, linktype 2 gives
         * PRODUCT. With linkurl "abc" and linktype 7, neither loop matches, so the result is NONE.
         */
        public LinkType getLinkType() {
            for (LinkType type : LinkType.values()) {
                // The null check lets a link with no URL skip to the id match instead of throwing
                // on trim().
                if (linkUrl != null && linkUrl.trim().equalsIgnoreCase(type.text())) {
                    return type;
                }
            }
            // Reached only when no constant's text matched the URL, so the numeric linktype
            // decides.
            for (LinkType type : LinkType.values()) {
                if (linkType == type.id()) {
                    return type;
                }
            }
            return LinkType.NONE;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written to the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(text1);
            parcel.writeString(text2);
            parcel.writeInt(linkType);
            parcel.writeString(linkUrl);
            parcel.writeString(imgUrl);
            parcel.writeString(imgUrlSmall);
        }
    }

    /**
     * Leaves every slot null until the fields are set, for example by Gson reflection.
     */
    public AppStyleSettings() {

    }

    public PageLink getConfirmationPage() {
        return confirmationPage;
    }

    public PageLink getHeaderStyleHomeHome1() {
        return headerStyleHomeHome1;
    }

    public PageLink getHeaderStyleHomeHome2() {
        return headerStyleHomeHome2;
    }

    public PageLink getHeaderStyleHomeHome3() {
        return headerStyleHomeHome3;
    }

    public PageLink getHeaderStyleHomeHome4() {
        return headerStyleHomeHome4;
    }

    public PageLink getHeaderStyleHomeHome5() {
        return headerStyleHomeHome5;
    }

    public PageLink getHeaderStyleHomeHome6() {
        return headerStyleHomeHome6;
    }

    public PageLink getHeaderStyleHomeHome7() {
        return headerStyleHomeHome7;
    }

    public PageLink getHeaderStyleHomePageFooter() {
        return headerStyleHomePageFooter;
    }

    public PageLink getHeaderStyleHomePageHeader() {
        return headerStyleHomePageHeader;
    }

    public PageLink getHeaderStyleHomeRecentlyViewed() {
        return headerStyleHomeRecentlyViewed;
    }

    public PageLink getHeaderStyleOverviewPageHeader() {
        return headerStyleOverviewPageHeader;
    }

    public PageLink getHeaderStyleProductPageHeader() {
        return headerStyleProductPageHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each slot is written as a nested Parcelable with its class name, so the reader can find
        // PageLink.CREATOR. The order here is the order the Parcel constructor reads.
        parcel.writeParcelable(confirmationPage, i);
        parcel.writeParcelable(headerStyleHomeHome1, i);
        parcel.writeParcelable(headerStyleHomeHome2, i);
        parcel.writeParcelable(headerStyleHomeHome3, i);
        parcel.writeParcelable(headerStyleHomeHome4, i);
        parcel.writeParcelable(headerStyleHomeHome5, i);
        parcel.writeParcelable(headerStyleHomeHome6, i);
        parcel.writeParcelable(headerStyleHomeHome7, i);
        parcel.writeParcelable(headerStyleHomePageFooter, i);
        parcel.writeParcelable(headerStyleHomePageHeader, i);
        parcel.writeParcelable(headerStyleHomeRecentlyViewed, i);
        parcel.writeParcelable(headerStyleOverviewPageHeader, i);
        parcel.writeParcelable(headerStyleProductPageHeader, i);
    }

    public AppStyleSettings(Parcel in) {
        // PageLink's class loader is passed so readParcelable can resolve the nested class written
        // by writeParcelable.
        this.confirmationPage =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomeHome1 =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomeHome2 =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomeHome3 =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomeHome4 =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomeHome5 =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomeHome6 =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomeHome7 =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomePageFooter =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomePageHeader =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleHomeRecentlyViewed =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleOverviewPageHeader =  in.readParcelable(PageLink.class.getClassLoader());
        this.headerStyleProductPageHeader =  in.readParcelable(PageLink.class.getClassLoader());
    }

}
