/*
 * Drives a product detail screen: it holds the product's data, binds and styles the page's views,
 * and fills them from store configuration and startup settings. Subclasses supply the
 * layout-specific parts: loading and empty states, quantity, variant selection, stock and
 * recommendation switches, and the fragment that carries transitions. bindViews must run before
 * bindContent and applyTheme, because nearly every view field is lateinit. bindContent also
 * creates the image adapter and handler that the later setters use. Product loading, the two
 * add-to-cart routes (JSON purchase order or storefront cart mutation), wishlist toggling, sharing
 * and list navigation all start network calls or activity navigation and hand results to callback
 * objects that receive this fragment.
 */
package app.product

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.concurrent.atomic.AtomicBoolean
import nl.ixlevik.ixlevik.ApptonizeApplication
import nl.ixlevik.ixlevik.R
import nl.ixlevik.ixlevik.app.activity.MainActivity
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeRatingBar
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ProductPageSettings.ProductPageLayout
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ProductPageSettings.ProductStockLayout
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.ProductPageSettings.RecommendationMode
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.HomepageSettings.RecentlyViewedStyle
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.AnimationStyle
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings2.LoaderStyle
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig.StyleSettings.TopBarStyle
import nl.ixlevik.ixlevik.app.utils.CheckoutUtils
import nl.ixlevik.ixlevik.app.utils.DatabaseChangeNotifier
import nl.ixlevik.ixlevik.app.utils.OptionUtils
import nl.ixlevik.ixlevik.app.utils.OrderActions
import nl.ixlevik.ixlevik.app.utils.PreferenceStore
import nl.ixlevik.ixlevik.app.utils.ProductDatabaseHelper
import nl.ixlevik.ixlevik.app.utils.StoreConfig
import nl.ixlevik.ixlevik.app.utils.ResourceStrings
import nl.ixlevik.ixlevik.app.utils.ToolbarViewHolder
import app.model.Promotion as Banner
import nl.ixlevik.ixlevik.app.activity.MainActivity as ActivityHost
import wishlist.WishlistStore as ProductItemListener
import app.cart.StringBuilderSink
import app.cart.PriceBreakdown
import app.cart.PriceSet
import app.cart.ValueHolder
import app.checkout.ProductAddCallbackRequest
import app.checkout.SearchFragment
import app.checkout.WishlistFragment
import app.customer.CustomerProfile
import app.filtercache.AppCache
import app.font.FontLoader
import app.font.FontWeight
import m0.u_2 as BaseFragment
import app.graph.InputValue
import app.graph.ObjectId
import app.content.AnalyticsLogger
import app.content.CartCreateMutation
import app.content.LoadingDialogFactory
import app.content.PriceFormatter
import app.content.SnackbarFactory
import app.content.StorefrontClientFactory
import app.content.Toaster
import app.content.UrlUtils
import app.layout.DividerDecoration
import app.layout.DividerStyle
import app.links.ShortLinkCompleteListener
import app.listeners.ClientInitializer
import app.listeners.IndexedResult
import app.checkout.JsonPayload
import nl.ixlevik.ixlevik.app.listeners.SharedElementMap
import messagebar.MessageBar
import app.model.catalog.Product
import app.model.catalog.Product2
import app.network.api.ApiService
import app.network.api.ApiService2
import network.ApiCall
import app.product.variants.OptionsAnimatorFactory
import app.product.variants.ProductAdapter
import app.product.variants.ProductListType
import nl.ixlevik.ixlevik.app.widget.apptonize.ApptonizeCircularProgressIndicator
import app.recycler.ImageDataObserver
import app.storefront.MutationCall
import app.logging.ErrorLogger
import app.tasks.ProductLoadCallback
import app.product.ProductActionListener as ProductViewClickListener
import app.product.CustomerLookupCallback as AddressesCallback
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment showing a product.
 */
abstract class BaseProductFragment @JvmOverloads constructor() : BaseFragment(), ProductItemListener, OrderActions {

    /**
     * Identifiers with defaults of 0 and null; no method in this class reads them.
     */
    @JvmField var productId: Long = 0
    @JvmField var productUrl: String? = null
    @JvmField var productEan: String? = null

    /**
     * Product object containing all data.
     */
    @JvmField var product: Product2? = null
    /**
     * Summary fields matching the values onProductOpened hands to ProductFragmentBuilder (brand,
     * name, title, price, variants, label, sale and discount); no method in this class reads them.
     */
    @JvmField var productBrand: String? = null
    @JvmField var productName: String? = null
    @JvmField var productFullTitle: String? = null
    @JvmField var productImageUrl: String? = null
    @JvmField var productPrice: Double = 0.0
    @JvmField var productOriginalPrice: Double = 0.0
    @JvmField var productIsManyPrices: Boolean = false
    @JvmField var productAllVariants: Product.StockSummary? = null
    @JvmField var productVariants: ArrayList<Product2.ProductVariant>? = null
    @JvmField var badgeProductLabelName: String? = null
    @JvmField var badgeProductLabelColor: Int = 0
    @JvmField var badgeIsSale: Boolean = false
    @JvmField var badgeDiscountPercentage: Double = 0.0
    @JvmField var supportSharedTransitionAnim: Boolean = false
    /**
     * Position of the list item last opened through onProductOpened; onItemVisible ignores every
     * item whose id differs from it.
     */
    @JvmField var selectedPosition: Int = 0
    /**
     * Set in onProductOpened only when the shared-element enter transition is prepared;
     * onItemVisible clears it and starts the postponed transition, so it fires once per arming.
     */
    @JvmField var animationPending: AtomicBoolean = AtomicBoolean()
    /**
     * Latched by the first matching onItemVisible. Later visibility reports for the same position
     * return early, and nothing in this class sets it back to false.
     */
    @JvmField var animationDone: AtomicBoolean = AtomicBoolean()
    /**
     * Makes trackProductView log the analytics event and record view counts once per fragment
     * instance, while the recently viewed row is written on every call.
     */
    @JvmField var viewTracked: Boolean = false
    @JvmField var resumed: Boolean = false

    /**
     * Database helper for wishlist and shopping cart etc.
     */
    lateinit var databaseHelper: ProductDatabaseHelper

    /**
     * The container for the loader.
     */
    lateinit var loaderContainer: FrameLayout

    /**
     * Button to add to shopping cart.
     */
    lateinit var addToCartButton: Button

    /**
     * Object showing an animated loading state.
     */
    @JvmField var loader: ApptonizeCircularProgressIndicator? = null

    /**
     * The layout containing the quantity text.
     */
    lateinit var quantityLayout: LinearLayout

    /**
     * The text View containing the quantity text.
     */
    lateinit var quantityText: TextView

    /**
     * The layout containing text views for stock messages.
     */
    lateinit var stockMessageLayout: LinearLayout

    /**
     * The text view containing a message with stock info.
     */
    lateinit var stockMessageText: TextView

    /**
     * The layout for recommendations.
     */
    lateinit var recommendationsLayout: RelativeLayout

    /**
     * The title of the recommendations.
     */
    lateinit var recommendationsTitle: TextView

    /**
     * Arrow button in the recommendations header; applyTheme sets the same black arrow image on it
     * and on nextButton.
     */
    lateinit var previousButton: ImageButton

    /**
     * The text view containing the reviews.
     */
    lateinit var reviewsText: TextView

    lateinit var nextButton: ImageButton

    /**
     * Layout for related products.
     */
    lateinit var relatedLayout: LinearLayout

    /**
     * The text View title.
     */
    lateinit var relatedTitle: TextView

    /**
     * The text View subtitle.
     */
    lateinit var relatedSubtitle: TextView

    /**
     * List View for related products.
     */
    lateinit var relatedRecycler: RecyclerView

    /**
     * Adapter for related products.
     */
    lateinit var relatedAdapter: ProductAdapter

    /**
     * Rating bar for product reviews.
     */
    lateinit var ratingBar: ApptonizeRatingBar

    /**
     * Layout for ratings.
     */
    lateinit var reviewsLayout: RelativeLayout

    /**
     * Brand text field.
     */
    lateinit var brandText: TextView

    /**
     * Loading View.
     */
    lateinit var emptyLoader: ApptonizeCircularProgressIndicator

    /**
     * Dialog shown while a share link is created.
     */
    @JvmField var dialog: AlertDialog? = null

    /**
     * Snackbar for internet errors.
     */
    @JvmField var snackbar: MessageBar? = null
    @JvmField var snackbar2: MessageBar? = null
    @JvmField var snackbar3: MessageBar? = null

