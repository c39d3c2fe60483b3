/*
 * Function object returning the member id held in a TmpData.
 */
package app.devices.auth

import app.devices.auth.DevicesAuthRepository.TmpData

object AuthRecordSelector : (TmpData) -> String {
    override fun invoke(data: TmpData): String {
        return data.memberId
    }
}
