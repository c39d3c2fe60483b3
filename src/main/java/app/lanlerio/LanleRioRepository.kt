/*
 * Declares the contract for loading page configuration: the fetch methods return a Completable
 * that only reports whether a request finished, while getPageSubject and getPageSubjectForKey
 * return the streams where callers observe the loaded values.
 */
package app.lanlerio

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide

interface LanleRioRepository<IQ_CONFIG_BUSINESS_MODEL> {

    fun fetchConfig(
            page: String,
            appType: String,
            category: String?,
            randomPattern: Boolean?,
            subCategory: String?,
            productId: String?,
            gender: String?
    ): Completable

    /**
     * Typed as Single<*>, but getCloseCounter casts it to Single<Int>, so an implementation must
     * emit an Int or subscribers of getCloseCounter fail with a ClassCastException.
     */
    fun reload(): Single<*>

    fun getPageSubjectForKey(page: String, key: String): ObservableHide<IQ_CONFIG_BUSINESS_MODEL>

    fun saveCloseCounter(closeCounter: Int)

    /** The stored close count of the speech bubble, which [reload] reads. */
    @Suppress("UNCHECKED_CAST")
    fun getCloseCounter(): Single<Int> = reload() as Single<Int>

    fun getPageSubject(page: String): ObservableHide<IQ_CONFIG_BUSINESS_MODEL>

    fun fetchConfigForKey(page: String,
                          key: String,
                          category: String?,
                          subCategory: String?,
                          productId: String?,
                          gender: String?,
                          randomPattern: Boolean?): Completable
}
