package quarovex.banner

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import dr.r_2
import lw.d_2
import ow.f_2
import ow.s
import ow.t_2

interface QuaroVexBannerApi {

    /**
     * Path segments region and locale come from the caller; device, includeOnly and httpFailure
     * are sent as query parameters.
     */
    @f_2("{region}/api/native-app/v5/{locale}/layouts")
    fun fetchLayouts(
        @s("region") region: String,
        @s("locale") locale: String,
        @t_2("device") device: String,
        @t_2("includeOnly") includeOnly: String,
        @t_2("httpFailure") httpFailure: Boolean
    ): r_2<d_2<SPAResponseT<QuaroVexBannerResult>>>
}
