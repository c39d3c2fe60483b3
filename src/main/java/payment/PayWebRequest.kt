package payment

/** A registration step that the provider's web page must take: the form posted to [url], and where it returns. */
data class PayWebRequest(
    val url: String?,
    val postData: String?,
    val merchantId: String?,
    val signature: String?,
    val transactionId: String?,
    val callbackUrl: String?
)
