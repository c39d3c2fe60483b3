/*
 * Holds two fixed quantity lists: instance choices 1 to 5 as integers, and six shared
 * CartBusinessModel options labelled "1" to "6".
 */
package app.caldavel

import app.cart.model.CartBusinessModel
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.subjects.BehaviorSubject

internal class CaldaVelQuantityPicker constructor(useCase: CaldaVelUseCase) :
    ErrorAwareViewModel(useCase) {
    private val useCase = useCase

    init {
        BehaviorSubject.createDefault(emptyList<Any>())
    }

    val quantityChoices: List<Int> = listOf(1, 2, 3, 4, 5)

    companion object {
        // These six options belong to the companion, so every picker reads the same list.
        val quantityOptions: List<CartBusinessModel> = listOf(
            CartBusinessModel("1"),
            CartBusinessModel("2"),
            CartBusinessModel("3"),
            CartBusinessModel("4"),
            CartBusinessModel("5"),
            CartBusinessModel("6")
        )
    }
}
