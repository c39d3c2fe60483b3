/*
 * Sends recommendation requests through CertonaClient without blocking the caller. Both methods
 * turn their input into request data, built either from the four arguments or by the collector.
 * They then run client.sendRequest on the dispatcher scheduler.
 */
package analytics

import app.action.AccountPrefs
import app.settings.UiState
import certona.CertonaClient
import certona.CertonaDataCollector
import certona.CertonaRequestData
import io.reactivex.Completable
import io.reactivex.Scheduler

class CertonaReporterImpl(
  @JvmField val client: CertonaClient,
  @JvmField val store: AccountPrefs,
  @JvmField val scheduler: UiState,
  dispatcherProvider: Scheduler
) : CertonaReporter {

  private val dispatcher: Scheduler = dispatcherProvider

  override fun sendRequest(
    url: String,
    certonaId: String?,
    crumb: String?,
    embedded: String?
  ) {
    val data = CertonaRequestData(url, certonaId, crumb, embedded)
    // onErrorComplete drops any failure, so callers get no error and nothing is retried.
    Completable.fromAction { client.sendRequest(data) }
      .onErrorComplete()
      .subscribeOn(dispatcher)
      .subscribe()
  }

  override fun sendCollectorData(certonaDataCollector: CertonaDataCollector) {
    val data = certonaDataCollector.buildRequest()
    Completable.fromAction { client.sendRequest(data) }
      .onErrorComplete()
      .subscribeOn(dispatcher)
      .subscribe()
  }
}