    /**
     * Views resolved by bindViews. They are lateinit, so bindContent, applyTheme and any setter
     * below throws if it runs before bindViews has assigned them.
     */
    lateinit var rootLayout: RelativeLayout
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var appBarLayout: AppBarLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var scrollView: NestedScrollView
    lateinit var imagePagerLayout: ConstraintLayout
    lateinit var imagePager: ViewPager2
    lateinit var dotsIndicator: DotsIndicator
    lateinit var labelText: TextView
    lateinit var saleLabelText: TextView
    lateinit var brandImage: ImageView
    lateinit var brandNameText: TextView
    lateinit var subtitleText2: TextView
    lateinit var stockText: TextView
    lateinit var priceLayout: LinearLayout
    lateinit var priceText: TextView
    lateinit var originalPriceText: TextView
    lateinit var addToCartMainButton: Button
    /**
     * Created in bindContent on the main looper; onPause removes everything still queued on it.
     */
    @JvmField var handler: Handler? = null
    /**
     * Toolbar holder used for titles and badge counts. It is lateinit and no method in this class
     * assigns it, so a subclass must set it before setTopBarTitle or onWishlistToggled run.
     */
    lateinit var cartManager: ToolbarViewHolder

    /**
     * Product request started by addToWishlist and handled by ProductLoadCallback.
     */
    @JvmField var productCall: ApiCall? = null
    /**
     * Account lookup started by addToCartFromList for logged-in users, continued by
     * AddressesCallback.
     */
    @JvmField var search: ApiCall? = null
    /**
     * Purchase-order request from addToCart.
     */
    @JvmField var pendingCall: ApiCall? = null
    /**
     * Storefront cart mutation from addToCartShopify; it is the only call that onPause cancels.
     */
    @JvmField var call: MutationCall? = null

    /**
     * Image pager adapter created in bindContent; setImages unwraps it with !!, so images can only
     * be set after bindContent.
     */
    @JvmField var imageAdapter: OptionsAnimatorFactory? = null

    /**
     * Both are set in onAttach. onDetach resets callback to null, so it is non-null only while the
     * fragment is attached; the interface overrides below cast it to MainActivity before use.
     */
    @JvmField var hostActivity: FragmentActivity? = null
    @JvmField var callback: ActivityHost? = null

    /**
     * Bind views to variables.
     *
     * @param v The View to bind.
     */
    open fun bindViews(v: View) {
        // The coordinator is looked up in the host activity rather than in v, which needs the
        // fragment to be attached; every snackbar in this class is anchored to it.
        coordinatorLayout = requireActivity().findViewById(R.id.coordinator)
        appBarLayout = v.findViewById(R.id.appbar)
        contentLayout = v.findViewById(R.id.product_content_layout)
        rootLayout = v.findViewById(R.id.root_layout)
        scrollView = v.findViewById(R.id.product_scroll_view)
        imagePagerLayout = v.findViewById(R.id.product_image_layout)
        imagePager = v.findViewById(R.id.product_image_pager)
        dotsIndicator = v.findViewById(R.id.product_image_dots)
        labelText = v.findViewById(R.id.product_label)
        saleLabelText = v.findViewById(R.id.product_sale_label)
        brandImage = v.findViewById(R.id.product_brand_image)
        brandNameText = v.findViewById(R.id.product_brand_name)
        subtitleText2 = v.findViewById(R.id.product_subtitle)
        stockText = v.findViewById(R.id.product_stock_label)
        priceLayout = v.findViewById(R.id.product_price_layout)
        priceText = v.findViewById(R.id.product_price_text)
        originalPriceText = v.findViewById(R.id.product_oldprice_text)
        addToCartMainButton = v.findViewById(R.id.add_to_button)
        // The add-to-cart container holds the button and its spinner; showLoader and hideLoader
        // swap between the button label and the spinner inside it.
        loaderContainer = v.findViewById(R.id.add_to_cart_loader_container)
        addToCartButton = v.findViewById(R.id.add_to_cart_add_to_cart_button)
        // loader stays nullable; showLoader and hideLoader check it for null before touching it.
        loader = v.findViewById(R.id.add_to_cart_loading_view)
        quantityLayout = v.findViewById(R.id.add_to_cart_quantity_layout)
        quantityText = v.findViewById(R.id.add_to_cart_quantity_text)
        stockMessageLayout = v.findViewById(R.id.product_delivery_message_layout)
        stockMessageText = v.findViewById(R.id.product_delivery_message_text)
        recommendationsLayout = v.findViewById(R.id.product_recommendations_layout)
        recommendationsTitle = v.findViewById(R.id.product_recommendations_title)
        previousButton = v.findViewById(R.id.product_recommendations_previous_button)
        reviewsText = v.findViewById(R.id.product_recommendations_next_button)
        nextButton = v.findViewById(R.id.product_recommendations_next)
        relatedLayout = v.findViewById(R.id.product_related_layout)
        relatedTitle = v.findViewById(R.id.product_related_title)
        relatedSubtitle = v.findViewById(R.id.product_related_subtitle)
        relatedRecycler = v.findViewById(R.id.product_related_recyclerview)
        ratingBar = v.findViewById(R.id.product_rating_bar)
        reviewsLayout = v.findViewById(R.id.product_reviews_layout)
        brandText = v.findViewById(R.id.brandText)
        emptyLoader = v.findViewById(R.id.empty_loading_view)
    }

    /**
     * Hide the loader.
     */
    fun hideLoader() {
        // Does nothing when there is no loader or it is already GONE, so repeated calls don't
        // rewrite the label. Otherwise it hides the spinner, puts back the label that bindContent
        // also uses, and makes the button clickable again.
        val view: View? = loader
        if (view != null && view.visibility != View.GONE) {
            loader!!.visibility = View.GONE
            addToCartButton.text = ResourceStrings.getText(2131886664)
            addToCartButton.isClickable = true
        }
    }

    /**
     * Show the loader.
     */
    fun showLoader() {
        // Mirror of hideLoader: acts only when the loader exists and is not yet VISIBLE. The text
        // is blanked so the spinner shows alone, and clicks are blocked so a second tap can't
        // start another request while one is in flight.
        val view: View? = loader
        if (view != null && view.visibility != View.VISIBLE) {
            addToCartButton.text = ""
            addToCartButton.isClickable = false
            loader!!.visibility = View.VISIBLE
        }
    }

    /**
     * Update UI to show loaded content.
     */
    fun showContent() {
        // Three loader modes, checked in this order. Custom loader goes to the subclass
        // hideLoadingView. LOADER_1 reveals the scroll view that showLoadingState made INVISIBLE.
        // Any other style goes to hideEmptyState. Each branch undoes the matching branch of
        // showLoadingState.
        if (StoreConfig.isCustomLoader()) {
            hideLoadingView()
            return
        }
        if (StoreConfig.getProductLoaderStyle() === LoaderStyle.LOADER_1) {
            scrollView.visibility = View.VISIBLE
            return
        }
        hideEmptyState()
    }

