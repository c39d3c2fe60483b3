package app.search

import app.remoteconfig.RemoteConfigBusinessModel
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.rxjava3.processors.BehaviorProcessor
import `as`.a_2
import uc.H
import vr.i

class SearchViewModel(
        val useCase: SearchUseCase
) : ErrorAwareViewModel(useCase) {
    val stateSubject: a_2<RemoteConfigBusinessModel> = a_2.z()

    /** The same config for RxJava 3 readers (the home screen's push handling). */
    val config: BehaviorProcessor<RemoteConfigBusinessModel> = BehaviorProcessor.create()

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
                            config.onNext(RemoteConfigBusinessModel())
                        }
                ) {
                    stateSubject.c(it)
                    config.onNext(it)
                }
                .H(disposables)
    }
}
