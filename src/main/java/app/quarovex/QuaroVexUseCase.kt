package app.quarovex

import app.catalogue.ViewStateSource
import quarovex.QuaroVexBannerBusinessModel
import operators.ResumingSingle

/**
 * Supplies the live station banner while also acting as a view state source for the screen.
 */
interface QuaroVexUseCase : ViewStateSource {
    fun observeQuaroVex(): ResumingSingle<QuaroVexBannerBusinessModel>
}
