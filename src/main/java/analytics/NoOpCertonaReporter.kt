/*
 * Both reporter methods do nothing, and collectEvent keeps the interface's empty default.
 */
package analytics

import certona.CertonaDataCollector

class NoOpCertonaReporter : CertonaReporter {
  override fun sendRequest(
    url: String,
    certonaId: String?,
    crumb: String?,
    embedded: String?
  ) {
  }

  override fun sendCollectorData(certonaDataCollector: CertonaDataCollector) {
  }
}
