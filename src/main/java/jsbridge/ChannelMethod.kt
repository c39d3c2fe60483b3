/*
 * Each constant carries the exact method name the Dart side uses. Only methodName travels over the
 * channel, so renaming a constant changes nothing there, while changing a string must be matched
 * in Dart. The strings use lower camel case, such as openFlutterRoute.
 */
package jsbridge

/**
 * Methods the app calls on the Dart side of a channel; [methodName] is the name sent.
 */
enum class ChannelMethod(val methodName: String) {
    OPEN_FLUTTER_ROUTE("openFlutterRoute"),
    ON_BACK_PRESSED_IN_FLUTTER_SUB_PAGE("onBackPressedInFlutterSubPage"),
    LOGIN_SUCCESS("loginSuccess"),
    REGISTER_SUCCESS("registerSuccess"),
    CART_ITEM_COUNT_DID_CHANGE("cartItemCountDidChange"),
    DID_REGISTER_DEVICE_TOKEN("didRegisterDeviceToken"),
    TOGGLE_MESSAGE_BADGE("toggleMessageBadge"),
    SHOW_ORDERS_TAB("showOrdersTab"),
    DEFAULT_PAYMENT_METHODS_IS_UPDATED("defaultPaymentMethodsIsUpdated"),
    EC_CARD_MIGRATION_TIP_IS_UPDATED("ecCardMigrationTipIsUpdated"),
    LOCAL_AUTH_REQUIRED_IS_UPDATED("localAuthRequiredIsUpdated"),
    PAY_BANNER_TYPE_IS_UPDATED("payBannerTypeIsUpdated"),
    PAY_ERROR_NOTICE_IS_UPDATED("payErrorNoticeIsUpdated"),
    PAY_LOADING_IS_UPDATED("payLoadingIsUpdated"),
    QR_CODE_IS_UPDATED("qrCodeIsUpdated"),
}
