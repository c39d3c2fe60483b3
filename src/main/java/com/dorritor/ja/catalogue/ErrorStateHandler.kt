/*
 * Turns any error into an Error event on the app's state subject.
 */
package com.dorritor.ja.catalogue

import rxerrors.OutcomeType

class ErrorStateHandler(val app : App) : (Throwable) -> Unit {

    override fun invoke(e : Throwable) = app.appStateSubject.onNext(OutcomeType.Error)
}
