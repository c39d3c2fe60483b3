// Part of the recommendation service's client, outside code that can't be had here (see CertonaClient.kt): a plain stand-in.
package certona

/** The tracking ids a page reports to the recommendation service: the visitor id and the data collector's user id and session key. */
class CertonaData(
    @JvmField val certonaId: String?,
    @JvmField val collectorId: String?,
    @JvmField val collectorKey: String?
)
