/*
 * Returns the membership response's result, defaulting to an empty CmsInfoResultSpa when none was
 * sent.
 */
package app.action2

import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.common.entity.SPAResponseT

object MembershipInfoMapper : (SPAResponseT<CmsInfoResultSpa>) -> CmsInfoResultSpa {
    override fun invoke(response: SPAResponseT<CmsInfoResultSpa>): CmsInfoResultSpa {
        return response.result ?: CmsInfoResultSpa()
    }
}