    /**
     * Dismiss the currently showing dialog.
     */
    fun dismissDialog() {
        // Dismisses only a dialog that exists and is showing; the field keeps the old instance
        // afterwards.
        val d: AlertDialog? = dialog
        if (d != null && d.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Log the product view and add the product to the recently viewed list.
     *
     * @param product The product that was viewed.
     */
    open fun trackProductView(context: Context, product: Product2, firstView: Boolean) {
        // The product is stored before anything else, so shareProductLink, shareProduct and
        // addToCartFromList find it even when the tracking block below is skipped.
        this.product = product
        // The analytics event and view counts run only on the first call; viewTracked is set at
        // the end of this block.
        if (!viewTracked) {
            val bundle: Bundle = Bundle()
            bundle.putString("content_type", "product")
            bundle.putString("item_id", this.product!!.getId().toString())
            bundle.putString("item_name", this.product!!.getName())
            bundle.putString("item_brand", this.product!!.getBrandId().toString())
            bundle.putString("item_brand_name", this.product!!.getBrand())
            val randomCategory: Product2.ProductCategory? = this.product!!.getRandomProductCategory()
            if (randomCategory != null) {
                bundle.putString("item_category_name", randomCategory.getName())
            }
            AnalyticsLogger.logEvent(context, "view_item", bundle)
            // recordViewed is called with kind 1 for the product id, 3 for the brand id and 2 for
            // each category id. A brand or category with an id of 0 or less is not recorded, so a
            // product with brand 0 and categories [5, 0] records kind 1 once and kind 2 once.
            this.databaseHelper.recordViewed(1, this.product!!.getId())
            if (this.product!!.getBrandId() > 0) {
                this.databaseHelper.recordViewed(3, this.product!!.getBrandId())
            }
            if (this.product!!.getProductCategories() != null && !this.product!!.getProductCategories().isEmpty()) {
                val j: Iterator<Product2.ProductCategory?> = this.product!!.getProductCategories().iterator()
                while (j.hasNext()) {
                    val category: Product2.ProductCategory? = j.next()
                    // The !! assumes the category list holds no null entries.
                    if (category!!.getId() > 0) {
                        this.databaseHelper.recordViewed(2, category.getId())
                    }
                }
            }
            viewTracked = true
        }

        // Every recently viewed style except RECENTLY_VIEWED_1 keeps a local table; this runs on
        // every call, not only the first.
        if (StoreConfig.getRecentlyViewedStyle2() !== RecentlyViewedStyle.RECENTLY_VIEWED_1) {
            val helper: ProductDatabaseHelper = this.databaseHelper
            val viewed: Product2 = this.product!!
            // Locking on the helper keeps the exists-check and the following insert or update
            // together, so two threads recording the same product cannot both insert a row for it.
            synchronized(helper) {
                // An unseen product gets a new row. A product seen before gets the same columns
                // rewritten (all but product_id) with the current time in date_time_ms, so its row
                // reflects the latest price, label and images.
                if (!helper.isRecentlyViewed(viewed.getId())) {
                    val values = ContentValues()
                    val writableDatabase: SQLiteDatabase = helper.getWritableDatabase()
                    values.put("date_time_ms", System.currentTimeMillis())
                    values.put("product_id", viewed.getId())
                    values.put("product_name", viewed.getName())
                    values.put("product_brand", viewed.getBrand())
                    val category: Product2.ProductCategory? = viewed.getRandomProductCategory()
                    if (category != null) {
                        values.put("product_category", category.getName())
                    }
                    values.put("product_label_name", viewed.getProductLabelName())
                    values.put("product_label_color", viewed.getProductLabelColor())
                    values.put("product_price", viewed.getPriceInclVat())
                    values.put("product_price_ex", viewed.getPriceExclVat())
                    values.put("product_original_price", viewed.getOriginalPriceInclVat())
                    values.put("product_original_price_ex", viewed.getOriginalPriceExclVat())
                    // The image columns fall back to empty strings when the product has no images;
                    // only the first image's URLs are stored.
                    var imageUrl: String? = ""
                    var imageUrlSmall: String? = ""
                    if (viewed.getImages() != null && !viewed.getImages().isEmpty()) {
                        imageUrl = viewed.getImages().get(0).getImgUrl()
                        imageUrlSmall = viewed.getImages().get(0).getImgUrlSmall()
                    }
                    values.put("product_image_url", imageUrl)
                    values.put("product_image_url_small", imageUrlSmall)
                    // Listeners are notified after the write and before the database handle is
                    // closed.
                    writableDatabase.insert("products_recently_viewed_table", null, values)
                    DatabaseChangeNotifier.notifyChanged()
                    writableDatabase.close()
                } else {
                    val writableDatabase: SQLiteDatabase = helper.getWritableDatabase()
                    val values = ContentValues()
                    values.put("date_time_ms", System.currentTimeMillis())
                    values.put("product_name", viewed.getName())
                    values.put("product_brand", viewed.getBrand())
                    val category: Product2.ProductCategory? = viewed.getRandomProductCategory()
                    if (category != null) {
                        values.put("product_category", category.getName())
                    }
                    values.put("product_label_name", viewed.getProductLabelName())
                    values.put("product_label_color", viewed.getProductLabelColor())
                    values.put("product_price", viewed.getPriceInclVat())
                    values.put("product_price_ex", viewed.getPriceExclVat())
                    values.put("product_original_price", viewed.getOriginalPriceInclVat())
                    values.put("product_original_price_ex", viewed.getOriginalPriceExclVat())
                    var imageUrl: String? = ""
                    var imageUrlSmall: String? = ""
                    if (viewed.getImages() != null && !viewed.getImages().isEmpty()) {
                        imageUrl = viewed.getImages().get(0).getImgUrl()
                        imageUrlSmall = viewed.getImages().get(0).getImgUrlSmall()
                    }
                    values.put("product_image_url", imageUrl)
                    values.put("product_image_url_small", imageUrlSmall)
                    // The update matches on product_id, passed as a string bind argument.
                    writableDatabase.update(
                        "products_recently_viewed_table", values, "product_id = ?",
                        arrayOf(viewed.getId().toString())
                    )
                    DatabaseChangeNotifier.notifyChanged()
                    writableDatabase.close()
                }
            }
        }
    }

    /**
     * Initialize the shared element transition.
     */
    fun setupTransitions() {
        // The exit transition and exit shared-element callback go on the fragment returned by
        // getPagerFragment, not on this one. The listener and callback both receive this fragment
        // so they can call back into it.
        val transition: Transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.product_move_to_background)
        transition.addListener(SharedTransitionListener(this, 1))
        getPagerFragment().setExitTransition(transition)
        val fragment: BaseFragment = getPagerFragment()
        val sharedElementCallback = ProductSharedElementCallback(this, 0)
        fragment.setExitSharedElementCallback(sharedElementCallback)
    }

    /**
     * Bind content and listeners to views.
     *
     * @param context The context.
     */
    open fun bindContent(context: Context) {
        // show products quantity text if necessary
        quantityLayout.visibility = if (StoreConfig.hasConfiguredText()) View.VISIBLE else View.GONE
        // The template's <name>, <price>, <currency> and <tax> placeholders are replaced by fixed
        // sample values, and only the currency comes from configuration. If the template were
        // "<name> <price> <currency> + <tax>" and the currency "€", the result would be "TEXT1 100
        // € + 10".
        val text: String = ResourceStrings.getText(R.string.additional_costs_productpage)
        quantityText.text = text.replace("<name>", "TEXT1").replace("<price>", "100").replace("<currency>", StoreConfig.getCurrencyValue()).replace("<tax>", "10")
        // set text related layout
        if (StoreConfig.getProductRecommendations() === RecommendationMode.RELATED_PRODUCTS || StoreConfig.getProductRecommendations() === RecommendationMode.ARTICLE_CODE) {
            relatedTitle.text = ResourceStrings.getText(R.string.related_products)
            relatedSubtitle.text = ResourceStrings.getText(R.string.also_something_for_you)
        } else if (StoreConfig.getProductRecommendations() === RecommendationMode.SAME_BRAND) {
            relatedTitle.text = ResourceStrings.getText(R.string.more_from)
            relatedSubtitle.text = ResourceStrings.getText(R.string.see_also)
        }
        recommendationsTitle.text = ResourceStrings.getText(R.string.also_viewed)
        reviewsText.text = ResourceStrings.getText(R.string.customer_reviews)
        // Same label that hideLoader restores after a request.
        addToCartButton.text = ResourceStrings.getText(2131886664)
        // PRODUCT_PAGE_18 leaves the main button untouched here; every other layout resets it to
        // the enabled add-to-cart state.
        if (StoreConfig.getProductPageLayout() !== ProductPageLayout.PRODUCT_PAGE_18) {
            resetAddToCartButton(addToCartMainButton)
        }
        //depending on the settings there are certain elements that should not show.
        setAddToCartVisible(StoreConfig.isShowExpressCheckout2())
        // Stock label visibility comes from configuration before any product data arrives. When
        // the subclass reports no stock support, the delivery message is hidden at once.
        setStockVisible(StoreConfig.isShowStock2())
        if (!hasStock()) {
            setDeliveryMessage(null, false)
        }
        // hasRecommendations is a subclass switch; when false the section stays hidden, and
        // setRecommendationsVisible keeps it hidden later as well.
        if (!hasRecommendations()) {
            recommendationsLayout.visibility = View.GONE
        }
        // Labels and body text use the regular weight, titles, prices and buttons semi-bold, and
        // the stock label bold.
        labelText.typeface = FontLoader.getTypeface(FontWeight.REGULAR)
        saleLabelText.typeface = FontLoader.getTypeface(FontWeight.REGULAR)
        brandNameText.typeface = FontLoader.getTypeface(FontWeight.REGULAR)
        subtitleText2.typeface = FontLoader.getTypeface(FontWeight.SEMI_BOLD)
        stockText.typeface = FontLoader.getTypeface(FontWeight.BOLD)
        priceText.typeface = FontLoader.getTypeface(FontWeight.SEMI_BOLD)
        originalPriceText.typeface = FontLoader.getTypeface(FontWeight.SEMI_BOLD)
        addToCartMainButton.typeface = FontLoader.getTypeface(FontWeight.SEMI_BOLD)
        addToCartButton.typeface = FontLoader.getTypeface(FontWeight.SEMI_BOLD)
        stockMessageText.typeface = FontLoader.getTypeface(FontWeight.REGULAR)
        quantityText.typeface = FontLoader.getTypeface(FontWeight.REGULAR)
        recommendationsTitle.typeface = FontLoader.getTypeface(FontWeight.SEMI_BOLD)
        reviewsText.typeface = FontLoader.getTypeface(FontWeight.SEMI_BOLD)
        relatedTitle.typeface = FontLoader.getTypeface(FontWeight.SEMI_BOLD)
        relatedSubtitle.typeface = FontLoader.getTypeface(FontWeight.REGULAR)
        brandText.typeface = FontLoader.getTypeface(FontWeight.REGULAR)

        // A fresh main-looper handler per bind; onPause clears its queue.
        handler = Handler(Looper.getMainLooper())

        // set up the adapter before the pager
        val data = ArrayList<Product2.ProductImage>()
        // The adapter starts with an empty list that setImages later clears and refills. The data
        // observer is registered before the adapter is set on the pager, so it sees the first
        // fill.
        val adapter = OptionsAnimatorFactory()
        adapter.items = data
        adapter.listener = this
        imageAdapter = adapter
        adapter.registerAdapterDataObserver(ImageDataObserver(3, this))

        imagePager.setAdapter(imageAdapter)
        imagePager.setCurrentItem(0, false)
        // Keeps one page on each side of the current one alive off screen.
        imagePager.setOffscreenPageLimit(1)

        // Attached after the pager has its adapter, so the dots follow the adapter's item count.
        dotsIndicator.setViewPager2(imagePager)

        // set up related list
        val relatedData = ArrayList<Product>()
        // Recommendations are copied only when the mode isn't NONE and the product is already set
        // with a non-empty list. Otherwise the list starts empty and setBrandAndVariants fills it
        // later.
        if (StoreConfig.getProductRecommendations() !== RecommendationMode.NONE) {
            val current: Product2? = product
            if (current != null && current.getRecommendations() != null && !product!!.getRecommendations().isEmpty()) {
                relatedData.addAll(product!!.getRecommendations())
            }
        }
        // The recommendation adapter takes the image resizing and ratio from the homepage recently
        // viewed settings and this fragment as its item listener.
        relatedAdapter = ProductAdapter(
            relatedData, ProductListType.RECOMMENDATION, null,
            false, false, true, AppCache.getStartupSettings().getHomePage().getRecentlyViewedImageResizing(),
            AppCache.getStartupSettings().getHomePage().getRecentlyViewedImageRatioFormatted(), this
        )
        // Stable ids let a full notifyDataSetChanged keep matching rows. The item animator is
        // removed on the next line, so those full refreshes are not animated.
        relatedAdapter.setHasStableIds(true)
        relatedRecycler.adapter = relatedAdapter
        // disable item animations
        relatedRecycler.itemAnimator = (null)
        ErrorLogger.setupList(0, relatedRecycler)

        // Uses the DIVIDER_2 color, and the DIVIDER_2 size for both size arguments.
        relatedRecycler.addItemDecoration(DividerDecoration(context, DividerStyle.DIVIDER_2.color, DividerStyle.DIVIDER_2.size, DividerStyle.DIVIDER_2.size))

        // click listeners
        brandNameText.setOnClickListener(ProductViewClickListener(this, 0))
        // The four listeners share one class; the index passed with this fragment selects which
        // action each view triggers.
        recommendationsLayout.setOnClickListener(ProductViewClickListener(this, 1))
        reviewsLayout.setOnClickListener(ProductViewClickListener(this, 2))
        relatedSubtitle.setOnClickListener(ProductViewClickListener(this, 3))
    }

    override fun onCreateView(inflator: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    /**
     * Update UI to show the loading state.
     */
    fun showLoadingState() {
        // Counterpart of showContent. Custom loader shows the subclass placeholders. LOADER_1
        // makes the scroll view INVISIBLE, so it keeps its layout, and hides brandText and the
        // empty loader. Other styles go to showEmptyState.
        if (StoreConfig.isCustomLoader()) {
            showLoadingPlaceholders()
            return
        }
        if (StoreConfig.getProductLoaderStyle() === LoaderStyle.LOADER_1) {
            scrollView.visibility = View.INVISIBLE
            brandText.visibility = View.GONE
            emptyLoader.visibility = View.GONE
        } else {
            showEmptyState()
        }
    }

    /**
     * Subclass hooks for the non-LOADER_1 loading state; showLoadingState and showContent call
     * them as pairs.
     */
    abstract fun showEmptyState()

    abstract fun showLoadingPlaceholders()

    abstract fun hideEmptyState()

    abstract fun hideLoadingView()

    /**
     * Called by addToWishlist after showContent when none of id, article code or EAN is available.
     */
    abstract fun loadProduct(context: Context, id: Long?, articleCode: String?, ean: String?, bundleOptions: Array<String>?)

    /**
     * Fragment that receives the exit and enter transitions and shared-element callbacks, and
     * whose postponed enter transition onItemVisible starts; every transition call in this class
     * targets it.
     */
    abstract fun getPagerFragment(): BaseFragment

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the storefront mutation is cancelled. productCall, search and pendingCall are left
     * running. The handler queue is emptied so posted work does not run after the pause.
     */
    override fun onPause() {
        super.onPause()
        if (call != null) {
            call!!.cancel()
        }
        if (handler != null) {
            //call to remove any pending messages to the handler
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    final override fun onDetach() {
        super.onDetach()
        // callback is cleared when the host goes; onAttach sets it again.
        callback = null
    }

    /**
     * set the content of the badge if enabled in startup settings
     *
     * @param product for getting the product label
     * @param minDiscount if exceeded display the sale label
     */
    fun setProductLabel(product: Product2, minDiscount: Double) {
        // The sale flag comes from product.isSale with the caller's threshold, and the label color
        // is resolved with the label view's context.
        setLabelAndSale(product.getProductLabelName(), product.getProductLabelColorInt(labelText.getContext()),
            product.isSale(minDiscount), product.getDiscountPercentage()
        )
    }

    /**
     * set the content of the badge if enabled in startup settings
     *
     * @param label the label to show
     * @param labelColor the background color of the label
     * @param isSale if the sale label may be shown
     * @param discountPercentage the discount shown in the sale label
     */
    fun setLabelAndSale(label: String?, labelColor: Int, isSale: Boolean, discountPercentage: Double) {

        //visibility of label
        labelText.visibility = (if (label != null && !label.trim { it <= ' ' }.isEmpty()) View.VISIBLE else View.GONE)
        // A non-blank label is shown on labelColor, and the sale badge uses saleLabelText. A null
        // or blank label turns labelText itself into the sale badge and hides saleLabelText. With
        // label null, isSale true, the setting on and a discount of 20.0, labelText shows
        // PriceFormatter.formatPercentage(20.0) on the sale color and saleLabelText is GONE.
        labelText.text = label
        labelText.setBackgroundColor(labelColor)
        //visibility of sale label
        if (label != null && !label.trim { it <= ' ' }.isEmpty()) {
            // The sale badge needs both the startup setting and isSale; the percentage text and
            // color are set either way.
            saleLabelText.visibility = (if (AppCache.getStartupSettings().getProductPage().isShowSaleLabel && isSale) View.VISIBLE else View.GONE)
            saleLabelText.text = PriceFormatter.formatPercentage(discountPercentage)
            saleLabelText.setBackgroundColor(StoreConfig.getSaleLabelColor(saleLabelText.getContext()))
        } else {
            labelText.visibility = (if (AppCache.getStartupSettings().getProductPage().isShowSaleLabel && isSale) View.VISIBLE else View.GONE)
            labelText.text = PriceFormatter.formatPercentage(discountPercentage)
            labelText.setBackgroundColor(StoreConfig.getSaleLabelColor(labelText.getContext()))
            saleLabelText.visibility = View.GONE
        }
    }

    /**
     * set the product reviews
     *
     * @param score
     * @param reviews
     */
    fun setReviews(score: Float, reviews: Int) {
        // When reviews are enabled, customer_reviews is used as a format string with the review
        // count as its argument. bindContent puts the same string in unformatted before that. When
        // disabled, the whole reviews layout is hidden.
        if (AppCache.getStartupSettings().getProductPage().isShowReviews) {
            ratingBar.setRating(score)
            reviewsText.text = String.format(ResourceStrings.getText(R.string.customer_reviews), reviews)
            reviewsLayout.visibility = View.VISIBLE
        } else {
            reviewsLayout.visibility = View.GONE
        }
    }

    /**
     * These interface callbacks forward to the host MainActivity: open the cart, open the drawer,
     * go back, open search, open the wishlist screen.
     */
    final override fun onSelect() {
        (callback as MainActivity).openCart()
    }

    final override fun onOpenDetails() {
        (callback as MainActivity).drawerController.openDrawer()
    }

    final override fun onEdit() {
        (callback as MainActivity).onBackPressed()
    }

    /**
     * Search opens with EAN search on or off, as the store configuration says.
     */
    final override fun onRemove() {
        val activity: MainActivity = callback as MainActivity
        activity.navigateTo(SearchFragment.newInstance(StoreConfig.isEanSearchEnabled()), null)
    }

    final override fun onConfirm() {
        (callback as MainActivity).navigateTo(WishlistFragment(), null)
    }

    /**
     * Reads the database on each call, so list items see a toggle as soon as it is written.
     */
    final override fun isInWishlist(id: Long): Boolean {
        return databaseHelper.isInWishlist(id)
    }

    /**
     * called when the wishlist icon is clicked
     *
     * @param product the product to add to or remove from the wishlist
     */
    final override fun onWishlistToggled(product: Product) {
        // Toggles membership: remove when present, otherwise store the product summary. The
        // toolbar and the activity menu then each get counts read fresh from the database, one
        // read per target.
        if (databaseHelper.isInWishlist(product.getId())) {
            databaseHelper.removeFromWishlist(product.getId())
        } else {
            databaseHelper.addSummaryToWishlist(product)
        }
        cartManager.setBadgeCounts(
            databaseHelper.getWishlistCount(),
            databaseHelper.getShoppingCartQuantity()
        )
        val host: ActivityHost? = callback
        val wishlistCount: Int = databaseHelper.getWishlistCount()
        val cartCount: Int = databaseHelper.getShoppingCartQuantity()
        (host as MainActivity).updateMenuBadges(wishlistCount, cartCount)
    }

    /**
     * Only the item at selectedPosition counts. Opening item 4 arms pending. The first visible
     * report for item 4 sets done, clears pending and starts the transition. A second report for
     * item 4 returns at the done check, and reports for other items return at once.
     */
    final override fun onItemVisible(variantId: Int, type: ProductListType, position: Banner.BannerPosition?) {
        if (selectedPosition != variantId) {
            return
        }
        if (animationDone.getAndSet(true)) {
            return
        }
        if (animationPending.getAndSet(false)) {
            getPagerFragment().startPostponedEnterTransition()
        }
    }

    final override fun onProductOpened(
        product: Product,
        imageUrl: String?,
        position: Int,
        view: View,
        productListType: ProductListType,
        bannerPosition: Banner.BannerPosition?,
    ) {
        // Remembered so onItemVisible can match this item when it reports it is visible.
        selectedPosition = position
        // The shared-element enter callback and transition are attached only when the custom
        // loader, ANIMATION_2 and fast loading are all enabled; otherwise nothing is attached
        // here.
        if (StoreConfig.isCustomLoader() && StoreConfig.getProductAnimationStyle() === AnimationStyle.ANIMATION_2 && StoreConfig.isFastLoadingEnabled()) {
            animationPending.set(true)
            // The enter callback and enter transition go on the fragment from
            // getPagerFragment, not on this one. Subclasses decide which fragment that is.
            getPagerFragment().setEnterSharedElementCallback(ProductSharedElementCallback(this, 1))

            val transition: Transition =
                TransitionInflater.from(requireContext()).inflateTransition(R.transition.product_move_to_foreground)
            transition.addListener(SharedTransitionListener(this, 0))
            getPagerFragment().setSharedElementEnterTransition(transition)
        }

        // The clicked row must contain product_image_view; its transition name becomes the shared
        // element key passed to navigateTo.
        val imageView: ImageView = view.findViewById(R.id.product_image_view)
        val host: ActivityHost? = callback
        val id = product.getId()
        val brand = product.getBrand()
        val name = product.getName()
        val fullTitle = product.getFullTitle()
        val priceRespectVat = product.getPriceRespectVat()
        val originalPriceRespectVat = product.getOriginalPriceRespectVat()
        val manyPrices = product.isManyPrices()
        val productLabelName = product.getProductLabelName()
        val productLabelColorInt = product.getProductLabelColorInt(requireContext())
        // Threshold passed to isSale: 0.0 on PRODUCT_PAGE_9 and 15.0 on every other layout.
        val sale = product.isSale(if (StoreConfig.getProductPageLayout() === ProductPageLayout.PRODUCT_PAGE_9) 0.0 else 15.0)
        val discountPercentage = product.getDiscountPercentage()
        val allVariants = product.getAllVariants()
        val transitionName: String? = imageView.getTransitionName()
        val activity: MainActivity = host as MainActivity
        // The new fragment receives the list item's summary values, the image URL passed by the
        // adapter, and the shared-transition flag, which is always enabled.
        val builder = ProductFragmentBuilder()
        builder.setId(id)
        builder.setImageUrl(imageUrl)
        builder.setBrand(brand)
        builder.setName(name)
        builder.setFullTitle(fullTitle)
        builder.setPrice(priceRespectVat)
        builder.setOriginalPrice(originalPriceRespectVat)
        builder.setManyPrices(manyPrices)
        builder.setAllVariants(allVariants)
        builder.setLabelName(productLabelName)
        builder.setLabelColor(productLabelColorInt)
        builder.setSale(sale)
        builder.setDiscountPercentage(discountPercentage)
        builder.enableSharedTransition()
        val fragment: BaseProductFragment = builder.build()
        // Maps the transition name to the clicked image view; navigateTo receives it together with
        // the new fragment.
        val sharedElements = SharedElementMap()
        sharedElements.put(transitionName, imageView)
        activity.navigateTo(fragment, sharedElements)
    }

    /**
     * set the delivery message depending on the stock of the variants
     *
     * @param deliveryTimeFrame the delivery messages
     * @param variants the product variants
     */
    fun updateStockStatus(deliveryTimeFrame: Product2.DeliveryTimeFrame?, variants: ArrayList<Product2.ProductVariant>?) {
        // No stock support, no time frame or no variant list hides the message. Otherwise a single
        // variant with stock above 0 gives the in-stock text: stocks [0, 0, 3] stop at index 2
        // with true, while [0, 0] or an empty list give the out-of-stock text.
        if (!hasStock() || deliveryTimeFrame == null || variants == null) {
            setDeliveryMessage(null, false)
            return
        }
        // if any has in stock.
        for (i in variants.indices) {
            val variant: Product2.ProductVariant = variants.get(i)
            if (variant.getInStock() > 0) {
                setDeliveryMessage(deliveryTimeFrame, true)
                return
            }
        }
        // If none are in stock.
        setDeliveryMessage(deliveryTimeFrame, false)
    }

    /**
     * set the text for the stock message
     *
     * @param deliveryTimeFrame the delivery messages
     * @param inStock if product is in stock
     */
    fun setDeliveryMessage(deliveryTimeFrame: Product2.DeliveryTimeFrame?, inStock: Boolean) {

        //visibility
        if (inStock && deliveryTimeFrame != null && deliveryTimeFrame.getInStockMessage() != null &&
            !deliveryTimeFrame
                .getInStockMessage()
                .trim { it <= ' ' }
                .isEmpty()
        ) {
            // The message is chosen by inStock. A null, empty or whitespace-only message hides the
            // layout instead of showing blank text.
            stockMessageText.text = deliveryTimeFrame.getInStockMessage()
            stockMessageLayout.visibility = (View.VISIBLE)
        } else if (!inStock && deliveryTimeFrame != null && deliveryTimeFrame.getOutOfStockMessage() != null &&
            !deliveryTimeFrame
                .getOutOfStockMessage()
                .trim { it <= ' ' }
                .isEmpty()
        ) {
            stockMessageText.text = deliveryTimeFrame.getOutOfStockMessage()
            stockMessageLayout.visibility = (View.VISIBLE)
        } else {
            stockMessageLayout.visibility = (View.GONE)
        }
    }

    /**
     * set the text and color of the stock label
     *
     * @param stockTotal total product stock
     * @param stockColor color of the the stock label
     * @param visible if product stock is visible
     */
    fun setStockText(stockTotal: Int, stockColor: Int, visible: Boolean) {
        // Only PRODUCT_STOCK_5 with a positive count shows the number. The format is "%s "
        // followed by product_stock_value, with the in_stock text first and stockTotal second. If
        // product_stock_value were "(%d)", a count of 7 would give the in_stock text followed by "
        // (7)". A count of 0, or any other layout, gives the plain in_stock text.
        if (AppCache.getStartupSettings().getProductPage().getStockLayout() === ProductStockLayout.PRODUCT_STOCK_5 &&
            stockTotal > 0
        ) {
            setStockLabel(
                stockColor,
                java.lang.String.format(
                    "%s " + ResourceStrings.getText(R.string.product_stock_value),
                    ResourceStrings.getText(R.string.in_stock), stockTotal
                ), visible
            )
        } else {
            setStockLabel(stockColor, ResourceStrings.getText(R.string.in_stock), visible)
        }
    }

    /**
     * set the text and color of the stock label
     *
     * @param stockColor color of the the stock label
     * @param text of the stock label
     * @param visible if product stock is visible
     */
    fun setStockLabel(stockColor: Int, text: String, visible: Boolean) {
        // Text and color are applied even when the label ends up hidden; visible alone decides
        // whether it shows.
        stockText.text = text
        stockText.setTextColor(stockColor)
        setStockVisible(visible)
    }

    /**
     * set the text and color of the stock label
     *
     * @param variants the product variants
     */
    fun updateStock(variants: ArrayList<Product2.ProductVariant>?) {
        // OptionUtils.allVariantsOutOfStock is called with false, then true. If the first call
        // reports not all out of stock, the label shows in_stock. If only the second does, it
        // shows backorder. If both report all out of stock, not_in_stock is shown regardless of
        // the show-stock setting when back-in-stock notifications are on, and otherwise the label
        // is hidden.
        if (!OptionUtils.allVariantsOutOfStock(variants, false)) {
            setStockLabel(StoreConfig.getStockColor(requireContext()), ResourceStrings.getText(R.string.in_stock), StoreConfig.isShowStock2())
        } else if (!OptionUtils.allVariantsOutOfStock(variants, true)) {
            setStockLabel(StoreConfig.getBackorderColor(requireContext()), ResourceStrings.getText(R.string.backorder), StoreConfig.isShowStock2())
        } else if (StoreConfig.isBackInStockNotifications2()) {
            setStockLabel(StoreConfig.getNotInStockColor(requireContext()), ResourceStrings.getText(R.string.not_in_stock), true)
        } else {
            setStockVisible(false)
        }
    }

    /**
     * Same outcome as updateStock but from the summary. A positive total gives in_stock, otherwise
     * the backorder flag gives backorder, otherwise not_in_stock with notifications on. A null
     * summary hides the label. A total of 0 with backorder true shows backorder in the backorder
     * color.
     */
    fun updateTotalStock(stockSummary: Product.StockSummary?) {
        if (stockSummary != null && stockSummary.getTotalStock() > 0) {
            val text: String = ResourceStrings.getText(R.string.in_stock)
            setStockLabel(StoreConfig.getStockColor(requireContext()), text, StoreConfig.isShowStock2())
        } else if (stockSummary != null && stockSummary.isBackorder()) {
            val text: String = ResourceStrings.getText(R.string.backorder)
            setStockLabel(StoreConfig.getBackorderColor(requireContext()), text, StoreConfig.isShowStock2())
        } else if (stockSummary != null && stockSummary.getTotalStock() <= 0 && !stockSummary.isBackorder() &&
            StoreConfig.isBackInStockNotifications2()
        ) {
            val text: String = ResourceStrings.getText(R.string.not_in_stock)
            setStockLabel(StoreConfig.getNotInStockColor(requireContext()), text, true)
        } else {
            setStockVisible(false)
        }
    }

    /**
     * The host is cached and cast to ActivityHost. A host of another type is reported to
     * Crashlytics and rethrown with its name in the message, so the mismatch surfaces at attach
     * time rather than at the first click.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = requireActivity()
        try {
            callback = requireActivity() as ActivityHost
        } catch (e: ClassCastException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            throw ClassCastException(requireActivity().toString() + " must implement " + ActivityHost::class.java.getSimpleName())
        }
    }

    /**
     * initialize brand name in product page
     * @param brandName the brand name
     */
    fun setBrandName(brandName: String?) {
        //show brandName
        if (AppCache.getStartupSettings().getProductPage().isShowBrandName() &&
            brandName != null && !brandName.trim { it <= ' ' }.isEmpty()
        ) {
            // Shown only when the startup setting allows brand names and the name is not blank;
            // otherwise GONE.
            brandNameText.text = brandName
            brandNameText.visibility = (View.VISIBLE)
        } else {
            brandNameText.visibility = (View.GONE)
        }
    }

    /**
     * initialize brand image in product page
     * @param brandLogo the data holding the brand logo url
     */
    fun loadBrandImage(brandLogo: Product2.ExtraData?) {
        // data1 holds the logo URL. A missing or blank value hides the image and skips the load.
        if (brandLogo == null || brandLogo.getData1() == null ||
            brandLogo.getData1().trim { it <= ' ' }.isEmpty()
        ) {
            brandImage.visibility = (View.GONE)
            return
        }
        brandImage.visibility = (View.VISIBLE)
        Glide.with(brandImage.getContext()).load(brandLogo.getData1()).apply(
            f1.f_2().l().h().g(P0.l_2.b)
        ).into(brandImage)
    }

    /**
     * update header text
     *
     * @param name of the product
     * @param subtitle of the product
     * @param brand used as subtitle and for some top bar styles as title
     */
    fun setTopBarTitle(name: String?, subtitle: String?, brand: String?) {
        // TOPBAR_20, TOPBAR_21 and TOPBAR_28 use the brand as title. Otherwise, when
        // cartManager.mode is 6, TOPBAR_2, 6, 32 and 35 use the name and other types the subtitle.
        // Every remaining case uses the subtitle. The brand is always the toolbar subtitle: mode 6
        // with TOPBAR_6 gives the product name as title and the brand below it.
        val title: String?
        if (StoreConfig.getTopBarProductPage2() === TopBarStyle.TOPBAR_20 || StoreConfig.getTopBarProductPage2() === TopBarStyle.TOPBAR_21 ||
            StoreConfig.getTopBarProductPage2() === TopBarStyle.TOPBAR_28_DUPLICATE_OF_TOPBAR_21
        ) {
            title = brand
            // configure what to use based on the topbar style
        } else if (cartManager.mode == 6) {
            when (cartManager.type) {
                TopBarStyle.TOPBAR_2, TopBarStyle.TOPBAR_6, TopBarStyle.TOPBAR_32_DUPLICATE_OF_TOPBAR_2, TopBarStyle.TOPBAR_35 -> title = name
                else -> title = subtitle
            }
        } else {
            title = subtitle
        }
        cartManager.setTitle(title)
        cartManager.setSubtitle(brand)
    }

    /**
     * set the visibility of the price layout
     *
     * @param prices of the product
     * @param discountPrices of the product
     */
    fun setPrices(prices: Double, discountPrices: Double) {
        //visibility
        priceText.visibility = (if (prices == 0.0 || StoreConfig.isRegisteredUsersExclVat() && !PreferenceStore.isLoggedIn())
            View.GONE else View.VISIBLE)
        //text
        priceText.text = PriceFormatter.format(prices)
        // priceText is hidden for a price of exactly 0.0, or when isRegisteredUsersExclVat is true
        // and nobody is logged in. originalPriceText gets the second argument and its visibility
        // is not changed here.
        originalPriceText.text = PriceFormatter.format(discountPrices)
    }

    /**
     * set the subtitle
     *
     * @param subtitle of the product
     */
    fun setSubtitle(subtitle: String?) {
        // null becomes an empty string, so an earlier subtitle is cleared rather than kept.
        subtitleText2.text = (if (subtitle == null) "" else subtitle)
    }

    /**
     * set the visibility of the related products layout and add related products to the list
     *
     * @param brand of the product
     * @param recommendations of the product
     */
    fun setBrandAndVariants(brand: String?, recommendations: ArrayList<Product>?) {
        // In SAME_BRAND mode the brand goes on a second line of the title; a null brand is
        // concatenated as the text "null".
        if (StoreConfig.getProductRecommendations() === RecommendationMode.SAME_BRAND) {
            relatedTitle.text = ResourceStrings.getText(R.string.more_from) + "\n" + brand
        }
        //add related product to the UI
        if (StoreConfig.getProductRecommendations() !== RecommendationMode.NONE &&
            recommendations != null && !recommendations.isEmpty()
        ) {
            // The adapter's own list is cleared and refilled in place, then fully refreshed; the
            // cast requires items to be an ArrayList.
            val data: ArrayList<Product> = relatedAdapter.items as ArrayList<Product>
            data.clear()
            data.addAll(recommendations)
            relatedAdapter.notifyDataSetChanged()
            relatedLayout.visibility = (View.VISIBLE)
        } else {
            // With mode NONE or no recommendations, the list is emptied and the whole section
            // hidden.
            relatedAdapter.items.clear()
            relatedAdapter.notifyDataSetChanged()
            relatedLayout.visibility = (View.GONE)
        }
    }

    /**
     * set the visibility of stock label
     */
    fun setStockVisible(visible: Boolean) {
        stockText.visibility = (if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * set the images of the image pager
     *
     * @param images the product images
     */
    fun setImages(images: ArrayList<Product2.ProductImage>?) {
        // Needs the adapter from bindContent. Its list is refilled in place, and a null or empty
        // list becomes one placeholder image with empty URLs, so the pager and dots still have one
        // page. The pager then returns to page 0 without animating.
        val adapter: OptionsAnimatorFactory = imageAdapter!!
        val data: ArrayList<Product2.ProductImage> = adapter.items!!
        data.clear()
        if (images == null || images.isEmpty()) {
            data.add(Product2.ProductImage("", ""))
        } else {
            data.addAll(images)
        }
        adapter.notifyDataSetChanged()
        imagePager.setCurrentItem(0, false)
    }

    /**
     * set the visibility of the product recommendations
     *
     * @param recommendations array of products
     */
    fun setRecommendationsVisible(recommendations: ArrayList<Product2.ProductSpecification>?) {
        // Needs both the subclass switch and a non-empty list; anything else hides the section.
        if (hasRecommendations() && recommendations != null && !recommendations.isEmpty()) {
            recommendationsLayout.visibility = (View.VISIBLE)
        } else {
            recommendationsLayout.visibility = (View.GONE)
        }
    }

    /**
     * hide the loader and set the visibility of the loader container
     *
     * @param addToButton true for displaying the container, false for not displaying.
     */
    fun setAddToCartVisible(addToButton: Boolean) {
        // The spinner is turned off before the container is toggled, so the button never reappears
        // still in its loading state.
        hideLoader()
        loaderContainer.visibility = (if (addToButton) View.VISIBLE else View.GONE)
    }

    /**
     * get the quantity of products to add to shopping cart
     *
     * @return The quantity of products to add to shopping cart.
     */
    abstract fun getQuantity(): Int

    /**
     * Share a dynamic link to the product.
     */
    fun shareProductLink(ctx: Context) {
        // Requires product to be set. If the website URL can't be parsed, nothing happens and
        // nothing is shown.
        val shortLongLink: Uri? = UrlUtils.parseUri(product!!.getWebsiteUrl())
        if (shortLongLink == null) {
            return
        }
        // When the startup setting asks for plain URLs, the website URL is shared directly and no
        // link is built.
        if (AppCache.getStartupSettings().getProductPage().isShowShareLinkAsUrl) {
            shareProduct(ctx, shortLongLink.toString())
            return
        }
        // Checks run in order: no configured link domain shows a toast, no connection shows a
        // snackbar, and only then is the long link built.
        if (StoreConfig.getDynamicLinkDomain2().isEmpty()) {
            Toaster.make(ctx, ResourceStrings.getText(R.string.error_fdl_domain_missing)).show()
            return
        } else if (!ApptonizeApplication.connectivity.isConnected()) {
            snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1)
            snackbar!!.show()
            return
        }
        // The first image's small URL becomes the preview image; Uri.EMPTY is used when there are
        // no images or the URL doesn't parse.
        var imageUri: Uri? = null
        if (product!!.getImages() != null && !product!!.getImages().isEmpty()) {
            imageUri = UrlUtils.parseUri(product!!.getImages().get(0).getImgUrlSmall())
        }
        // Long dynamic link: the target is the website URL under the configured domain prefix. It
        // carries default Android parameters, the iOS bundle and App Store ids from the startup
        // Firebase settings, and title, short description and image for link previews.
        val dynamicLink: DynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(shortLongLink)
            .setDomainUriPrefix(StoreConfig.getDynamicLinkDomain2())
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            .setIosParameters(
                DynamicLink.IosParameters.Builder(AppCache.getStartupSettings().getFirebase().getDynamicLinkIosIbi())
                    .setAppStoreId(AppCache.getStartupSettings().getFirebase().getDynamicLinkIosIsi()).build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder().setTitle(product!!.getFullTitle()).setDescription(product!!.getShortDescription())
                    .setImageUrl(if (imageUri == null) Uri.EMPTY else imageUri)
                    .build()
            ).buildDynamicLink()

        val message: String = ResourceStrings.getText(R.string.creating_short_link)
        // Any open dialog is dismissed before the field is replaced, so only one loading dialog is
        // on screen.
        if (dialog != null && dialog!!.isShowing()) {
            dialog!!.dismiss()
        }
        dialog = LoadingDialogFactory.create(requireContext(), message)
        dialog!!.show()

        // A second builder shortens the long link. The listener gets this fragment, the context
        // and the long link, so the result can be shared or the dialog closed from there.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(dynamicLink.getUri())
            .buildShortDynamicLink()
            .addOnCompleteListener(ShortLinkCompleteListener(this, ctx, dynamicLink, 5))
    }

    /**
     * send intent for other apps to handle.
     *
     * @param shortLink The link to share.
     */
    fun shareProduct(ctx: Context, shortLink: String) {
        // Logs a share event with the product id and name, then offers the plain-text link to
        // other apps through the system chooser.
        val bundle: Bundle = Bundle()
        bundle.putString("content_type", "product")
        bundle.putString("item_id", product!!.getId().toString())
        bundle.putString("item_name", product!!.getName())
        AnalyticsLogger.logEvent(ctx, "share", bundle)

        val intent: Intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, shortLink)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(Intent.createChooser(intent, ResourceStrings.getText(R.string.share_with)))
    }

    /**
     * Maps the selected option values to a variant. On the guest path of addToCartFromList a null
     * result becomes an empty variant id.
     */
    abstract fun getSelectedVariant(variants: ArrayList<String>?): Product2.ProductVariant?

    open fun applyTheme(ctx: Context) {
        rootLayout.setBackgroundColor(StoreConfig.getBackgroundColor(ctx))
        dotsIndicator.selectedDotColor = StoreConfig.getMainColor(ctx)
        addToCartButton.setTextColor(StoreConfig.getCartButtonColor(ctx))
        stockMessageText.setTextColor(AppCache.getStartupSettings().getLayout().getDeliveryTimeFrameColorInt(ctx))
        quantityText.setTextColor(AppCache.getStartupSettings().getLayout().getDeliveryTimeFrameColorInt(ctx))
        priceText.setTextColor(StoreConfig.getOriginalPriceTextColor(priceText.getContext()))
        // mutate() gives this view its own copy of the drawable, so changing its stroke does not
        // affect other views sharing the resource. The cast requires the background to be a
        // GradientDrawable.
        val background: GradientDrawable = priceText.getBackground().mutate() as GradientDrawable
        background.setStroke(
            priceText.getResources().getDimension(R.dimen.lineWidth).toInt(),
            StoreConfig.getOriginalPriceTextColor(priceText.getContext())
        )

        previousButton.setImageResource(R.drawable.arrow_icon_black)
        nextButton.setImageResource(R.drawable.arrow_icon_black)

        // The pager's aspect ratio comes from startup settings: the layout's current constraints
        // are cloned, one ratio is changed, and the set is written back.
        val constraintSet: ConstraintSet = ConstraintSet()
        constraintSet.clone(imagePagerLayout)
        // scale ratio for viewpager
        constraintSet.setDimensionRatio(
            R.id.product_image_pager,
            AppCache.getStartupSettings().getProductPage().imageRatioFormatted
        )
        constraintSet.applyTo(imagePagerLayout)
    }

    /**
     * Subclass switches read by bindContent, updateStockStatus and setRecommendationsVisible.
     */
    abstract fun hasStock(): Boolean

    abstract fun hasRecommendations(): Boolean

    /**
     * Add product to shopping cart.
     *
     * @param context The context.
     */
    fun addToCart(context: Context, id: Long, quantity: Int, variantId: String?, addresses: ArrayList<CustomerProfile.CustomerAddress>?) {
        // Offline: the spinner is turned off, a snackbar is shown, and no request is made.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            hideLoader()
            snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1)
            snackbar!!.show()
            return
        }
        showLoader()
        val requestData: JSONObject = JSONObject()
        try {
            // Logged-in requests carry the customer ids plus the ids of the default billing and
            // delivery addresses from the given list. A missing address puts a null value, which
            // org.json's put treats as removing the key.
            if (PreferenceStore.isLoggedIn()) {
                val customer: JSONObject = JsonPayload()
                customer.put("customerid", PreferenceStore.getCustomerId())
                customer.put("customeridentifier", PreferenceStore.getCustomerIdentifier())
                requestData.put("customer", customer)

                val billing: CustomerProfile.CustomerAddress? = CheckoutUtils.findDefaultBillingAddress(addresses)
                val delivery: CustomerProfile.CustomerAddress? = CheckoutUtils.findDefaultDeliveryAddress(addresses)
                requestData.put("billingaddressid", billing?.getId())
                requestData.put("deliveryaddressid", delivery?.getId())
            }
            // Exactly one product entry: id, numberofitems and, only when non-blank, variantid. An
            // empty id from addToCartFromList leaves the key out.
            val products: JSONArray = JSONArray()
            val product: JSONObject = JsonPayload()
            product.put("id", id)
            product.put("numberofitems", quantity)
            if (variantId != null && !variantId.trim { it <= ' ' }.isEmpty()) {
                product.put("variantid", variantId)
            }
            products.put(product)
            requestData.put("products", products)
        } catch (e: JSONException) {
            ErrorLogger.log(e)
        }

        // Sent as a UTF-8 JSON body.
        val requestBody = requestData.toString()
        val request: RequestBody = requestBody.toRequestBody("application/json; charset=utf-8".toMediaType())

        // The call is kept in pendingCall. ProductAddCallbackRequest receives this fragment and
        // the context to handle the response.
        pendingCall = ApiService2.create(0, false).createPurchaseOrder(t6.C_2(request))
        pendingCall!!.enqueue(
            ProductAddCallbackRequest(
                this, context,
                15
            )
        )
    }

    /**
     * Add product to the Shopify cart.
     *
     * @param context The context.
     */
    fun addToCartShopify(context: Context, id: Long, quantity: Int, variantId: String?, addresses: ArrayList<CustomerProfile.CustomerAddress>?) {
        // Offline handling is the same as in addToCart: spinner off, snackbar, no request.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            hideLoader()
            snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1)
            snackbar!!.show()
            return
        }
        showLoader()

        val input: PriceBreakdown = PriceBreakdown()
        // For a logged-in user, a PriceSet whose subtotal is the customer number goes into
        // cartGiftCard; guest carts leave it unset.
        if (PreferenceStore.isLoggedIn()) {
            val giftCardCode: PriceSet = PriceSet()
            giftCardCode.subtotal = InputValue.of(PreferenceStore.getCustomerNumber())
            input.cartGiftCard = InputValue.of(giftCardCode)
        }
        val attributes: ArrayList<ValueHolder> = ArrayList<ValueHolder>()
        // One line item: an ObjectId built by ErrorLogger.join from the ProductVariant gid prefix
        // and variantId, with the quantity as its secondary value.
        val attribute: ValueHolder = ValueHolder(ObjectId(ErrorLogger.join("gid://shopify/ProductVariant/", variantId)))
        attribute.secondary = InputValue.of(quantity)
        attributes.add(attribute)
        input.cartTotal = InputValue.of(attributes)
        // The input is wrapped in IndexedResult and turned into a cart-create mutation string.
        val mutationString: StringBuilderSink = CartCreateMutation.buildCartCreate(IndexedResult(input, 3))
        // A client is built for each call from the normalized shop domain and storefront token in
        // the startup data. It is stored in call so onPause can cancel it, and ProductAddCallback
        // receives every input of this method.
        call =
            StorefrontClientFactory.create(context, UrlUtils.normalizeDomain(AppCache.getStartupDataSource().getShopifyShopDomain()), AppCache.getStartupDataSource().getShopifyStoreFrontAccessToken(), ClientInitializer(3)).mutate(mutationString)
        call!!.enqueue(ProductAddCallback(this, addresses, id, quantity, variantId, context))
    }

