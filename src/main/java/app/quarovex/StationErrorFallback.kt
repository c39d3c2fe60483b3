package app.quarovex

import quarovex.QuaroVexBannerBusinessModel
import io.reactivex.Single

// Replaces a failed load with an empty banner model
object StationErrorFallback : Function1<Throwable, Single<QuaroVexBannerBusinessModel>> {
    /**
     * Ignores the error and emits a default banner, so subscribers get a success with no station
     * children.
     */
    override fun invoke(error: Throwable): Single<QuaroVexBannerBusinessModel> {
        return Single.just(QuaroVexBannerBusinessModel())
    }
}
