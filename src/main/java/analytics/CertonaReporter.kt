package analytics

import certona.CertonaDataCollector

/**
 * Reports page and recommendation requests; optional arguments default to null so callers pass
 * only the URL when nothing else is known.
 */
interface CertonaReporter {

  fun sendRequest(url: String, certonaId: String? = null, crumb: String? = null, embedded: String? = null)

  fun sendCollectorData(certonaDataCollector: CertonaDataCollector)

  /**
   * Reports one event of a product (such as a wishlist add) from the given page; the reporters
   * here send no event data (a stand-in for the recommendation service's collector).
   */
  fun collectEvent(source: String, eventType: String, productId: String) {}

  /** [sendRequest] as the Java bindings call it; each bit of [mask] leaves that argument at its default (null). */
  object CertonaReporterDefaults {
    @JvmStatic
    fun sendRequest(reporter: CertonaReporter, url: String, certonaId: String?, crumb: String?, embedded: String?, mask: Int) =
      reporter.sendRequest(url, certonaId.takeIf { mask and 2 == 0 }, crumb.takeIf { mask and 4 == 0 },
        embedded.takeIf { mask and 8 == 0 })
  }
}