    /**
     * Load the product by id, article code or EAN.
     *
     * @param ctx The context.
     */
    fun addToWishlist(ctx: Context, id: Long?, articleCode: String?, ean: String?) {
        // Offline: a snackbar is shown with a retry action that calls this method again with the
        // same arguments; nothing is loaded.
        if (!ApptonizeApplication.connectivity.isConnected()) {
            val snackbar: MessageBar =
                SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -2)
            snackbar.setAction(ResourceStrings.getText(R.string.snackbar_retry)) { v: View? -> addToWishlist(ctx, id, articleCode, ean) }
            this.snackbar = snackbar
            snackbar.show()
            return
        }
        // Lookup order: a positive id first, then the article code through getProductByUrl, then
        // the EAN. With none of them, the content is shown and loadProduct handles the request.
        showLoadingState()
        val apiService: ApiService = ApiService2.create(0, false)
        if (id != null && id > 0) {
            productCall = apiService.getProductById(id)
        } else if (articleCode != null) {
            productCall = apiService.getProductByUrl(articleCode)
        } else if (ean != null) {
            productCall = apiService.getProductByEan(ean)
        } else {
            showContent()
            loadProduct(ctx, id, articleCode, ean, null)
            return
        }
        // ProductLoadCallback receives all lookup keys along with this fragment and the context.
        productCall!!.enqueue(
            ProductLoadCallback(
                this,
                articleCode,
                ctx,
                id,
                ean
            )
        )
    }

    /**
     * Add the selected variant to the cart, loading the customer addresses first when logged in.
     */
    fun addToCartFromList(context: Context, variants: ArrayList<String>?, shopifyCart: Boolean) {
        // Guests add at once without addresses, and a null variant becomes an empty id. Logged-in
        // users need a connection. Their account is fetched first, and AddressesCallback continues
        // with the same variants and cart choice.
        if (!PreferenceStore.isLoggedIn()) {
            val variant: Product2.ProductVariant? = getSelectedVariant(variants)
            val variantId: String = if (variant == null) "" else variant.getId()
            if (shopifyCart) {
                addToCartShopify(context, product!!.getId(), getQuantity(), variantId, null)
            } else {
                addToCart(context, product!!.getId(), getQuantity(), variantId, null)
            }
        } else if (!ApptonizeApplication.connectivity.isConnected()) {
            snackbar = SnackbarFactory.make(coordinatorLayout, ResourceStrings.getText(R.string.snackbar_no_connection), -1)
            snackbar!!.show()
        } else {
            // The spinner starts before the account lookup, so it covers both that request and the
            // add-to-cart that follows.
            showLoader()
            search = ApiService2.create(0, false).getAccount(PreferenceStore.getCustomerId(), PreferenceStore.getCustomerIdentifier())
            search!!.enqueue(AddressesCallback(this, context, variants, shopifyCart))
        }
    }

    companion object {
        const val DEFAULT_QUANTITY: Int = 0

        /**
         * reset add to cart button to default state where it allows product to be added
         *
         * @param addToCartButton the add to cart button
         */
        @JvmStatic
        fun resetAddToCartButton(addToCartButton: Button) {
            // Enabled, white text, add_to_cart label; bindContent and updateAddToCartButton use
            // this as the default state.
            addToCartButton.isEnabled = true
            addToCartButton.setTextColor(Color.WHITE)
            addToCartButton.text = (ResourceStrings.getText(R.string.add_to_cart))
        }

        /**
         * set the text and color of the add to cart button
         *
         * @param addToCartButton the add to cart button
         * @param canBackorder if the product can be put on the waiting list
         */
        @JvmStatic
        fun setAddToCartState(addToCartButton: Button, canBackorder: Boolean) {
            // When notify-me is possible the button stays enabled with white notify_me text.
            // Otherwise it is disabled with the not_in_stock_button label in the cart button
            // color.
            addToCartButton.isEnabled = canBackorder
            addToCartButton.setTextColor(
                if (canBackorder) Color.WHITE else StoreConfig.getCartButtonColor(
                    addToCartButton.context
                )
            )
            addToCartButton.text =
                (ResourceStrings.getText(if (canBackorder) R.string.notify_me else R.string.not_in_stock_button))
        }

        /**
         * update add to cart button based on all variants in stock
         *
         * @param addToCartButton the add to cart button to update
         * @param product product of add to cart button
         */
        @JvmStatic
        fun updateAddToCartButton(addToCartButton: Button, product: Product2) {
            // Uses the true form of allVariantsOutOfStock. If any variant passes, the normal
            // button is restored; otherwise the back-in-stock setting picks between notify-me and
            // disabled.
            if (!OptionUtils.allVariantsOutOfStock(product.getVariants(), true)) {
                resetAddToCartButton(addToCartButton)
            } else {
                setAddToCartState(addToCartButton, StoreConfig.isBackInStockNotifications2())
            }
        }
    }
}
