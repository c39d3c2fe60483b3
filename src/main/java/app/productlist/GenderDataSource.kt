package app.productlist

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.catalogue.model.ProductListBusinessModel
/**
 * Gender-based product loading plus the login hash and cookie calls this source needs.
 */
interface GenderDataSource : ProductPickupListSource, ProductListGateway {
    data class Gender(val genderId: Int, val name: String, val selected: Boolean)

    /**
     * An empty gender string means the default selection is used.
     */
    fun loadProductsByGender(gender: String, searchKeyword: String?): Observable<ProductListBusinessModel>

    fun getLoginHash(): String

    fun setCookie(deviceid: String?, hash: String?): Completable

    fun observeSelectedGender(): Observable<List<Gender>>

    fun saveGender(gender: String, searchKeyword: String?)

    /** A new id for this app session, sent as the recommendation page's session cookie. */
    fun generateAppSessionId(): String

    /** Stores the session [cookie] for [url]; succeeds once it is stored, so the tabs can reload. */
    fun fetchProductRecommended(url: String, cookie: String): Single<Unit>
}
