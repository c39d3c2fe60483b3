/*
 * Wraps an account OTA token result, adding its token to the shared base result fields.
 */
package app.payment

import jp.cyvotec.sppay.sdk.dto.account.token.CSPAccountOTATokenRequestResultDto

class AccountOtaTokenResult constructor(
        isSuccess: Boolean,
        dto: CSPAccountOTATokenRequestResultDto
) : CyvotecResultBase(isSuccess, dto) {
    val token: String
    init {
        // A null token from the dto becomes an empty string.
        token = dto.token ?: ""
    }
}
