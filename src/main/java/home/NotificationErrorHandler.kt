/*
 * On a notification error, it sets the opted-out preference to true and then logs the error.
 */
package home

import app.home.HomeViewModel2

import logging.Logger2

class NotificationErrorHandler(val viewModel: HomeViewModel2) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.commonPreferencesDataManager.setOptedOut(true)
        Logger2.error("NTF error: " + e.message, e)
    }
}
