/*
 * Base for result wrappers: copies the status code and messages from the result dto and inverts
 * the success flag into isError.
 */
package app.payment

import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase
import logging.Logger2

open class CyvotecResultBase constructor(
        isSuccess: Boolean,
        base: CSPResultDtoBase
) {
    val isError: Boolean
    val statusCode: Int?
    val developmentMessage: String?
    val errorMessage : String?
    val moreInfo : String?

    init {
        // isError is the negation of the caller's flag and is not derived from statusCode.
        isError = !isSuccess
        statusCode = base.statusCode
        developmentMessage = base.developmentMessage
        errorMessage = base.errorMessage
        moreInfo = base.moreInfo

        // Logging happens once per failed result, at construction time.
        if (isError) {
            Logger2.logger.i("CYVOTEC Api Error, statusCode = $statusCode, " +
                    "developmentMessage = $developmentMessage, errorMessage = $errorMessage")
        }
    }
}
