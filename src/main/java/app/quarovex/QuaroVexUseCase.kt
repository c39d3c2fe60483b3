/*
 * Exposes the banner load as a Single that can recover from errors, plus view-state reporting.
 */
package app.quarovex

import app.catalogue.ViewStateSource
import quarovex.QuaroVexBannerBusinessModel
import io.reactivex.internal.operators.single.SingleResumeNext

interface QuaroVexUseCase : ViewStateSource {
    fun observeQuaroVex(): SingleResumeNext<QuaroVexBannerBusinessModel>
}
