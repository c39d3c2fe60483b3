/*
 * Holds an optional quantity and image string, either of which may be null.
 */
package app.orderstatus

data class Products(val quantity: Int?,
                    val image: String?){}
