/*
 * Answers every UiState member with a constant idle value and every handler with an empty body.
 * The values are false, an empty string, an empty list or null. The two exceptions are the ids,
 * which are read through to posApplicationId and currency. The class stays abstract, so a region
 * class below it, such as RegionFeatureFlags, supplies those two and the feature answers. Nothing
 * is stored, so a screen that reads this object as its state sees no loading, no error view, no
 * dialog and no result, and its callbacks do nothing.
 */
package app.settings

/**
 * A region's configuration as the app's [UiState] (the DI root hands the one settings object on
 * as both): the ids it reports under come from the region, and the view-state answers are those
 * of a screen with nothing loaded, selected or failed.
 */
abstract class RegionUiState : UiState() {
    override val isUpdatingStoreMode: Boolean get() = false
    /**
     * This is read on every call, so it follows any override of posApplicationId; in
     * RegionFeatureFlags it is the constructor's posAppId.
     */
    override fun getAppId(): String = posApplicationId()
    /**
     * UsUqFeatureFlags passes USD, so this returns USD for it.
     */
    override fun getCurrencyCode(): String = currency()
    override val hasUpdateStoreModeFailed: Boolean get() = false
    override val isSelecting: Boolean get() = false
    override val hasSelectFailed: Boolean get() = false
    /**
     * Both update flags are false, so this state never asks for a forced or optional update.
     */
    override val hasForceUpdate: Boolean get() = false
    override val hasAppUpdate: Boolean get() = false
    override val shouldCheckMaintenance: Boolean get() = false
    override val hasFetchMaintenanceFailed: Boolean get() = false
    override val isPaymentMethodReason: Boolean get() = false
    override val isCalculatedShoppingCart: Boolean get() = false
    /**
     * The click is swallowed; no dialog is shown from here.
     */
    override fun onClickShowSettledDialog() {}
    override val shouldShowNoStoresFound: Boolean get() = false
    override val isCreated: Boolean get() = false
    override val loading: Boolean get() = false
    /**
     * Null means no error state, so readers must accept a null value.
     */
    override val state: app.catalogue.ErrorState? get() = null
    override val hasInjectFailed: Boolean get() = false
    override val createdParties: Boolean get() = false
    /**
     * Readers get an empty list here, never null.
     */
    override val currentAddressList: List<String> get() = emptyList()
    override val dateText: String get() = ""
    override val posterVisible: Boolean get() = false
    override val maskAll: Boolean get() = false
    override val loginShown: Boolean get() = false
    override val loginRetry: Boolean get() = false
    /**
     * The show and occurred forms of the incremental, server, client and general errors are all
     * false, so neither an error view nor its cause is reported.
     */
    override val shouldShowIncrementalErrorView: Boolean get() = false
    override val hasSupport: Boolean get() = false
    override val hasStoreOrClientErrorOccurred: Boolean get() = false
    override val shouldShowServerErrorView: Boolean get() = false
    override val hasServerErrorOccurred: Boolean get() = false
    override val shouldShowClientErrorView: Boolean get() = false
    override val hasClientErrorOccurred: Boolean get() = false
    override val shouldShowErrorView: Boolean get() = false
    override val hasErrorOccurred: Boolean get() = false
    override val filterVisible: Boolean get() = false
    override val appStatisticsVisible: Boolean get() = false
    override val isAcquisitionInfoUnavailable: Boolean get() = false
    override val isEncrypted: Boolean get() = false
    override val useUpdateRpc: Boolean get() = false
    override val isRpcKeyEnabled: Boolean get() = false
    /**
     * The request is ignored; no key selection starts.
     */
    override fun onRequestRpcKeySelection() {}
    override val mobileOrderShouldBeDiscontinued: Boolean get() = false
    override val groupNameText: String get() = ""
    override val userCode: String get() = ""
    override val transactionCodeText: String get() = ""
    override val currentTransactionData: String get() = ""
    /**
     * Both count members are text and return empty strings rather than a number.
     */
    override val orderCount: String get() = ""
    override val orderCountText: String get() = ""
    override fun getPurchaseOrder(): String = ""
    override val appInitializing: Boolean get() = false
    override val progress: String get() = ""
    override val emptyQueue: Boolean get() = false
    override val storeModeUserIdToken: String get() = ""
    override val linkedUserId: String get() = ""
    override val loginText: String get() = ""
    override val expectedResources: String get() = ""
    override val infoText: String get() = ""
    override val hasResult: Boolean get() = false
    override val resultText: String get() = ""
    override val hasException: Boolean get() = false
    override val exceptionText: String get() = ""
    override val shouldShowCongratulationsView: Boolean get() = false
    override val freeShipSpMessageText: String get() = ""
    override val buttonText: String get() = ""
    override val shouldShowEnson: Boolean get() = false
    override val infoMessageText: String get() = ""
    override val complete: Boolean get() = false
    override val storeLocalizedParameterKey: String get() = ""
    override val useScannerView: Boolean get() = false
    override val imageUrl: String get() = ""
    override val shouldShowProgress: Boolean get() = false
    override val selectedPositions: String get() = ""
    override val apiCache: Boolean get() = false
    override val explanation: Boolean get() = false
    override val isSpWaitingValue: Boolean get() = false
    override val spAmountText: String get() = ""
    override val forSpText: String get() = ""
    override val shouldShowShinki: Boolean get() = false
    override val hasPickupNewerView: Boolean get() = false
    override val pickupIsOff: Boolean get() = false
    override val isPickupDescriptionVisible: Boolean get() = false
    override val mainCopyText: String get() = ""
    override val mainSubCopyText: String get() = ""
    override val hasPadding: Boolean get() = false
    override val chatVisible: Boolean get() = false
    override val applicationFounded: Boolean get() = false
    override val storeCart: Boolean get() = false
    override val orderable: Boolean get() = false
    /**
     * A purchase callback here does nothing.
     */
    override fun onPurchased() {}
    override val purchaseOrderCode: String get() = ""
    override val newspaperVisible: Boolean get() = false
    override val phoneNumber: String get() = ""
    override val tourFinished: Boolean get() = false
    override val isVisible: Boolean get() = false
    /**
     * This property is separate from the titleText() function that RegionFeatureFlags overrides;
     * both return an empty string there.
     */
    override val titleText: String get() = ""
}
