// Part of the recommendation service's client, outside code that can't be had here (see CertonaClient.kt): a plain stand-in.
package certona

/**
 * A screen whose views are reported to the recommendation service: it builds the page request sent
 * when it is created.
 */
interface CertonaScreen {
    fun buildRequest(): CertonaRequestData
}

/** The reporters' name for a screen that builds its own page request. */
typealias CertonaDataCollector = CertonaScreen
