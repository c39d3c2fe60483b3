/*
 * Bank-input use case: loadBanks and loadMessage start work, while observeBanks, observeMessage
 * and observeFilteredBanks expose streams alongside the inherited view-state source.
 */
package app.bank.input

import app.catalogue.ViewStateSource
import app.remoteconfig.RemoteConfigBusinessModel
import io.reactivex.Observable

interface BankInputUseCase : ViewStateSource {

    fun loadBanks()

    fun observeBanks(): Observable<RemoteConfigBusinessModel>

    fun loadMessage()

    fun observeMessage(): Observable<String>

    fun observeFilteredBanks(): Observable<RemoteConfigBusinessModel>
}
