package tv.vhx.tvod

import android.os.Bundle
import kotlinx.coroutines.rx2.await
import tv.vhx.api.RestClient
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.response.ItemsPage
import tv.vhx.collection.CollectionDetailsFragment
import tv.vhx.util.Branded

/**
 * The details of a product (TVOD, phone and tablet): its title and description over the items it
 * includes.
 */
class TvodDetailsFragment : CollectionDetailsFragment() {

    // Product items come in the product's own order.
    override val sortable: Boolean = false

    /**
     * The product id comes from the arguments, so the fragment must be made with newInstance;
     * requireArguments throws otherwise.
     */
    override fun loadPage(page: Int, pageSize: Int): suspend () -> ItemsPage<*> = {
        RestClient.apiServicesV2.productItems(Branded.siteId.toString(), requireArguments().getLong(PRODUCT_ID), 1, page, pageSize).await()
    }

    companion object {
        private const val PRODUCT_ID = "TvodDetailsFragment.productId"

        /**
         * TITLE and DESCRIPTION are the parent fragment's keys, which it uses for the header.
         */
        fun newInstance(product: OTTProduct): TvodDetailsFragment = TvodDetailsFragment().apply {
            arguments = Bundle().apply {
                putLong(PRODUCT_ID, product.id)
                putString(TITLE, product.title)
                putString(DESCRIPTION, product.description)
            }
        }
    }
}
