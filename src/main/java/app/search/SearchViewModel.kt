package app.search

import app.remoteconfig.RemoteConfigBusinessModel
import app.viewmodel.ErrorAwareViewModel
import `as`.a_2
import uc.H
import vr.i

class SearchViewModel(
        private val useCase: SearchUseCase
) : ErrorAwareViewModel(useCase) {
    private val stateSubject: a_2<RemoteConfigBusinessModel> = a_2.z()

    /**
     * Observers of stateSubject always get a model, since a failed config stream pushes an empty
     * RemoteConfigBusinessModel.
     */
    init {
        // On error a default model is pushed instead
        useCase.getRemoteConfigState()
                .i(
                        {
                            stateSubject.c(RemoteConfigBusinessModel())
                        }
                ) {
                    stateSubject.c(it)
                }
                .H(disposables)
    }
}
