// Part of the recommendation service's client, outside code that can't be had here (see CertonaClient.kt): a plain stand-in.
package certona

/** One page request for the recommendation service: the page's URL, the visitor id and the page's context. */
data class CertonaRequestData(
    val url: String,
    val certonaId: String? = null,
    val crumb: String? = null,
    val embedded: String? = null
)
