package com.dorritor.ja.catalogue.screen.storeselection

import app.catalogue.ErrorInfo
import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl
import io.reactivex.internal.functions.Functions
import observables.ErrorObservable

/**
 * Turns a failure while fetching stores into an error stream marked as a location error.
 */
object FetchErrorMapper : (Throwable) -> Any {
    /**
     * Every error becomes the same location-type StoreFetchException wrapping the cause, whatever
     * the failure was.
     */
    override fun invoke(e: Throwable): Any {
        return ErrorObservable<Any>(
            Functions.justCallable(
                StoreListUseCaseImpl.StoreFetchException(e, ErrorInfo.ConnectionState.LOCATION)
            ),
            0
        )
    }
}
