/*
 * Lists Flutter page and app types, each tied to a fixed string value.
 */
package app.catalogue

internal enum class FlutterPageType(val value: String) {
    PAGE_L2("l2"),
    PAGE_L3("l3"),
    PAGE_L4("l4"),
    APP_TYPE("app"),
    APP_TYPE_NATIVE("native_app")
}
