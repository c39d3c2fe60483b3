/*
 * A function object that unwraps a response's result and converts it with the repository's
 * resultTransformer.
 */
package quarovex.banner

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult

class BannerResultMapper<T>(val repository: BannerRepository<T>) : (SPAResponseT<QuaroVexBannerResult>) -> T {

    override fun invoke(response: SPAResponseT<QuaroVexBannerResult>): T {
        val result = response.result
        // A null result throws NullPointerException here, which fails the Single.
        return repository.resultTransformer.convert(result!!)
    }
}
