/*
 * Groups known error code strings into payment, auth, decline and server lists on the companion;
 * an instance only carries one code.
 */
package app.payment.error

class ErrorCodes(val code: String) {
    companion object {

        val paymentErrorCodes = listOf(
            "E510001", "E550001", "E510002"
        )

        val authErrorCodes = listOf(
            "E000001", "E000002",
            "E000003", "E000004"
        )

        val declineErrorCodes = listOf(
            "E110009", "E550003",
            "E550099"
        )

        val serverErrorCodes = listOf(
            "E200010", "E200011",
            "E500001", "E110009"
        )
    }

}
