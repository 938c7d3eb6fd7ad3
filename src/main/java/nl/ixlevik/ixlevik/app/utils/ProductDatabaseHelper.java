/*
 * Keeps the app's local SQLite store of cart rows, gift rows, a wishlist, recently viewed
 * products, past searches, per-record view counters and named binary cache entries, and turns rows
 * into CartItem, Product and id lists. onCreate builds the current layout for a new file, while
 * onUpgrade enters at the stored version and falls through every later case, so an older file ends
 * with the same layout. Each public data method is synchronized on this helper, opens the
 * database, queries or writes, and closes it before returning. Cart and gift rows are addressed by
 * product id, selected variant id and the sorted option-id JSON from toJson.
 */
package nl.ixlevik.ixlevik.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import arrays.ArraySearch;
import app.model.catalog.Product;
import app.model.catalog.Product2;
import codes.FieldTypeCodes;
import app.content.AnalyticsLogger;
import app.content.UrlUtils;
import nl.ixlevik.ixlevik.app.model.CartItem;
import app.model.PromotionsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * The framework calls onCreate when the file does not yet exist, and onUpgrade when its stored
 * version is lower than DATABASE_VERSION. Both happen on the first getReadableDatabase or
 * getWritableDatabase call that opens the file, never in the constructor.
 */
