/*
 * Declares aliases only; each alias and its target are one type.
 */
package app.orderstatus

/*
 * The order detail mapper's names for the order's items, products and pick-up store.
 */

typealias Items2 = Items

typealias Products2 = Products

typealias PickUpStore2 = PickUpStore
