/*
 * A store's numeric id, its name and a second string identifier.
 */
package basket

data class StoreInfo(val id: Int, val name: String, val g1ImsStoreId6: String)
