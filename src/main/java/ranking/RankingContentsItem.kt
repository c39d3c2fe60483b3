/*
 * Pairs a product item with an integer rank.
 */
package ranking

import app.productlist.ProductItem2

data class RankingContentsItem(val rank: Int, val item: ProductItem2)
