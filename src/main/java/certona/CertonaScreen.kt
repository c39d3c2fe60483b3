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
