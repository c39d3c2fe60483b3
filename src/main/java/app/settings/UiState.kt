/*
 * Abstract contract for a screen's state that extends FeatureFlagsConfiguration. Subclasses supply
 * every flag, text and action, mostly as abstract read-only properties. Its only concrete member
 * answers getLoginFeatureFlag from isEncrypted, so that feature flag always follows what a
 * subclass reports for encryption.
 */
package app.settings

import app.catalogue.ErrorState

abstract class UiState : FeatureFlagsConfiguration() {
    /**
     * These are vals with no setter here, so callers can only read them; a subclass may still back
     * them with changing state, so two reads can differ.
     */
    abstract val isUpdatingStoreMode: Boolean

    /** The id the app reports itself under to the recommendation service. */
    abstract fun getAppId(): String

    /** The ISO code of the currency the shop prices in. */
    abstract fun getCurrencyCode(): String

    abstract val hasUpdateStoreModeFailed: Boolean

    abstract val isSelecting: Boolean

    abstract val hasSelectFailed: Boolean

    abstract val hasForceUpdate: Boolean

    abstract val hasAppUpdate: Boolean

    abstract val shouldCheckMaintenance: Boolean

    abstract val hasFetchMaintenanceFailed: Boolean

    abstract val isPaymentMethodReason: Boolean

    abstract val isCalculatedShoppingCart: Boolean

    /**
     * One of six abstract functions here, beside getAppId, getCurrencyCode,
     * onRequestRpcKeySelection, getPurchaseOrder and onPurchased; every concrete subclass must
     * implement all of them.
     */
    abstract fun onClickShowSettledDialog()

    abstract val shouldShowNoStoresFound: Boolean

    abstract val isCreated: Boolean

    abstract val loading: Boolean

    /**
     * Nullable, so a subclass may report no ErrorState at all; readers must handle null.
     */
    abstract val state: ErrorState?

    abstract val hasInjectFailed: Boolean

    abstract val createdParties: Boolean

    abstract val currentAddressList: List<String>

    abstract val dateText: String

    abstract val posterVisible: Boolean

    abstract val maskAll: Boolean

    abstract val loginShown: Boolean

    abstract val loginRetry: Boolean

    /**
     * Error flags come in separate pairs, such as hasServerErrorOccurred and
     * shouldShowServerErrorView. Nothing here derives a show flag from its occurred flag, so a
     * subclass keeps each pair consistent itself.
     */
    abstract val shouldShowIncrementalErrorView: Boolean

    abstract val hasSupport: Boolean

    abstract val hasStoreOrClientErrorOccurred: Boolean

    abstract val shouldShowServerErrorView: Boolean

    abstract val hasServerErrorOccurred: Boolean

    abstract val shouldShowClientErrorView: Boolean

    abstract val hasClientErrorOccurred: Boolean

    /**
     * The general shouldShowErrorView and hasErrorOccurred are also independent of the server,
     * client and incremental flags; none of them is computed here from the others.
     */
    abstract val shouldShowErrorView: Boolean

    abstract val hasErrorOccurred: Boolean

    abstract val filterVisible: Boolean

    abstract val appStatisticsVisible: Boolean

    abstract val isAcquisitionInfoUnavailable: Boolean

    abstract val isEncrypted: Boolean

    /**
     * The only override here, and the only member with a body; it returns true exactly when
     * isEncrypted is true.
     */
    override fun getLoginFeatureFlag(): Boolean = isEncrypted

    abstract val useUpdateRpc: Boolean

    abstract val isRpcKeyEnabled: Boolean

    abstract fun onRequestRpcKeySelection()

    abstract val mobileOrderShouldBeDiscontinued: Boolean

    abstract val groupNameText: String

    abstract val userCode: String

    abstract val transactionCodeText: String

    abstract val currentTransactionData: String

    /**
     * Both orderCount and orderCountText are Strings, so any number formatting is left to the
     * subclass.
     */
    abstract val orderCount: String

    abstract val orderCountText: String

    abstract fun getPurchaseOrder(): String

    abstract val appInitializing: Boolean

    abstract val progress: String

    abstract val emptyQueue: Boolean

    abstract val storeModeUserIdToken: String

    abstract val linkedUserId: String

    abstract val loginText: String

    abstract val expectedResources: String

    abstract val infoText: String

    abstract val hasResult: Boolean

    abstract val resultText: String

    abstract val hasException: Boolean

    abstract val exceptionText: String

    abstract val shouldShowCongratulationsView: Boolean

    abstract val freeShipSpMessageText: String

    abstract val buttonText: String

    abstract val shouldShowEnson: Boolean

    abstract val infoMessageText: String

    abstract val complete: Boolean

    abstract val storeLocalizedParameterKey: String

    /**
     * Every Boolean member here, like this one, is non-null, so a subclass must always return a
     * definite true or false.
     */
    abstract val useScannerView: Boolean

    abstract val imageUrl: String

    abstract val shouldShowProgress: Boolean

    abstract val selectedPositions: String

    abstract val apiCache: Boolean

    abstract val explanation: Boolean

    abstract val isSpWaitingValue: Boolean

    abstract val spAmountText: String

    abstract val forSpText: String

    abstract val shouldShowShinki: Boolean

    abstract val hasPickupNewerView: Boolean

    abstract val pickupIsOff: Boolean

    abstract val isPickupDescriptionVisible: Boolean

    abstract val mainCopyText: String

    abstract val mainSubCopyText: String

    abstract val hasPadding: Boolean

    abstract val chatVisible: Boolean

    abstract val applicationFounded: Boolean

    abstract val storeCart: Boolean

    abstract val orderable: Boolean

    abstract fun onPurchased()

    abstract val purchaseOrderCode: String

    abstract val newspaperVisible: Boolean

    abstract val phoneNumber: String

    abstract val tourFinished: Boolean

    abstract val isVisible: Boolean

    abstract val titleText: String
}
