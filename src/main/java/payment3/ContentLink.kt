package payment3

/** A web content's address, as the contents endpoint answers it. */
data class ContentLink(val url: String = "")