public final class ProductDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Version stored in the file. Raising it makes the framework call onUpgrade with the old
     * stored value as oldVersion. Each raise therefore needs a new last case in that switch: case
     * 20 is what takes a version 20 file to 21. It also needs the same change in onCreate, which
     * must build exactly what the whole upgrade chain ends with.
     */
    private static final int DATABASE_VERSION = 21;
    /**
     * File name inside the app's database directory. Changing it opens a different, empty file
     * through onCreate instead of upgrading the existing one.
     */
    private static final String DATABASE_NAME = "enterprise_db";

    /**
     * Table names are concatenated straight into the SQL of both onCreate and onUpgrade, including
     * the tmp_ copies used while a table is rebuilt. Changing a value here changes which on-disk
     * table every older upgrade case expects to find.
     */
    private static final String TABLE_WISHLIST = "products_wishlist_table";
    private static final String TABLE_SHOPPINGCART = "products_shoppingcart_table";
    private static final String TABLE_RECENTLY_VIEWED = "products_recently_viewed_table";
    private static final String TABLE_GIFT = "products_gift_table";
    private static final String TABLE_CACHE = "cache_table";
    private static final String TABLE_SEARCH_HISTORY = "recent_search_history_table";
    private static final String TABLE_VIEWED_IDS = "viewed_ids_table";

    /**
     * Column names are shared across tables, but no table has all of them. The set each table
     * really holds is fixed by onCreate and by the last upgrade case that rebuilt that table.
     */
    private static final String KEY_ID = "id";
    /**
     * Epoch milliseconds from System.currentTimeMillis at insert time. The list readers order by
     * it descending, so the newest row comes first.
     */
    private static final String KEY_DATE_TIME_MS = "date_time_ms";
    /**
     * Declared text but written as long values. SQLite's text affinity stores them as decimal text
     * such as 123; getLong parses that text back, and WHERE clauses compare it with String.valueOf
     * of the id.
     */
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_PRODUCT_GIFT_ID = "product_gift_id";
    /**
     * Exists only in the wishlist layout created by case 15. Case 16 rebuilds the wishlist without
     * it, and onCreate never creates it.
     */
    private static final String KEY_PRODUCT_REMOTE_PRODUCT_ID = "remote_product_id";
    private static final String KEY_PRODUCT_NAME = "product_name";
    private static final String KEY_PRODUCT_BRAND = "product_brand";
    private static final String KEY_PRODUCT_CATEGORY = "product_category";
    /**
     * Appears only in the oldest cart and wishlist layouts. Case 2 copies its values into
     * product_price, and onCreate has no such column.
     */
    private static final String KEY_PRODUCT_ACTUAL_PRICE = "product_actual_price";
    /**
     * Prices are put as doubles into text columns, so SQLite stores text such as 19.99. Readers
     * call getDouble, which converts that text back to 19.99.
     */
    private static final String KEY_PRODUCT_PRICE = "product_price";
    private static final String KEY_PRODUCT_PRICE_EX = "product_price_ex";
    private static final String KEY_PRODUCT_ORIGINAL_PRICE = "product_original_price";
    private static final String KEY_PRODUCT_ORIGINAL_PRICE_EX = "product_original_price_ex";
    private static final String KEY_PRODUCT_IMAGE_URL = "product_image_url";
    private static final String KEY_PRODUCT_IMAGE_URL_SMALL = "product_image_url_small";
    /**
     * Small image URL of the chosen variant. The cart and gift writers take it from the matching
     * variant's image, or else from the product's small image.
     */
    private static final String KEY_PRODUCT_SELECTED_VARIANT_IMG_URL = "product_selected_variant_image_url";
    private static final String KEY_PRODUCT_SELECTED_VARIANT_ID = "product_selected_variant_id";
    /**
     * JSON array of option id strings, already sorted by toJson, for example ["3","9"]. Every cart
     * and gift WHERE clause compares it as exact text, so a list in another order or with other
     * spacing would not match.
     */
    private static final String KEY_PRODUCT_SELECTED_OPTIONS_IDS = "product_selected_options_ids";
    /**
     * JSON array of the chosen option values. It is serialized through toJson, so it is sorted
     * before storage just like the ids.
     */
    private static final String KEY_PRODUCT_SELECTED_OPTIONS_VALUES = "product_selected_options_values";
    private static final String KEY_PRODUCT_RELATED_PRODUCT_IDS = "product_related_products_ids";
    private static final String KEY_PRODUCT_LABEL_NAME = "product_label_name";
    private static final String KEY_PRODUCT_LABEL_COLOR = "product_label_color";
    /**
     * Double written into a text column and read back with getDouble. addSummaryToCart always
     * stores 0.0 here.
     */
    private static final String KEY_PRODUCT_TAX_RATE = "product_tax_rate";
    /**
     * Integer count per row. getShoppingCartQuantity adds it up over all cart rows, and
     * updateCartQuantity overwrites it.
     */
    private static final String KEY_PRODUCT_QUANTITY = "product_quantity";

    /**
     * Lookup name of a cache entry. putCache queries it first to decide between inserting a new
     * row and updating the existing one.
     */
    private static final String KEY_CACHE_NAME = "cache_key";
    /**
     * Raw bytes stored as a blob and handed back unchanged by getCache.
     */
    private static final String KEY_CACHE_BODY = "cache_value";

    /**
     * Text of a past search. hasRecentSearch matches it exactly, and getRecentSearches returns the
     * five newest values.
     */
    private static final String KEY_SEARCH_INPUT = "search_input";

    /**
     * Record id written as a long into a text column, so it is stored as decimal text. Lookups
     * match it against String.valueOf of the id.
     */
    private static final String KEY_VIEWED_ID = "viewed_id";
    /**
     * Holds the integer returned by FieldTypeCodes.toCode for the caller's type, not the caller's
     * raw value. getMostViewedIds matches the stored code 3 directly.
     */
    private static final String KEY_VIEWED_TYPE = "viewed_type";
    /**
     * Running counter that recordViewed sets to 1 on first insert and raises by one afterwards.
     * getViewedTimes reads it, and getMostViewedIds orders by it.
     */
    private static final String KEY_VIEWED_TIMES = "viewed_times";

    /**
     * Passed to AnalyticsLogger.logEvent by every add_to_cart, remove_from_cart and
     * add_to_wishlist event this helper logs.
     */
    public final Context context;

    public ProductDatabaseHelper(final Context context) {
        // Passes a null cursor factory, so the framework's default cursors are used. Nothing is
        // opened here; the first database access opens or creates the file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        this.context = context;
    }

    // region Create / Upgrade

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // Called before any table is created. The same call follows each write in the data methods
        // below and starts onUpgrade as well.
        OptionalModuleUtils.warmUpFirst();
        // Builds the final layout of every table in one pass. These statements must match what
        // onUpgrade leaves after its last case, because fresh and upgraded installs are read by
        // the same queries. For example, the wishlist here has exactly the three columns that case
        // 16 rebuilds.
        db.execSQL("create table " + TABLE_WISHLIST + " (" +
                KEY_ID + " integer primary key autoincrement," +
                KEY_DATE_TIME_MS + " integer," +
                KEY_PRODUCT_ID + " text" +
                ");");

        // Each cart row keeps its own copy of name, brand, category, four prices and three image
        // URLs. It also stores the variant id, the option ids and values as JSON, the tax rate and
        // the quantity, so readers need no other table.
        db.execSQL("create table " + TABLE_SHOPPINGCART + " (" +
                KEY_ID + " integer primary key autoincrement," +
                KEY_DATE_TIME_MS + " integer," +
                KEY_PRODUCT_ID + " text," +
                KEY_PRODUCT_NAME + " text," +
                KEY_PRODUCT_BRAND + " text," +
                KEY_PRODUCT_CATEGORY + " text," +
                KEY_PRODUCT_PRICE + " text," +
                KEY_PRODUCT_PRICE_EX + " text," +
                KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                KEY_PRODUCT_IMAGE_URL + " text," +
                KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + " text," +
                KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                KEY_PRODUCT_TAX_RATE + " text," +
                KEY_PRODUCT_QUANTITY + " integer" +
                ");");

        // Gift rows follow the cart layout but add product_gift_id and have no category or
        // option-values columns. getGifts fills those CartItem arguments with an empty string and
        // an empty list instead.
        db.execSQL("create table " + TABLE_GIFT + " (" +
                KEY_ID + " integer primary key autoincrement," +
                KEY_DATE_TIME_MS + " integer," +
                KEY_PRODUCT_ID + " text," +
                KEY_PRODUCT_GIFT_ID + " text," +
                KEY_PRODUCT_NAME + " text," +
                KEY_PRODUCT_BRAND + " text," +
                KEY_PRODUCT_PRICE + " text," +
                KEY_PRODUCT_PRICE_EX + " text," +
                KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                KEY_PRODUCT_IMAGE_URL + " text," +
                KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + " text," +
                KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                KEY_PRODUCT_TAX_RATE + " text," +
                KEY_PRODUCT_QUANTITY + " integer" +
                ");");

        // Holds the fields getRecentlyViewedProducts passes into Product, including label name and
        // colour. It has no variant, option, tax or quantity columns.
        db.execSQL("create table " + TABLE_RECENTLY_VIEWED + " (" +
                KEY_ID + " integer primary key autoincrement," +
                KEY_DATE_TIME_MS + " integer," +
                KEY_PRODUCT_ID + " text," +
                KEY_PRODUCT_NAME + " text," +
                KEY_PRODUCT_BRAND + " text," +
                KEY_PRODUCT_CATEGORY + " text," +
                KEY_PRODUCT_LABEL_NAME + " text," +
                KEY_PRODUCT_LABEL_COLOR + " text," +
                KEY_PRODUCT_PRICE + " text," +
                KEY_PRODUCT_PRICE_EX + " text," +
                KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                KEY_PRODUCT_IMAGE_URL + " text," +
                KEY_PRODUCT_IMAGE_URL_SMALL + " text" +
                ");");

        // One row per stored search with its timestamp. Readers sort on that timestamp and limit
        // the result.
        db.execSQL("create table " + TABLE_SEARCH_HISTORY + " (" +
                KEY_ID + " integer primary key autoincrement," +
                KEY_DATE_TIME_MS + " integer," +
                KEY_SEARCH_INPUT + " text" +
                ");");

        // Counter rows are identified by the pair of viewed id and type code; the table has no
        // unique constraint on that pair. recordViewed reads the current count before choosing
        // between insert and update.
        db.execSQL("create table " + TABLE_VIEWED_IDS + " (" +
                KEY_ID + " integer primary key autoincrement," +
                KEY_VIEWED_ID + " text," +
                KEY_VIEWED_TYPE + " integer," +
                KEY_VIEWED_TIMES + " integer" +
                ");");

        // Key and blob pairs. putCache keeps one row per name by updating an existing row instead
        // of inserting again.
        db.execSQL("create table " + TABLE_CACHE + " (" +
                KEY_ID + " integer primary key autoincrement," +
                KEY_CACHE_NAME + " text," +
                KEY_CACHE_BODY + " blob" +
                ");");
    }

    /**
     * Runs when an existing file has a lower stored version. The switch has no break, so control
     * enters at the case equal to oldVersion and falls through every later case down to 20. A
     * version 12 file, for example, runs cases 12 through 20 in order and ends at the version 21
     * layout. newVersion is never read, and each case assumes exactly the layout the earlier cases
     * left.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Same call as at the start of onCreate, made before any upgrade case runs.
        OptionalModuleUtils.warmUpFirst();
        // Each case opens its own transaction. The framework already wraps onUpgrade in an outer
        // transaction, so these nest inside it. An exception in any case ends the outer
        // transaction without success, which rolls back the whole upgrade and leaves the stored
        // version unchanged.
        switch (oldVersion) {
            case 1:
                // Case 1 drops the cart, discarding its rows, and recreates it with a single
                // product_actual_price column instead of separate inclusive and exclusive prices.
                db.beginTransaction();
                try {
                    db.execSQL("DROP TABLE " + TABLE_SHOPPINGCART + ";");
                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_ACTUAL_PRICE + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    // Without this mark, endTransaction in the finally block rolls the case back.
                    // Every case below follows the same begin, mark, end pattern.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 2:
                // Case 2 rebuilds wishlist and cart by renaming each to a tmp_ copy, creating the
                // new layout, copying rows and dropping the copy. The copy is what lets
                // product_actual_price move into a column with a different name.
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE " + TABLE_WISHLIST + " RENAME TO tmp_" + TABLE_WISHLIST + ";");
                    db.execSQL("ALTER TABLE " + TABLE_SHOPPINGCART + " RENAME TO tmp_" + TABLE_SHOPPINGCART + ";");

                    // New wishlist layout: product_actual_price becomes product_price, and
                    // product_price_ex and product_related_products_ids are added.
                    db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_RELATED_PRODUCT_IDS + " text" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," + // New
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    // Copies every old wishlist row, placing product_actual_price into
                    // product_price. product_price_ex is not in the column list, so it stays null
                    // for migrated rows.
                    db.execSQL("INSERT INTO " + TABLE_WISHLIST + " (" +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ", " +
                            KEY_PRODUCT_RELATED_PRODUCT_IDS + ") " +
                            "SELECT " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_ACTUAL_PRICE + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ", " +
                            KEY_PRODUCT_RELATED_PRODUCT_IDS + " " +
                            "FROM tmp_" + TABLE_WISHLIST + ";"
                    );
                    // Copies the cart the same way. The old actual price goes into product_price
                    // and product_price_ex is left null.
                    db.execSQL("INSERT INTO " + TABLE_SHOPPINGCART + " (" +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_QUANTITY + ") " +
                            "SELECT " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_ACTUAL_PRICE + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_QUANTITY + " " +
                            "FROM tmp_" + TABLE_SHOPPINGCART + ";"
                    );
                    // The tmp_ copies are dropped only after both inserts have read them; dropping
                    // any earlier would lose the rows being carried over.
                    db.execSQL("DROP TABLE tmp_" + TABLE_WISHLIST + ";");
                    db.execSQL("DROP TABLE tmp_" + TABLE_SHOPPINGCART + ";");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 3:
                // Case 3 drops and recreates the cart to add product_tax_rate, so all cart rows
                // are discarded at this version.
                db.beginTransaction();
                try {
                    db.execSQL("DROP TABLE " + TABLE_SHOPPINGCART + ";");
                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," + // New
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 4:
                // Case 4 empties wishlist and cart by dropping them. It recreates both with
                // original-price columns, inclusive and exclusive.
                db.beginTransaction();
                try {
                    db.execSQL("DROP TABLE " + TABLE_WISHLIST + ";");
                    db.execSQL("DROP TABLE " + TABLE_SHOPPINGCART + ";");
                    db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_RELATED_PRODUCT_IDS + " text" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 5:
                // Create this new table
                db.beginTransaction();
                try {
                    db.execSQL("CREATE TABLE " + TABLE_GIFT + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 6:
                // Case 6 drops the gift table, discarding its rows, to add product_gift_id.
                db.beginTransaction();
                try {
                    db.execSQL("DROP TABLE " + TABLE_GIFT + ";");
                    db.execSQL("CREATE TABLE " + TABLE_GIFT + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_GIFT_ID + " text," + // New
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 7:
                // Case 7 drops wishlist, cart and gift and recreates all three with date_time_ms.
                // Rows in all three tables are discarded at this version.
                db.beginTransaction();
                try {
                    db.execSQL("DROP TABLE " + TABLE_WISHLIST + ";");
                    db.execSQL("DROP TABLE " + TABLE_SHOPPINGCART + ";");
                    db.execSQL("DROP TABLE " + TABLE_GIFT + ";");
                    db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," + // New
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_RELATED_PRODUCT_IDS + " text" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," + // New
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_GIFT + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," + // New
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_GIFT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 8:
                // Case 8 rebuilds wishlist, cart and gift through tmp_ copies. The wishlist loses
                // product_image_url_small, while cart and gift switch from a small image column to
                // product_image_url.
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE " + TABLE_WISHLIST + " RENAME TO tmp_" + TABLE_WISHLIST + ";");
                    db.execSQL("ALTER TABLE " + TABLE_SHOPPINGCART + " RENAME TO tmp_" + TABLE_SHOPPINGCART + ";");
                    db.execSQL("ALTER TABLE " + TABLE_GIFT + " RENAME TO tmp_" + TABLE_GIFT + ";");

                    db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_RELATED_PRODUCT_IDS + " text" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," + // New
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_GIFT + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_GIFT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," + // New
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    // Wishlist rows keep every column that survives, including their timestamps;
                    // only the small image URL is left behind.
                    db.execSQL("INSERT INTO " + TABLE_WISHLIST + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_RELATED_PRODUCT_IDS + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_RELATED_PRODUCT_IDS + " " +
                            "FROM tmp_" + TABLE_WISHLIST + ";"
                    );
                    // Cart copy in which the old product_image_url_small is the only source column
                    // with a different name. It is written into the new product_image_url column.
                    db.execSQL("INSERT INTO " + TABLE_SHOPPINGCART + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + " " +
                            "FROM tmp_" + TABLE_SHOPPINGCART + ";"
                    );
                    // Gift rows get the same treatment: the old small image URL lands in
                    // product_image_url and the gift id is kept.
                    db.execSQL("INSERT INTO " + TABLE_GIFT + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_GIFT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_GIFT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + " " +
                            "FROM tmp_" + TABLE_GIFT + ";"
                    );

                    // Drops the three tmp_ copies once all three inserts have finished reading
                    // them.
                    db.execSQL("DROP TABLE tmp_" + TABLE_WISHLIST + ";");
                    db.execSQL("DROP TABLE tmp_" + TABLE_SHOPPINGCART + ";");
                    db.execSQL("DROP TABLE tmp_" + TABLE_GIFT + ";");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 9:
                // Case 9 rewrites option-id JSON into an array of strings. Take [12,34]: stripping
                // double quotes leaves [12,34]; then ] becomes "] giving [12,34"]; [ becomes ["
                // giving ["12,34"]; and each comma becomes "," giving ["12","34"]. An already
                // quoted ["12","34"] loses its quotes first, so both forms end with the same text.
                db.beginTransaction();
                try {
                    db.execSQL("UPDATE " + TABLE_SHOPPINGCART + " SET " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = REPLACE(REPLACE(REPLACE(REPLACE(" + KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", '\"', ''), ']', '\"]'), '[', '[\"'), ',', '\",\"');"
                    );
                    // Same rewrite for gift rows, so gift and cart options share one text format
                    // for the WHERE comparisons.
                    db.execSQL("UPDATE " + TABLE_GIFT + " SET " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = REPLACE(REPLACE(REPLACE(REPLACE(" + KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", '\"', ''), ']', '\"]'), '[', '[\"'), ',', '\",\"');"
                    );
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 10:
                // Case 10 creates recently viewed with only id, timestamp and product id. Case 14
                // later drops and recreates it.
                db.beginTransaction();
                try {
                    db.execSQL("CREATE TABLE " + TABLE_RECENTLY_VIEWED + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text" +
                            ");"
                    );
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 11:
                // Case 11 shrinks the wishlist to id, timestamp and product id. Rows and their
                // timestamps are kept, but every other column's data is dropped.
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE " + TABLE_WISHLIST + " RENAME TO tmp_" + TABLE_WISHLIST + ";");

                    db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text" +
                            ");"
                    );

                    db.execSQL("INSERT INTO " + TABLE_WISHLIST + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + " " +
                            "FROM tmp_" + TABLE_WISHLIST + ";"
                    );

                    db.execSQL("DROP TABLE tmp_" + TABLE_WISHLIST + ";");

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 12:
                // Case 12 creates the cache table. Case 14 later drops and recreates it with the
                // same columns, discarding any cached data.
                db.beginTransaction();
                try {
                    db.execSQL("CREATE TABLE " + TABLE_CACHE + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_CACHE_NAME + " text," +
                            KEY_CACHE_BODY + " blob" +
                            ");"
                    );
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            // Case 13 rewrites cart and gift rows in Java instead of plain SQL. For each row it
            // removes every option id equal to -1001, turns a variant id equal to -1002 into an
            // empty string, and re-sorts the options through toJson. Both tables are then emptied
            // and refilled from the collected VALUES tuples.
            case 13:
                // All reading happens here, before the transaction opens, into two StringBuilders.
                // Both cursors are closed before the tables are emptied below.
                Cursor cursor;
                StringBuilder giftRows = new StringBuilder();
                StringBuilder shoppingCartRows = new StringBuilder();
                // One list is reused for every row: it is cleared, filled from that row's JSON,
                // stripped, and serialized back. toJson also sorts it on the way out.
                ArrayList<String> optionsIds = new ArrayList<>();
                cursor = db.query(TABLE_GIFT, null, null, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            optionsIds.clear();
                            // A null options column falls back to the JSON of an empty list, so
                            // jsonToValueList gets [] and not null.
                            optionsIds.addAll(jsonToValueList(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_IDS), toJson(new ArrayList<>()))));
                            while (optionsIds.remove("-1001")) ;
                            // Builds one parenthesised tuple per row. Text values sit in single
                            // quotes with each quote doubled, the SQL escape, so O'Neil becomes
                            // 'O''Neil'. Null columns fall back to "0" for ids, prices and tax,
                            // and to an empty string for the other text. Timestamp and quantity
                            // are appended unquoted from getInt.
                            giftRows.append("(")
                                    .append(cursor.getInt(cursor.getColumnIndex(KEY_DATE_TIME_MS)))
                                    .append(",'").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_ID), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_GIFT_ID), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_NAME), "").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_BRAND), "").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_PRICE), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_PRICE_EX), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE_EX), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL), "").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_ID), "").equals("-1002") ? "" : getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_ID), "").replace("'", "''"))
                                    .append("','").append(toJson(optionsIds).replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_TAX_RATE), "0").replace("'", "''"))
                                    .append("',").append(cursor.getInt(cursor.getColumnIndex(KEY_PRODUCT_QUANTITY)))
                                    .append("),");
                        } while (cursor.moveToNext());
                        // lastIndexOf finds the comma written after the final tuple, so (a),(b),
                        // becomes (a),(b); ready for the VALUES clause. This sits inside the
                        // moveToFirst branch, so an empty table leaves the builder empty.
                        giftRows.deleteCharAt(giftRows.lastIndexOf(",")).append(";");
                    }
                    cursor.close();
                }
                // Same pass over cart rows, which also carry the option-values JSON. That column
                // falls back to an empty JSON list when null.
                cursor = db.query(TABLE_SHOPPINGCART, null, null, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            optionsIds.clear();
                            optionsIds.addAll(jsonToValueList(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_IDS), toJson(new ArrayList<>()))));
                            while (optionsIds.remove("-1001")) ;
                            // Same tuple layout as for gifts, minus the gift id and plus the
                            // option values, in the column order of the cart INSERT below.
                            shoppingCartRows.append("(")
                                    .append(cursor.getInt(cursor.getColumnIndex(KEY_DATE_TIME_MS)))
                                    .append(",'").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_ID), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_NAME), "").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_BRAND), "").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_PRICE), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_PRICE_EX), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE_EX), "0").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL), "").replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_ID), "").equals("-1002") ? "" : getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_ID), "").replace("'", "''"))
                                    .append("','").append(toJson(optionsIds).replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_VALUES), toJson(new ArrayList<>())).replace("'", "''"))
                                    .append("','").append(getStringOrDefault(cursor, cursor.getColumnIndex(KEY_PRODUCT_TAX_RATE), "0").replace("'", "''"))
                                    .append("',").append(cursor.getInt(cursor.getColumnIndex(KEY_PRODUCT_QUANTITY)))
                                    .append("),");
                        } while (cursor.moveToNext());
                        // Replaces the trailing comma with a semicolon, as for the gift rows. It
                        // runs only when at least one cart row was read.
                        shoppingCartRows.deleteCharAt(shoppingCartRows.lastIndexOf(",")).append(";");
                    }
                    cursor.close();
                }
                // Both deletes and inserts share one transaction, so a failure keeps the old rows.
                // Each INSERT runs only when its builder holds tuples, because VALUES with nothing
                // after it is not valid SQL. Rows get new autoincrement ids.
                db.beginTransaction();
                try {
                    db.execSQL("DELETE FROM " + TABLE_GIFT + ";");
                    db.execSQL("DELETE FROM " + TABLE_SHOPPINGCART + ";");
                    if (giftRows.length() != 0) {
                        // Column order here must match the value order appended in the gift loop,
                        // since the tuples are positional.
                        db.execSQL("INSERT INTO " + TABLE_GIFT + " (" +
                                KEY_DATE_TIME_MS + ", " +
                                KEY_PRODUCT_ID + ", " +
                                KEY_PRODUCT_GIFT_ID + ", " +
                                KEY_PRODUCT_NAME + ", " +
                                KEY_PRODUCT_BRAND + ", " +
                                KEY_PRODUCT_PRICE + ", " +
                                KEY_PRODUCT_PRICE_EX + ", " +
                                KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                                KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                                KEY_PRODUCT_IMAGE_URL + ", " +
                                KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                                KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                                KEY_PRODUCT_TAX_RATE + ", " +
                                KEY_PRODUCT_QUANTITY + ") " +
                                "VALUES " + giftRows.toString());
                    }
                    if (shoppingCartRows.length() != 0) {
                        // Column order must match the cart tuples: timestamp, id, name, brand,
                        // four prices, image URL, variant, option ids, option values, tax,
                        // quantity.
                        db.execSQL("INSERT INTO " + TABLE_SHOPPINGCART + " (" +
                                KEY_DATE_TIME_MS + ", " +
                                KEY_PRODUCT_ID + ", " +
                                KEY_PRODUCT_NAME + ", " +
                                KEY_PRODUCT_BRAND + ", " +
                                KEY_PRODUCT_PRICE + ", " +
                                KEY_PRODUCT_PRICE_EX + ", " +
                                KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                                KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                                KEY_PRODUCT_IMAGE_URL + ", " +
                                KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                                KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                                KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                                KEY_PRODUCT_TAX_RATE + ", " +
                                KEY_PRODUCT_QUANTITY + ") " +
                                "VALUES " + shoppingCartRows.toString());
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 14:
                // Case 14 drops cache and recently viewed, discarding their contents, and
                // recreates both. It rebuilds cart and gift through tmp_ copies to add
                // product_selected_variant_image_url.
                db.beginTransaction();
                try {
                    db.execSQL("DROP TABLE " + TABLE_CACHE + ";");
                    db.execSQL("DROP TABLE " + TABLE_RECENTLY_VIEWED + ";");
                    db.execSQL("ALTER TABLE " + TABLE_SHOPPINGCART + " RENAME TO tmp_" + TABLE_SHOPPINGCART + ";");
                    db.execSQL("ALTER TABLE " + TABLE_GIFT + " RENAME TO tmp_" + TABLE_GIFT + ";");

                    db.execSQL("CREATE TABLE " + TABLE_CACHE + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_CACHE_NAME + " text," +
                            KEY_CACHE_BODY + " blob" +
                            ");"
                    );
                    // Recently viewed becomes a full product snapshot with prices and one image
                    // URL instead of a bare id list.
                    db.execSQL("CREATE TABLE " + TABLE_RECENTLY_VIEWED + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + " text," + // New, filled from the old KEY_PRODUCT_IMAGE_URL
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_GIFT + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_GIFT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + " text," + // New, filled from the old KEY_PRODUCT_IMAGE_URL
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );

                    // The old product_image_url feeds the new selected-variant image column, and
                    // product_image_url itself is absent from the column list. Migrated cart rows
                    // therefore carry a null product_image_url.
                    db.execSQL("INSERT INTO " + TABLE_SHOPPINGCART + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + " " +
                            "FROM tmp_" + TABLE_SHOPPINGCART + ";"
                    );
                    // Gift rows are moved the same way: the old image URL becomes the
                    // selected-variant image and product_image_url stays null.
                    db.execSQL("INSERT INTO " + TABLE_GIFT + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_GIFT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_GIFT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + " " +
                            "FROM tmp_" + TABLE_GIFT + ";"
                    );

                    // Drops the tmp_ copies of cart and gift after both copies have read them.
                    db.execSQL("DROP TABLE tmp_" + TABLE_SHOPPINGCART + ";");
                    db.execSQL("DROP TABLE tmp_" + TABLE_GIFT + ";");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 15:
                // Case 15 rebuilds recently viewed and cart to add product_category, and the
                // wishlist to add remote_product_id. Existing rows get null in each new column.
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE " + TABLE_RECENTLY_VIEWED + " RENAME TO tmp_" + TABLE_RECENTLY_VIEWED + ";");
                    db.execSQL("ALTER TABLE " + TABLE_SHOPPINGCART + " RENAME TO tmp_" + TABLE_SHOPPINGCART + ";");
                    db.execSQL("ALTER TABLE " + TABLE_WISHLIST + " RENAME TO tmp_" + TABLE_WISHLIST + ";");

                    db.execSQL("CREATE TABLE " + TABLE_RECENTLY_VIEWED + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_CATEGORY + " text," + // New
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_CATEGORY + " text," + // New
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_REMOTE_PRODUCT_ID + " text" + // New
                            ");"
                    );

                    // Carries every old recently-viewed column across; category is not in the
                    // list, so it is null for these rows.
                    db.execSQL("INSERT INTO " + TABLE_RECENTLY_VIEWED + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + " " +
                            "FROM tmp_" + TABLE_RECENTLY_VIEWED + ";"
                    );
                    // Cart rows keep all their earlier columns; only the new category stays null.
                    db.execSQL("INSERT INTO " + TABLE_SHOPPINGCART + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + " " +
                            "FROM tmp_" + TABLE_SHOPPINGCART + ";"
                    );
                    // Only timestamp and product id are copied, so remote_product_id is null for
                    // every migrated wishlist row.
                    db.execSQL("INSERT INTO " + TABLE_WISHLIST + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + " " +
                            "FROM tmp_" + TABLE_WISHLIST + ";"
                    );

                    // Drops all three tmp_ copies once the inserts above have read them.
                    db.execSQL("DROP TABLE tmp_" + TABLE_RECENTLY_VIEWED + ";");
                    db.execSQL("DROP TABLE tmp_" + TABLE_SHOPPINGCART + ";");
                    db.execSQL("DROP TABLE tmp_" + TABLE_WISHLIST + ";");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 16:
                // Case 16 rebuilds the wishlist back to id, timestamp and product id. The remote
                // id column and its values are dropped.
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE " + TABLE_WISHLIST + " RENAME TO tmp_" + TABLE_WISHLIST + ";");

                    db.execSQL("CREATE TABLE " + TABLE_WISHLIST + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text" +
                            ");"
                    );

                    db.execSQL("INSERT INTO " + TABLE_WISHLIST + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + " " +
                            "FROM tmp_" + TABLE_WISHLIST + ";"
                    );

                    db.execSQL("DROP TABLE tmp_" + TABLE_WISHLIST + ";");

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 17:
                // Case 17 adds product_image_url_small to cart, gift and recently viewed through
                // tmp_ copies, keeping every existing column.
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE " + TABLE_SHOPPINGCART + " RENAME TO tmp_" + TABLE_SHOPPINGCART + ";");
                    db.execSQL("ALTER TABLE " + TABLE_GIFT + " RENAME TO tmp_" + TABLE_GIFT + ";");
                    db.execSQL("ALTER TABLE " + TABLE_RECENTLY_VIEWED + " RENAME TO tmp_" + TABLE_RECENTLY_VIEWED + ";");

                    db.execSQL("CREATE TABLE " + TABLE_SHOPPINGCART + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_CATEGORY + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," + // New
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_GIFT + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_GIFT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text," + // New
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + " text," +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + " text," +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + " text," +
                            KEY_PRODUCT_TAX_RATE + " text," +
                            KEY_PRODUCT_QUANTITY + " integer" +
                            ");"
                    );
                    db.execSQL("CREATE TABLE " + TABLE_RECENTLY_VIEWED + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_CATEGORY + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text" + // New
                            ");"
                    );

                    // product_image_url appears twice in the SELECT. Each migrated cart row
                    // therefore gets its existing image URL copied into the new small-image column
                    // too.
                    db.execSQL("INSERT INTO " + TABLE_SHOPPINGCART + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_CATEGORY + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_CATEGORY + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_VALUES + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + " " +
                            "FROM tmp_" + TABLE_SHOPPINGCART + ";"
                    );
                    // Gift rows get the same duplicated image URL for the new small column.
                    db.execSQL("INSERT INTO " + TABLE_GIFT + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_GIFT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_GIFT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_IMG_URL + ", " +
                            KEY_PRODUCT_SELECTED_VARIANT_ID + ", " +
                            KEY_PRODUCT_SELECTED_OPTIONS_IDS + ", " +
                            KEY_PRODUCT_TAX_RATE + ", " +
                            KEY_PRODUCT_QUANTITY + " " +
                            "FROM tmp_" + TABLE_GIFT + ";"
                    );
                    // Recently viewed rows likewise copy product_image_url into both image
                    // columns.
                    db.execSQL("INSERT INTO " + TABLE_RECENTLY_VIEWED + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_CATEGORY + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_CATEGORY + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL + " " +
                            "FROM tmp_" + TABLE_RECENTLY_VIEWED + ";"
                    );

                    // Drops the tmp_ copies of the three rebuilt tables after their rows were
                    // copied.
                    db.execSQL("DROP TABLE tmp_" + TABLE_SHOPPINGCART + ";");
                    db.execSQL("DROP TABLE tmp_" + TABLE_GIFT + ";");
                    db.execSQL("DROP TABLE tmp_" + TABLE_RECENTLY_VIEWED + ";");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 18:
                // Case 18 creates the search history table. It holds no rows until something
                // inserts into it.
                db.beginTransaction();
                try {
                    db.execSQL("CREATE TABLE " + TABLE_SEARCH_HISTORY + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_SEARCH_INPUT + " text" +
                            ");"
                    );
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 19:
                // Case 19 creates the view-counter table with the same layout onCreate uses.
                db.beginTransaction();
                try {
                    db.execSQL("CREATE TABLE " + TABLE_VIEWED_IDS + " (" +
                            KEY_ID + " integer primary key autoincrement," +
                            KEY_VIEWED_ID + " text," +
                            KEY_VIEWED_TYPE + " integer," +
                            KEY_VIEWED_TIMES + " integer" +
                            ");"
                    );
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

            case 20:
                // Case 20 adds label name and colour to recently viewed. The copy leaves both null
                // for existing rows, and getRecentlyViewedProducts passes those nulls into
                // Product.
                db.beginTransaction();
                try {
                    db.execSQL("ALTER TABLE " + TABLE_RECENTLY_VIEWED + " RENAME TO tmp_" + TABLE_RECENTLY_VIEWED + ";");

                    db.execSQL("CREATE TABLE " + TABLE_RECENTLY_VIEWED + " (" +
                            KEY_ID + " integer PRIMARY KEY AUTOINCREMENT," +
                            KEY_DATE_TIME_MS + " integer," +
                            KEY_PRODUCT_ID + " text," +
                            KEY_PRODUCT_NAME + " text," +
                            KEY_PRODUCT_BRAND + " text," +
                            KEY_PRODUCT_CATEGORY + " text," +
                            KEY_PRODUCT_LABEL_NAME + " text," +
                            KEY_PRODUCT_LABEL_COLOR + " text," +
                            KEY_PRODUCT_PRICE + " text," +
                            KEY_PRODUCT_PRICE_EX + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE + " text," +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + " text," +
                            KEY_PRODUCT_IMAGE_URL + " text," +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " text" +
                            ");"
                    );

                    db.execSQL("INSERT INTO " + TABLE_RECENTLY_VIEWED + " (" +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_CATEGORY + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + ") " +
                            "SELECT " +
                            KEY_DATE_TIME_MS + ", " +
                            KEY_PRODUCT_ID + ", " +
                            KEY_PRODUCT_NAME + ", " +
                            KEY_PRODUCT_BRAND + ", " +
                            KEY_PRODUCT_CATEGORY + ", " +
                            KEY_PRODUCT_PRICE + ", " +
                            KEY_PRODUCT_PRICE_EX + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE + ", " +
                            KEY_PRODUCT_ORIGINAL_PRICE_EX + ", " +
                            KEY_PRODUCT_IMAGE_URL + ", " +
                            KEY_PRODUCT_IMAGE_URL_SMALL + " " +
                            "FROM tmp_" + TABLE_RECENTLY_VIEWED + ";"
                    );

                    db.execSQL("DROP TABLE tmp_" + TABLE_RECENTLY_VIEWED + ";");

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
        }
    }

    // endregion

    // region Utils

    public static String getStringOrDefault(Cursor cursor, final int rowId, final String defString) {
        // Reads a column as text, returning defString when the value is SQL NULL or when getString
        // throws. A throw can come from a column index of -1, which getColumnIndex returns for a
        // missing column. The parameter named rowId is used as a column index.
        String nullable;
        try {
            nullable = cursor.getString(rowId);
        } catch (Exception ex) {
            // The exception is reported to Crashlytics and printed, then swallowed, so case 13
            // keeps going with the default instead of aborting the upgrade.
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
            nullable = null;
        }
        // With a NULL cell and defString "0", the result is "0"; a stored value is returned as is.
        return nullable == null ? defString : nullable;
    }

    public static String toJson(final ArrayList<String> ids) {
        // Sorts the caller's own list in place, so the argument is reordered after the call.
        // Sorting is lexicographic on strings, so ["9","10"] becomes ["10","9"]. Equal collections
        // of ids thus always give identical JSON text, which the exact-match WHERE clauses in the
        // cart and gift methods depend on.
        Collections.sort(ids);
        return new Gson().toJson(ids);
    }

    public static ArrayList<String> jsonToValueList(final String json) {
        // Parses a JSON array into an ArrayList of strings, using the type held in
        // StringCollectionToken's type field. Gson returns null for a null input, so callers
        // reading a NULL column get null back.
        return new Gson().fromJson(json, new StringCollectionToken().type);
    }

    public static ArrayList<Long> jsonToIdList(final String json) {
        // Same as jsonToValueList but with LongCollectionToken's type, so array elements become
        // Long values.
        return new Gson().fromJson(json, new LongCollectionToken().type);
    }

    // endregion

    // region Gifts

    public final synchronized void removeGift(final CartItem item) {
        // Deletes every gift row matching product id, variant id and sorted option-id JSON. Option
        // order in the item does not matter, but the variant id must match the stored text
        // exactly, including case.
        final SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_GIFT, KEY_PRODUCT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_VARIANT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = ?",
                new String[]{String.valueOf(item.getId()), item.getSelectedVariantId(), toJson(item.getSelectedOptionsIds())});
        OptionalModuleUtils.warmUpFirst();
        db.close();
    }

    public final synchronized void clearGifts() {
        // Removes all gift rows without touching the cart.
        final SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_GIFT, null, null);
        OptionalModuleUtils.warmUpFirst();
        db.close();
    }

    public final synchronized ArrayList<CartItem> getGifts() {
        // Returns every gift row as a CartItem, newest first; the result is empty when the table
        // or cursor is empty.
        final ArrayList<CartItem> array = new ArrayList<>();
        final SQLiteDatabase db = getReadableDatabase();
        // No selection arguments, so every gift row is read, ordered by timestamp descending.
        final Cursor cursor = db.query(TABLE_GIFT, null, null, null, null, null, KEY_DATE_TIME_MS + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // The gift table has no category or option values, so an empty string and an
                    // empty list stand in for them. Prices and tax stored as text are turned back
                    // into doubles by getDouble.
                    final CartItem item = new CartItem(
                            cursor.getLong(cursor.getColumnIndex(KEY_PRODUCT_ID)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_NAME)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_BRAND)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE_EX)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE_EX)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL_SMALL)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_TAX_RATE)),
                            "",
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_ID)),
                            jsonToValueList(cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_IDS))),
                            new ArrayList<String>(),
                            cursor.getInt(cursor.getColumnIndex(KEY_PRODUCT_QUANTITY)));
                    // Marks the item as a gift and attaches its gift id, which the plain CartItem
                    // constructor does not take.
                    item.setGift(true);
                    item.setGiftId(cursor.getLong(cursor.getColumnIndex(KEY_PRODUCT_GIFT_ID)));
                    array.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return array;
    }

    /**
     * Inserts a new gift row on every call. No existing row with the same product, variant and
     * options is looked up first.
     */
    public final synchronized void addGiftItem(final CartItem item) {
        // Insert product
        final ContentValues values = new ContentValues();
        final SQLiteDatabase DB = getWritableDatabase();

        values.put(KEY_DATE_TIME_MS, System.currentTimeMillis());
        values.put(KEY_PRODUCT_ID, item.getId());
        values.put(KEY_PRODUCT_GIFT_ID, item.getGiftId());
        values.put(KEY_PRODUCT_NAME, item.getName());
        values.put(KEY_PRODUCT_BRAND, item.getBrand());
        values.put(KEY_PRODUCT_PRICE, item.getPriceInclVat());
        values.put(KEY_PRODUCT_PRICE_EX, item.getPriceExclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE, item.getOriginalPriceInclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE_EX, item.getOriginalPriceExclVat());
        values.put(KEY_PRODUCT_IMAGE_URL, item.getImgUrl());
        values.put(KEY_PRODUCT_IMAGE_URL_SMALL, item.getImgUrlSmall());
        // Picks the stored variant image. The first variant whose id equals the selected id,
        // ignoring case, ends the loop, and its small image is parsed if it has an image.
        Uri imgUrl = null;
        if (item.getVariants() != null && !item.getVariants().isEmpty()) {
            for (final Product2.ProductVariant variant : item.getVariants()) {
                if (item.getSelectedVariantId().equalsIgnoreCase(variant.getId())) {
                    if (variant.getImage() != null) {
                        imgUrl = UrlUtils.parseUri(variant.getImage().getImgS());
                    }
                    break;
                }
            }
        }
        // Falls back to the item's small image URL when no variant matched, the match had no
        // image, or parseUri gave null. An empty string is stored when that also gives null.
        if (imgUrl == null) {
            imgUrl = UrlUtils.parseUri(item.getImgUrlSmall());
        }
        values.put(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL, imgUrl == null ? "" : imgUrl.toString());
        values.put(KEY_PRODUCT_SELECTED_VARIANT_ID, item.getSelectedVariantId());
        // toJson sorts the item's option list in place, so removeGift can find this row with the
        // options in any order.
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_IDS, toJson(item.getSelectedOptionsIds()));
        values.put(KEY_PRODUCT_TAX_RATE, item.getTaxRateManually());
        values.put(KEY_PRODUCT_QUANTITY, item.getQuantity());

        DB.insert(TABLE_GIFT, null, values);
        OptionalModuleUtils.warmUpFirst();
        DB.close();
    }

    // endregion

    // region Cart

    public final synchronized int getShoppingCartQuantity() {
        // Adds up the quantity column over every cart row instead of counting rows. Two rows
        // holding 2 and 3 give 5, and an empty table gives 0.
        int quantity = 0;
        final SQLiteDatabase db = getReadableDatabase();
        // Only product id and quantity are fetched, since nothing else is needed for the sum.
        final Cursor cursor = db.query(TABLE_SHOPPINGCART, new String[]{KEY_PRODUCT_ID, KEY_PRODUCT_QUANTITY}, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    quantity += cursor.getInt(cursor.getColumnIndex(KEY_PRODUCT_QUANTITY));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return quantity;
    }

    public final synchronized ArrayList<CartItem> getShoppingCartItems() {
        // Returns every cart row as a CartItem, newest first, with the option ids and values
        // decoded from their JSON text.
        final ArrayList<CartItem> array = new ArrayList<>();
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(TABLE_SHOPPINGCART, null, null, null, null, null, KEY_DATE_TIME_MS + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    array.add(new CartItem(
                            cursor.getLong(cursor.getColumnIndex(KEY_PRODUCT_ID)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_NAME)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_BRAND)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE_EX)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE_EX)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL_SMALL)),
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_TAX_RATE)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_CATEGORY)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_ID)),
                            jsonToValueList(cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_IDS))),
                            jsonToValueList(cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_VALUES))),
                            cursor.getInt(cursor.getColumnIndex(KEY_PRODUCT_QUANTITY)))
                    );
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return array;
    }

    /**
     * Returns the first cart row matching all three key parts, or null when none does. The option
     * list passes through toJson, so it is sorted in place, and ["9","3"] matches a row stored as
     * ["3","9"]. With no ORDER BY, which duplicate is returned when several rows match is not
     * fixed.
     */
    public final synchronized CartItem findCartItem(final long productId, final String selectedVariantId, final ArrayList<String> selectedOptionsIds) {
        CartItem item = null;
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(TABLE_SHOPPINGCART, null,
                KEY_PRODUCT_ID + " = ? AND " +
                        KEY_PRODUCT_SELECTED_VARIANT_ID + " = ? AND " +
                        KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = ?",
                new String[]{String.valueOf(productId), selectedVariantId, toJson(selectedOptionsIds)},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                item = new CartItem(
                        cursor.getLong(cursor.getColumnIndex(KEY_PRODUCT_ID)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_NAME)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_BRAND)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE_EX)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE_EX)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL_SMALL)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_TAX_RATE)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_CATEGORY)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_ID)),
                        jsonToValueList(cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_IDS))),
                        jsonToValueList(cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_VALUES))),
                        cursor.getInt(cursor.getColumnIndex(KEY_PRODUCT_QUANTITY)));
            }
            cursor.close();
        }
        db.close();
        return item;
    }

    public final synchronized CartItem findCartItemById(final long productId) {
        // Matches on product id alone, so a product in the cart under any variant or options
        // combination can be returned. Null means the product is not in the cart at all.
        CartItem item = null;
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(TABLE_SHOPPINGCART, null,
                KEY_PRODUCT_ID + " = ?",
                new String[]{String.valueOf(productId)},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                item = new CartItem(
                        cursor.getLong(cursor.getColumnIndex(KEY_PRODUCT_ID)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_NAME)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_BRAND)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE_EX)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE_EX)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL_SMALL)),
                        cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_TAX_RATE)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_CATEGORY)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL)),
                        cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_VARIANT_ID)),
                        jsonToValueList(cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_IDS))),
                        jsonToValueList(cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_SELECTED_OPTIONS_VALUES))),
                        cursor.getInt(cursor.getColumnIndex(KEY_PRODUCT_QUANTITY)));
            }
            cursor.close();
        }
        db.close();
        return item;
    }

    /**
     * Logs add_to_cart before writing, then inserts a new cart row for a product with no chosen
     * variant. The row stores an empty variant id, empty JSON lists for option ids and values, and
     * a tax rate of 0.0. Later lookups of this row must therefore pass "" and an empty list.
     */
    public final synchronized void addSummaryToCart(final int quantity, final Product summary) {
        // Log analytics event
        final Bundle b = new Bundle();
        b.putString("item_id", String.valueOf(summary.getId()));
        b.putString("item_name", summary.getName());
        b.putString("item_brand_name", summary.getBrand());
        b.putString("item_category_name", summary.getCategoryName());
        AnalyticsLogger.logEvent(context, "add_to_cart", b);

        // Insert product
        final ContentValues values = new ContentValues();
        final SQLiteDatabase DB = getWritableDatabase();

        values.put(KEY_DATE_TIME_MS, System.currentTimeMillis());
        values.put(KEY_PRODUCT_ID, summary.getId());
        values.put(KEY_PRODUCT_NAME, summary.getName());
        values.put(KEY_PRODUCT_BRAND, summary.getBrand());
        values.put(KEY_PRODUCT_CATEGORY, summary.getCategoryName());
        values.put(KEY_PRODUCT_PRICE, summary.getPriceInclVat());
        values.put(KEY_PRODUCT_PRICE_EX, summary.getPriceExclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE, summary.getOriginalPriceInclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE_EX, summary.getOriginalPriceExclVat());
        values.put(KEY_PRODUCT_IMAGE_URL, summary.getImgUrl());
        values.put(KEY_PRODUCT_IMAGE_URL_SMALL, summary.getImgUrlSmall());
        // With no variant chosen, the product's own small image doubles as the selected-variant
        // image.
        values.put(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL, summary.getImgUrlSmall());
        values.put(KEY_PRODUCT_SELECTED_VARIANT_ID, "");
        // toJson of an empty list gives [], the same text findCartItem produces for an empty
        // options list.
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_IDS, toJson(new ArrayList<>()));
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_VALUES, toJson(new ArrayList<>()));
        values.put(KEY_PRODUCT_TAX_RATE, 0.0);
        values.put(KEY_PRODUCT_QUANTITY, quantity);

        DB.insert(TABLE_SHOPPINGCART, null, values);
        OptionalModuleUtils.warmUpFirst();
        DB.close();
    }

    /**
     * Logs add_to_cart, then inserts a new row built from a Product2 and the caller's chosen
     * variant, options, tax rate and quantity. Product, variant and options are not checked
     * against each other, and no existing row is looked up.
     */
    public final synchronized void addConfigurableToCart(final Product2 configurable, final String selectedVariantId, final ArrayList<String> selectedOptionsIds, final ArrayList<String> selectedOptionsValues, final double taxRate, final int quantity) {
        // Log analytics event
        final Bundle b = new Bundle();
        b.putString("item_id", String.valueOf(configurable.getId()));
        b.putString("item_name", configurable.getName());
        b.putString("item_brand_name", configurable.getBrand());

        // getRandomProductCategory is called once and reused, so the analytics event and the
        // stored row carry the same category name. A null category is omitted from the event and
        // stored as an empty string.
        final Product2.ProductCategory category = configurable.getRandomProductCategory();
        if (category != null) {
            b.putString("item_category_name", category.getName());
        }
        AnalyticsLogger.logEvent(context, "add_to_cart", b);

        // Insert product
        final ContentValues values = new ContentValues();
        final SQLiteDatabase DB = getWritableDatabase();

        values.put(KEY_DATE_TIME_MS, System.currentTimeMillis());
        values.put(KEY_PRODUCT_ID, configurable.getId());
        values.put(KEY_PRODUCT_NAME, configurable.getName());
        values.put(KEY_PRODUCT_BRAND, configurable.getBrand());
        values.put(KEY_PRODUCT_CATEGORY, category == null ? "" : category.getName());
        values.put(KEY_PRODUCT_PRICE, configurable.getPriceInclVat());
        values.put(KEY_PRODUCT_PRICE_EX, configurable.getPriceExclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE, configurable.getOriginalPriceInclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE_EX, configurable.getOriginalPriceExclVat());
        // Only the first image of the product is used for the large and small URLs. Both stay
        // empty strings when the product has no images.
        String imgUrl = "";
        String imgUrlSmall = "";
        if (configurable.getImages() != null && !configurable.getImages().isEmpty()) {
            imgUrl = configurable.getImages().get(0).getImgUrl();
            imgUrlSmall = configurable.getImages().get(0).getImgUrlSmall();
        }
        values.put(KEY_PRODUCT_IMAGE_URL, imgUrl);
        values.put(KEY_PRODUCT_IMAGE_URL_SMALL, imgUrlSmall);
        // The first variant whose id equals selectedVariantId, ignoring case, ends the loop; its
        // image, if any, supplies the selected-variant URL.
        Uri imgSelectedVariantUrl = null;
        if (configurable.getVariants() != null && !configurable.getVariants().isEmpty()) {
            for (final Product2.ProductVariant variant : configurable.getVariants()) {
                if (selectedVariantId.equalsIgnoreCase(variant.getId())) {
                    if (variant.getImage() != null) {
                        imgSelectedVariantUrl = UrlUtils.parseUri(variant.getImage().getImgS());
                    }
                    break;
                }
            }
        }
        // Unlike the other writers, the small image is parsed only when it is non-empty. A product
        // with no variant image and no images therefore stores an empty string.
        if (imgSelectedVariantUrl == null && !imgUrlSmall.isEmpty()) {
            imgSelectedVariantUrl = UrlUtils.parseUri(imgUrlSmall);
        }
        values.put(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL, imgSelectedVariantUrl == null ? "" : imgSelectedVariantUrl.toString());
        values.put(KEY_PRODUCT_SELECTED_VARIANT_ID, selectedVariantId);
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_IDS, toJson(selectedOptionsIds));
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_VALUES, toJson(selectedOptionsValues));
        values.put(KEY_PRODUCT_TAX_RATE, taxRate);
        values.put(KEY_PRODUCT_QUANTITY, quantity);

        DB.insert(TABLE_SHOPPINGCART, null, values);
        OptionalModuleUtils.warmUpFirst();
        DB.close();
    }

    /**
     * Logs add_to_cart and inserts a new row. Name, brand, category, prices and images come from
     * summary, while the variant list searched for the image comes from the separate
     * ProductSummary argument.
     */
    public final synchronized void addVariantToCart(final Product summary, final PromotionsResponse.ProductSummary variant, final String selectedVariantId, final ArrayList<String> selectedOptionsIds, final ArrayList<String> selectedOptionsValues, final double taxRate, final int quantity) {
        // Log analytics event
        final Bundle b = new Bundle();
        b.putString("item_id", String.valueOf(summary.getId()));
        b.putString("item_name", summary.getName());
        b.putString("item_brand_name", summary.getBrand());
        b.putString("item_category_name", summary.getCategoryName());
        AnalyticsLogger.logEvent(context, "add_to_cart", b);

        // Insert product
        final ContentValues values = new ContentValues();
        final SQLiteDatabase DB = getWritableDatabase();

        values.put(KEY_DATE_TIME_MS, System.currentTimeMillis());
        values.put(KEY_PRODUCT_ID, summary.getId());
        values.put(KEY_PRODUCT_NAME, summary.getName());
        values.put(KEY_PRODUCT_BRAND, summary.getBrand());
        values.put(KEY_PRODUCT_CATEGORY, summary.getCategoryName());
        values.put(KEY_PRODUCT_PRICE, summary.getPriceInclVat());
        values.put(KEY_PRODUCT_PRICE_EX, summary.getPriceExclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE, summary.getOriginalPriceInclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE_EX, summary.getOriginalPriceExclVat());
        values.put(KEY_PRODUCT_IMAGE_URL, summary.getImgUrl());
        values.put(KEY_PRODUCT_IMAGE_URL_SMALL, summary.getImgUrlSmall());
        // Searches the ProductSummary's variants for the selected id, ignoring case, and stops at
        // the first match.
        Uri imgUrl = null;
        if (variant.getVariants() != null && !variant.getVariants().isEmpty()) {
            for (final Product2.ProductVariant productVariant : variant.getVariants()) {
                if (selectedVariantId.equalsIgnoreCase(productVariant.getId())) {
                    if (productVariant.getImage() != null) {
                        imgUrl = UrlUtils.parseUri(productVariant.getImage().getImgS());
                    }
                    break;
                }
            }
        }
        // Falls back to summary's small image when no variant image was found or parsing gave
        // null. An empty string is stored if that too gives null.
        if (imgUrl == null) {
            imgUrl = UrlUtils.parseUri(summary.getImgUrlSmall());
        }
        values.put(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL, imgUrl == null ? "" : imgUrl.toString());
        values.put(KEY_PRODUCT_SELECTED_VARIANT_ID, selectedVariantId);
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_IDS, toJson(selectedOptionsIds));
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_VALUES, toJson(selectedOptionsValues));
        values.put(KEY_PRODUCT_TAX_RATE, taxRate);
        values.put(KEY_PRODUCT_QUANTITY, quantity);

        DB.insert(TABLE_SHOPPINGCART, null, values);
        OptionalModuleUtils.warmUpFirst();
        DB.close();
    }

    /**
     * Logs add_to_cart and inserts a copy of an existing CartItem, always as a new row. Its
     * variant list is consulted only to choose the selected-variant image.
     */
    public final synchronized void addCartItem(final CartItem item) {
        // Log analytics event
        final Bundle b = new Bundle();
        b.putString("item_id", String.valueOf(item.getId()));
        b.putString("item_name", item.getName());
        b.putString("item_brand_name", item.getBrand());
        b.putString("item_category_name", item.getCategoryName());
        AnalyticsLogger.logEvent(context, "add_to_cart", b);

        // Insert product
        final ContentValues values = new ContentValues();
        final SQLiteDatabase DB = getWritableDatabase();

        values.put(KEY_DATE_TIME_MS, System.currentTimeMillis());
        values.put(KEY_PRODUCT_ID, item.getId());
        values.put(KEY_PRODUCT_NAME, item.getName());
        values.put(KEY_PRODUCT_BRAND, item.getBrand());
        values.put(KEY_PRODUCT_CATEGORY, item.getCategoryName());
        values.put(KEY_PRODUCT_PRICE, item.getPriceInclVat());
        values.put(KEY_PRODUCT_PRICE_EX, item.getPriceExclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE, item.getOriginalPriceInclVat());
        values.put(KEY_PRODUCT_ORIGINAL_PRICE_EX, item.getOriginalPriceExclVat());
        values.put(KEY_PRODUCT_IMAGE_URL, item.getImgUrl());
        values.put(KEY_PRODUCT_IMAGE_URL_SMALL, item.getImgUrlSmall());
        Uri imgUrl = null;
        if (item.getVariants() != null && !item.getVariants().isEmpty()) {
            for (final Product2.ProductVariant variant : item.getVariants()) {
                if (item.getSelectedVariantId().equalsIgnoreCase(variant.getId())) {
                    if (variant.getImage() != null) {
                        imgUrl = UrlUtils.parseUri(variant.getImage().getImgS());
                    }
                    break;
                }
            }
        }
        if (imgUrl == null) {
            imgUrl = UrlUtils.parseUri(item.getImgUrlSmall());
        }
        values.put(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL, imgUrl == null ? "" : imgUrl.toString());
        values.put(KEY_PRODUCT_SELECTED_VARIANT_ID, item.getSelectedVariantId());
        // toJson reorders the item's own option lists, so after this call the item holds them
        // sorted.
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_IDS, toJson(item.getSelectedOptionsIds()));
        values.put(KEY_PRODUCT_SELECTED_OPTIONS_VALUES, toJson(item.getSelectedOptionsValues()));
        values.put(KEY_PRODUCT_TAX_RATE, item.getTaxRateManually());
        values.put(KEY_PRODUCT_QUANTITY, item.getQuantity());

        DB.insert(TABLE_SHOPPINGCART, null, values);
        OptionalModuleUtils.warmUpFirst();
        DB.close();
    }

    /**
     * Deletes every cart row matching product id, variant id and sorted option-id JSON. The event
     * is logged only when logEvent is true; updateCartItemVariant passes false when it drops a row
     * that was merged into another.
     */
    public final synchronized void removeFromCart(final CartItem item, final boolean logEvent) {
        if (logEvent) {
            // Log analytics event
            final Bundle b = new Bundle();
            b.putString("item_id", String.valueOf(item.getId()));
            b.putString("item_name", item.getName());
            b.putString("item_brand_name", item.getBrand());
            AnalyticsLogger.logEvent(context, "remove_from_cart", b);
        }

        final SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_SHOPPINGCART, KEY_PRODUCT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_VARIANT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = ?",
                new String[]{String.valueOf(item.getId()), item.getSelectedVariantId(), toJson(item.getSelectedOptionsIds())});
        OptionalModuleUtils.warmUpFirst();
        db.close();
    }

    public final synchronized void clearWishlist() {
        // Deletes all wishlist rows in one call; it logs no analytics event.
        final SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_WISHLIST, null, null);
        OptionalModuleUtils.warmUpFirst();
        db.close();
    }

    /**
     * Sets the quantity of the matching cart row to the given value; it does not add to it. The
     * row is looked up first only to fill the add_to_cart event, which is logged when isIncrement
     * is true and the row exists. If no row matches, the update changes nothing.
     */
    public final synchronized void updateCartQuantity(final long id, final String selectedVariantId, final ArrayList<String> selectedOptionsIds, final int quantity, final boolean isIncrement) {
        final CartItem found = findCartItem(id, selectedVariantId, selectedOptionsIds);

        if (found != null && isIncrement) {
            // Log analytics event
            final Bundle b = new Bundle();
            b.putString("item_id", String.valueOf(found.getId()));
            b.putString("item_name", found.getName());
            b.putString("item_brand_name", found.getBrand());
            b.putString("item_category_name", found.getCategoryName());
            AnalyticsLogger.logEvent(context, "add_to_cart", b);
        }

        // findCartItem closed the database before returning, so a fresh writable handle is opened
        // here. The monitor is reentrant, so the nested synchronized call above does not block.
        final SQLiteDatabase db = getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put(KEY_PRODUCT_QUANTITY, quantity);
        db.update(TABLE_SHOPPINGCART, values, KEY_PRODUCT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_VARIANT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = ?",
                new String[]{String.valueOf(id), selectedVariantId, toJson(selectedOptionsIds)});
        OptionalModuleUtils.warmUpFirst();
        db.close();
    }

    /**
     * Overwrites all four prices of the rows matching the three-part key. Rows under other
     * variants or options of the same product keep their prices.
     */
    public final synchronized void updateCartPrices(final long id, final String selectedVariantId, final ArrayList<String> selectedOptionsIds, final double priceInclVat, final double priceExclVat, final double origPriceInclVat, final double origPriceExclVat) {
        final SQLiteDatabase db = getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put(KEY_PRODUCT_PRICE, priceInclVat);
        values.put(KEY_PRODUCT_PRICE_EX, priceExclVat);
        values.put(KEY_PRODUCT_ORIGINAL_PRICE, origPriceInclVat);
        values.put(KEY_PRODUCT_ORIGINAL_PRICE_EX, origPriceExclVat);
        db.update(TABLE_SHOPPINGCART, values, KEY_PRODUCT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_VARIANT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = ?",
                new String[]{String.valueOf(id), selectedVariantId, toJson(selectedOptionsIds)});
        OptionalModuleUtils.warmUpFirst();
        db.close();
    }

    /**
     * Overwrites the three image URLs of matching rows with the given strings as they are. None of
     * them is parsed through UrlUtils here.
     */
    public final synchronized void updateCartImages(final long id, final String selectedVariantId, final ArrayList<String> selectedOptionsIds, final String imgUrl, final String imgUrlSmall, final String imgSelectedVariantUrl) {
        final SQLiteDatabase db = getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put(KEY_PRODUCT_IMAGE_URL, imgUrl);
        values.put(KEY_PRODUCT_IMAGE_URL_SMALL, imgUrlSmall);
        values.put(KEY_PRODUCT_SELECTED_VARIANT_IMG_URL, imgSelectedVariantUrl);
        db.update(TABLE_SHOPPINGCART, values, KEY_PRODUCT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_VARIANT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = ?",
                new String[]{String.valueOf(id), selectedVariantId, toJson(selectedOptionsIds)});
        OptionalModuleUtils.warmUpFirst();
        db.close();
    }

    /**
     * Moves a cart row from one variant and options combination to another. If the target
     * combination already has a row, that row's quantity is set and the old row removed. Otherwise
     * the old row is rewritten in place. Nothing happens when neither the old row nor the target
     * exists.
     */
    public final synchronized void updateCartItemVariant(final long id, final String oldSelectedVariantId, final String newSelectedVariantId, final ArrayList<String> oldSelectedOptions, final ArrayList<String> newSelectedOptionsIds, final ArrayList<String> newSelectedOptionsValues, final int quantity, final boolean isIncrement) {
        // The old row is read before anything is written, since updateCartQuantity or
        // removeFromCart below could otherwise change what it finds.
        final CartItem oldItem = findCartItem(id, oldSelectedVariantId, oldSelectedOptions);

        // The target row's quantity is overwritten with quantity, not added to the old row's
        // quantity. For example, old 2 and target 3 with quantity 4 leave a single row of 4.
        if (findCartItem(id, newSelectedVariantId, newSelectedOptionsIds) != null) {
            // Already found new combination, then update quantity
            updateCartQuantity(id, newSelectedVariantId, newSelectedOptionsIds, quantity, isIncrement);
            // HashSet equality ignores order and duplicates, and variant ids are compared ignoring
            // case. When both match, old and target are the same row, which was just updated and
            // must not be deleted.
            if (oldItem != null && (!(new HashSet<>(oldSelectedOptions).equals(new HashSet<>(newSelectedOptionsIds)))
                    || !oldSelectedVariantId.equalsIgnoreCase(newSelectedVariantId))) {
                // Option that has changed, then just remove it, but prevent log event
                removeFromCart(oldItem, false);
            }
        } else {
            // The target combination is absent, so the old row, if any, takes over the new
            // variant, option ids, option values and quantity.
            if (oldItem != null) {
                if (isIncrement) {
                    // Log analytics event
                    final Bundle b = new Bundle();
                    b.putString("item_id", String.valueOf(oldItem.getId()));
                    b.putString("item_name", oldItem.getName());
                    b.putString("item_brand_name", oldItem.getBrand());
                    b.putString("item_category_name", oldItem.getCategoryName());
                    AnalyticsLogger.logEvent(context, "add_to_cart", b);
                }

                // Or update the item now
                final SQLiteDatabase db = getWritableDatabase();
                final ContentValues values = new ContentValues();
                values.put(KEY_PRODUCT_SELECTED_VARIANT_ID, newSelectedVariantId);
                values.put(KEY_PRODUCT_SELECTED_OPTIONS_IDS, toJson(newSelectedOptionsIds));
                values.put(KEY_PRODUCT_SELECTED_OPTIONS_VALUES, toJson(newSelectedOptionsValues));
                values.put(KEY_PRODUCT_QUANTITY, quantity);
                // The WHERE clause uses the old key, and toJson sorts oldSelectedOptions so the
                // match works whatever order the caller passed.
                db.update(TABLE_SHOPPINGCART, values, KEY_PRODUCT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_VARIANT_ID + " = ? AND " + KEY_PRODUCT_SELECTED_OPTIONS_IDS + " = ?",
                        new String[]{String.valueOf(id), oldSelectedVariantId, toJson(oldSelectedOptions)});
                OptionalModuleUtils.warmUpFirst();
                db.close();
            }
        }
    }

    // endregion

    // region Search History

    public final synchronized boolean hasRecentSearch(final String searchInput) {
        // True when at least one stored search equals searchInput. SQLite compares text with
        // binary collation here, so the match is exact and case-sensitive.
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(TABLE_SEARCH_HISTORY,
                new String[]{KEY_SEARCH_INPUT},
                KEY_SEARCH_INPUT + " = ?",
                new String[]{String.valueOf(searchInput)},
                null, null, null);
        final boolean has;
        if (cursor != null) {
            // Counting rows is enough; the row contents are never read.
            has = cursor.getCount() > 0;
            cursor.close();
        } else {
            has = false;
        }
        db.close();
        return has;
    }

    public final synchronized ArrayList<String> getRecentSearches() {
        // Returns at most five past searches, newest first; identical searches stored twice both
        // appear.
        final ArrayList<String> array = new ArrayList<>();
        final SQLiteDatabase db = getReadableDatabase();
        // The limit argument "5" caps the result after ordering, so older rows are skipped, not
        // deleted.
        final Cursor cursor = db.query(TABLE_SEARCH_HISTORY, null, null, null, null, null, KEY_DATE_TIME_MS + " DESC", String.valueOf(5));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    array.add(cursor.getString(cursor.getColumnIndex(KEY_SEARCH_INPUT)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return array;
    }

    // endregion

    // region Wishlist

    public final synchronized int getWishlistCount() {
        // Counts wishlist rows, not distinct products, so a product stored twice counts twice.
        final int itemCount;
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cursor = db.query(TABLE_WISHLIST, new String[]{KEY_PRODUCT_ID}, null, null, null, null, null);
        if (cursor != null) {
            itemCount = cursor.getCount();
            cursor.close();
        } else {
            itemCount = 0;
        }
        db.close();
        return itemCount;
    }

    public final synchronized ArrayList<Long> getWishlistIds() {
        // Returns every wishlisted product id, newest first, parsed from its stored text by
        // getLong.
        final ArrayList<Long> array = new ArrayList<>();
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(TABLE_WISHLIST, null, null, null, null, null, KEY_DATE_TIME_MS + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    array.add(cursor.getLong(cursor.getColumnIndex(KEY_PRODUCT_ID)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return array;
    }

    public final synchronized boolean isInWishlist(final long id) {
        // True when any wishlist row has this product id, compared as the text form of the id.
        final boolean inWishList;
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(TABLE_WISHLIST,
                new String[]{KEY_PRODUCT_ID},
                KEY_PRODUCT_ID + " = ?",
                new String[]{String.valueOf(id)},
                null, null, null);
        if (cursor != null) {
            inWishList = cursor.getCount() > 0;
            cursor.close();
        } else {
            inWishList = false;
        }
        db.close();
        return inWishList;
    }

    public final synchronized void removeFromWishlist(final long productId) {
        // Removes every wishlist row for the product, including duplicates from repeated adds.
        final SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_WISHLIST, KEY_PRODUCT_ID + " = ?",
                new String[]{String.valueOf(productId)});
        OptionalModuleUtils.warmUpFirst();
        db.close();
    }

    /**
     * Logs add_to_wishlist, leaving out the category key when it is null. It then inserts the
     * product id with the current timestamp. No existing row is checked, so repeated calls add
     * duplicate rows.
     */
    public final synchronized void addToWishlist(final long productId, final String productName, final String productBrand, final String productCategory) {
        // Log analytics event
        final Bundle b = new Bundle();
        b.putString("item_id", String.valueOf(productId));
        b.putString("item_name", productName);
        b.putString("item_brand_name", productBrand);
        if (productCategory != null) {
            b.putString("item_category_name", productCategory);
        }
        AnalyticsLogger.logEvent(context, "add_to_wishlist", b);

        final ContentValues values = new ContentValues();
        final SQLiteDatabase DB = getWritableDatabase();

        values.put(KEY_DATE_TIME_MS, System.currentTimeMillis());
        values.put(KEY_PRODUCT_ID, productId);

        DB.insert(TABLE_WISHLIST, null, values);
        OptionalModuleUtils.warmUpFirst();

        DB.close();
    }

    public final synchronized void addSummaryToWishlist(final Product summary) {
        // Delegates to addToWishlist; the nested synchronized call reenters the same monitor.
        addToWishlist(summary.getId(), summary.getName(), summary.getBrand(), summary.getCategoryName());
    }

    public final synchronized void addConfigurableToWishlist(final Product2 configurable) {
        // The category comes from one getRandomProductCategory call and is passed as null when
        // absent, so the event omits it.
        final Product2.ProductCategory category = configurable.getRandomProductCategory();
        addToWishlist(configurable.getId(),
                configurable.getName(),
                configurable.getBrand(),
                category == null ? null : category.getName());
    }

    // endregion

    // region Cache

    public final synchronized void putCache(final String name, final byte[] body) {
        // Stores body under name, replacing the bytes of an existing entry. An existence query
        // decides between insert and update, and the whole method holds this helper's lock, so no
        // other call on this instance can run between the check and the write.
        SQLiteDatabase db;
        ContentValues values;
        int exists;
        // Same monitor the synchronized method already holds, so entering it again only reenters
        // the lock.
        synchronized (this) {
            db = getReadableDatabase();
            final Cursor cursor = db.query(TABLE_CACHE, new String[]{KEY_CACHE_NAME}, KEY_CACHE_NAME + " = ?", new String[]{name}, null, null, null);
            if (cursor != null) {
                // Only whether any row has the name matters; the count is reduced to 1 or 0.
                exists = (cursor.getCount() > 0 ? 1 : 0);
                cursor.close();
            } else {
                exists = 0;
            }
            db.close();
        }
        // A new name gets a fresh row with both name and body.
        if (exists == 0) {
            values = new ContentValues();
            db = this.getWritableDatabase();
            values.put(KEY_CACHE_NAME, name);
            values.put(KEY_CACHE_BODY, body);
            db.insert(TABLE_CACHE, null, values);
            OptionalModuleUtils.warmUpFirst();
            db.close();
        } else {
            // An existing name gets its body replaced in every row carrying that name; the row id
            // stays the same.
            db = this.getWritableDatabase();
            values = new ContentValues();
            values.put(KEY_CACHE_BODY, body);
            db.update(TABLE_CACHE, values, KEY_CACHE_NAME + " = ?", new String[]{name});
            OptionalModuleUtils.warmUpFirst();
            db.close();
        }
    }

    public final synchronized byte[] getCache(final String name) {
        // Returns the blob of the first row with this name, or null when none exists or the cursor
        // is null.
        byte[] cache = null;
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(TABLE_CACHE, null, KEY_CACHE_NAME + " = ?",
                new String[]{name}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cache = cursor.getBlob(cursor.getColumnIndex(KEY_CACHE_BODY));
            }
            cursor.close();
        }
        db.close();
        return cache;
    }

    // endregion

    // region Misc

    public final synchronized ArrayList<Product> getRecentlyViewedProducts() {
        // Returns up to 20 recently viewed products, newest first, as Product objects. Only the
        // fields stored in the table are filled; the remaining constructor arguments are nulls,
        // zeros and false.
        final ArrayList<Product> array = new ArrayList<>();
        final SQLiteDatabase db = this.getReadableDatabase();
        // The limit "20" applies after ordering by timestamp, so only the newest twenty rows are
        // read; older rows stay in the table.
        final Cursor cursor = db.query(TABLE_RECENTLY_VIEWED, null, null, null, null, null, KEY_DATE_TIME_MS + " DESC", String.valueOf(20));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Label name and colour are null for rows carried over by case 20, and are
                    // passed on unchanged.
                    final Product product = new Product(
                            cursor.getLong(cursor.getColumnIndex(KEY_PRODUCT_ID)),
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_NAME)),
                            null,
                            0L,
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_BRAND)),
                            null,
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_CATEGORY)),
                            // Get label name
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_LABEL_NAME)),
                            // Get label color
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_LABEL_COLOR)),
                            0L,
                            null,
                            null,
                            // Get current price
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE)),
                            // Get current price excl vat
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_PRICE_EX)),
                            false,
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE)),
                            // Original price excl vat
                            cursor.getDouble(cursor.getColumnIndex(KEY_PRODUCT_ORIGINAL_PRICE_EX)),
                            0.0,
                            0.0,
                            // Get image URL
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL)),
                            // Get image small URL
                            cursor.getString(cursor.getColumnIndex(KEY_PRODUCT_IMAGE_URL_SMALL)),
                            0L,
                            0.0F,
                            0,
                            null);

                    array.add(product);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return array;
    }

    public final synchronized int getRecentlyViewedCount() {
        // Will return the number of rows
        final int itemCount;
        final SQLiteDatabase db = getReadableDatabase();
        // Counts every row, so the result can exceed the 20 products getRecentlyViewedProducts
        // returns.
        final Cursor cursor = db.query(TABLE_RECENTLY_VIEWED, new String[]{KEY_PRODUCT_ID}, null, null, null, null, null);
        if (cursor != null) {
            itemCount = cursor.getCount();
            cursor.close();
        } else {
            itemCount = 0;
        }
        db.close();
        return itemCount;
    }

    public final synchronized long[] getRecentlyViewedIds() {
        // Returns every recently viewed product id, newest first, with no cap.
        final ArrayList<Long> array = new ArrayList<>();
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cursor = db.query(TABLE_RECENTLY_VIEWED, null, null, null, null, null, KEY_DATE_TIME_MS + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    array.add(cursor.getLong(cursor.getColumnIndex(KEY_PRODUCT_ID)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        // The boxed Long array is handed to ArraySearch.toPrimitive, whose long[] result is
        // returned.
        return ArraySearch.toPrimitive(array.toArray(new Long[0]));
    }

    /**
     * True when any recently viewed row has this product id.
     */
    public final synchronized boolean isRecentlyViewed(final long productId) {
        final boolean viewed;
        final SQLiteDatabase db = getReadableDatabase();
        final Cursor cursor = db.query(TABLE_RECENTLY_VIEWED,
                new String[]{KEY_PRODUCT_ID},
                KEY_PRODUCT_ID + " = ?",
                new String[]{String.valueOf(productId)},
                null, null, null);
        if (cursor != null) {
            viewed = cursor.getCount() > 0;
            cursor.close();
        } else {
            viewed = false;
        }
        db.close();
        return viewed;
    }

    // endregion

    // region Viewed IDs

    public final synchronized void recordViewed(final int recordType, final long recordId) {
        // Raises the view counter for the pair of record id and type code. Example: a stored count
        // of 4 is written back as 5, and a missing pair gets a new row with count 1. The lock is
        // held across the read and the write, so two calls on this instance cannot both read 4.
        final ContentValues values;
        SQLiteDatabase db;

        // getViewedTimes opens and closes the database itself, so the handle used below is opened
        // afterwards.
        int recordTimes = getViewedTimes(recordType, recordId);

        if (recordTimes == 0) {
            // Add
            values = new ContentValues();
            db = this.getWritableDatabase();

            values.put(KEY_VIEWED_ID, recordId);
            // The type is stored as FieldTypeCodes.toCode's result, and lookups convert the same
            // way, so the raw recordType never reaches the table.
            values.put(KEY_VIEWED_TYPE, FieldTypeCodes.toCode(recordType));
            values.put(KEY_VIEWED_TIMES, 1);

            db.insert(TABLE_VIEWED_IDS, null, values);
            OptionalModuleUtils.warmUpFirst();
        } else {
            // Update (+1)
            db = this.getWritableDatabase();
            values = new ContentValues();
            values.put(KEY_VIEWED_TIMES, recordTimes + 1); // +1
            // The code is bound as text, but the type column has integer affinity, so SQLite
            // converts the bound text to a number before comparing and the stored integer still
            // matches.
            db.update(TABLE_VIEWED_IDS, values, KEY_VIEWED_ID + " = ? AND " + KEY_VIEWED_TYPE + " = ?", new String[]{String.valueOf(recordId), String.valueOf(FieldTypeCodes.toCode(recordType))});
            OptionalModuleUtils.warmUpFirst();
        }
        db.close();
    }

    /**
     * Returns the count of the first row matching id and type code, or 0 when no row matches.
     */
    public final synchronized int getViewedTimes(final int recordType, final long productId) {
        int viewedTimes = 0; // Will return 0 if not found
        final SQLiteDatabase db = this.getReadableDatabase();
        final Cursor cursor = db.query(TABLE_VIEWED_IDS,
                new String[]{KEY_VIEWED_TIMES},
                KEY_VIEWED_ID + " = ? AND " + KEY_VIEWED_TYPE + " = ?",
                new String[]{String.valueOf(productId), String.valueOf(FieldTypeCodes.toCode(recordType))},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                viewedTimes = cursor.getInt(cursor.getColumnIndex(KEY_VIEWED_TIMES));
            }
            cursor.close();
        }
        db.close();
        return viewedTimes;
    }

    /**
     * Returns viewed ids whose stored type code is 3, ordered by view count from highest down.
     * LinkedHashSet keeps that order and drops repeated ids. Rows (7 seen 10), (2 seen 4) and (7
     * seen 1) give {7, 2}.
     */
    public final synchronized LinkedHashSet<Long> getMostViewedIds() {
        final LinkedHashSet<Long> array = new LinkedHashSet<>();
        final SQLiteDatabase db = this.getReadableDatabase();
        // The literal 3 is matched against the stored code directly, without going through
        // FieldTypeCodes.toCode.
        final Cursor cursor = db.query(TABLE_VIEWED_IDS, null, KEY_VIEWED_TYPE + " = ?", new String[]{String.valueOf(3)}, null, null, KEY_VIEWED_TIMES + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    array.add(cursor.getLong(cursor.getColumnIndex(KEY_VIEWED_ID)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return array;
    }

    // endregion
}
