/*
 * A RecyclerView adapter that shows each ProductImage in items as a full-size page, binding its
 * image URL, transition name and scale type. wrapPager builds an AnimationController over a
 * ViewPager2's internal RecyclerView. items must be non-null whenever getItemCount reports
 * entries.
 */
package app.product.variants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.filtercache.AppCache
import engine.DiskCacheStrategy
import app.content.UrlUtils
import app.product.BaseProductFragment as ProductFragment
import request.RequestOptions
import app.model.catalog.Product2
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig
import app.content.AnimationFactory
import androidx.recyclerview.widget.RecyclerView.Adapter as RecyclerAdapter
import app.animation.AnimationController
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageScaleTarget

class OptionsAnimatorFactory : RecyclerAdapter<ProductImageHolder>() {
    @JvmField var items: ArrayList<Product2.ProductImage>? = null
    @JvmField var listener: ProductFragment? = null

    /**
     * A null list counts as empty, so no holder is bound until items is set.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ProductImageHolder, position: Int) {
        with(holder) {
            // Each item view is tagged with k plus its position, for example k0 for the first
            // page.
            itemView.tag = "k$position"
            // Reads the list through the holder's adapter reference, so items must not be null
            // here.
            image.transitionName = UrlUtils.toTransitionName(adapter.items!![position].imgUrl)
            // Builds one request for imgUrl with a second request for imgUrlSmall passed in, plus
            // a ProductImageListener that holds this holder.
            val request = com.bumptech.glide.c_2.c(image.context)
                .t(adapter.items!![position].imgUrl)
                .W(com.bumptech.glide.c_2.c(image.context).t(adapter.items!![position].imgUrlSmall))
                .j()
                .M_3(RequestOptions().h().g(DiskCacheStrategy.b))
                .R(ProductImageListener(this))
            // The target's scale type comes from the image resizing value in the startup settings'
            // product page section.
            request.Q(
                ImageScaleTarget(
                    image,
                    StartupConfig.StyleSettings2.convertImageResizingToScaleType(
                        AppCache.getStartupSettings().productPage.imageResizing
                    )
                ),
                request,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageHolder = ProductImageHolder(
        this,
        LayoutInflater.from(parent.context).inflate(
            2131558584, // product image item layout
            parent,
            false
        ).apply {
            // ViewPager2 requires its pages to fill it, hence MATCH_PARENT in both directions.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    )

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /**
         * The pager's loading placeholder: one placeholder page of the image item layout in place
         * of the pager's own pages while the product loads.
         */
        @JvmStatic
        fun ViewPager2.wrapPager(): AnimationController = AnimationFactory.create(
            getChildAt(0) as RecyclerView,
            2131558584, 1
        )
    }
}
