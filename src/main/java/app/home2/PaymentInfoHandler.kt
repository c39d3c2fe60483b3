/*
 * Combines remote config with the current store selection to update the view model: parses the
 * enabled store list from config, then sets the verified, phone and required fields from the store
 * and config.
 */
package app.home2

import app.home2.MembershipViewModel

import app.model.store.FloormapEnabledStores
import app.remoteconfig.RemoteConfigBusinessModel
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import logging.Logger2
import storeselection.StoreSelection

class PaymentInfoHandler(
    private val viewModel: MembershipViewModel
) : Lambda<Unit>(1), Function1<Pair<RemoteConfigBusinessModel, StoreSelection>, Unit> {

    override fun invoke(pair: Pair<RemoteConfigBusinessModel, StoreSelection>): Unit = with(viewModel) {
        val (config, store) = pair
        val enabled = config.floormapEnabled
        val enabledStores = config.floormapEnabledStores
        // Null, empty or unparseable JSON falls back to a default FloormapEnabledStores, so bad
        // config is logged instead of thrown.
        val stores = try {
            if (enabledStores.isNullOrEmpty()) FloormapEnabledStores() else Gson().fromJson(
                enabledStores,
                FloormapEnabledStores::class.java
            )
        } catch (pe: Exception) {
            Logger2.d(pe)
            FloormapEnabledStores()
        }
        viewModel.selectedIds = stores.storeList
        // Verification is taken from storeId6 being non-empty.
        val isSmsVerified = store.storeId6.isNotEmpty()
        viewModel.isSmsVerified.set(isSmsVerified)
        viewModel.phoneNumber.set(store.storeDisplayName)
        viewModel.isSmsRequired.set(config.personalizedStorePageEnabled)
    }
}
