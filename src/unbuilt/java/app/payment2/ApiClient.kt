package app.payment2

import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase
import app.payment.CyvotecResultBase
import singles.CallableSingle
import subjects.StateSubject

class ApiClient {

    val exceptionSubject = StateSubject<Exception>()

    fun getToken(token: String): CallableSingle<CyvotecResultBase> {

        // The same constant is passed to the call and to the single.
        return CallableSingle(BankInfoCall(token, this, 1), 1
        )
    }


    companion object {
        var instance: ApiClient? = null

        /**
         * Builds a one-line log string from the result DTO, for example "API: name,
         * resultDto.statusCode: ...".
         */
        fun describeApiError(apiName: String, resultDto: CSPResultDtoBase): String {
            return StringBuilder().apply {
                append("API: ").append(apiName)
                append(", resultDto.statusCode: ").append(resultDto.statusCode)
                append(", resultDto.errorMessage: ").append(resultDto.errorMessage)
                append(", resultDto.developmentMessage: ").append(resultDto.developmentMessage)
                // This segment has no leading comma, unlike the earlier ones.
                append(" resultDto.moreInfo: ").append(resultDto.moreInfo)
            }.toString()
        }
    }
}
