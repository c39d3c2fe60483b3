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
}
