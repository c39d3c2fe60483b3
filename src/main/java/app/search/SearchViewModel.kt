package app.search

import android.net.Uri
import app.remoteconfig.RemoteConfigBusinessModel
import app.viewmodel.ErrorAwareViewModel
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import storeselection.StoreSelection
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class SearchViewModel(
        val useCase: SearchUseCase
) : ErrorAwareViewModel(useCase) {
    val stateSubject: BehaviorSubject<RemoteConfigBusinessModel> = BehaviorSubject.create()

    /** The remote config state as HomeActivity reads it (RxJava 3). */
    val config = Config()

    /** The deep link's calls (DeepLinkActivity), handed on to [useCase]. */
    val deepLinkUseCase = DeepLinkUseCase()

    /** The onboarding check and the remote config stream as DeepLinkActivity reads them. */
    val storeSelectionUseCase = StoreSelectionUseCase()
    val storeUseCase get() = storeSelectionUseCase

    /**
     * Observers of stateSubject always get a model, since a failed config stream pushes an empty
     * RemoteConfigBusinessModel.
     */
    init {
        // On error a default model is pushed instead
        useCase.getRemoteConfigState()
                .subscribeBy(
                        {
                            stateSubject.onNext(RemoteConfigBusinessModel())
                        }
                ) {
                    stateSubject.onNext(it)
                }
                .addTo(disposables)
    }

    inner class Config {
        fun hasValue(): Boolean = stateSubject.value != null
        fun toObservable(): io.reactivex.rxjava3.core.Observable<RemoteConfigBusinessModel> =
                RxJavaBridge.toV3Observable(stateSubject)
    }

    inner class DeepLinkUseCase {
        private var uri: Uri? = null

        fun setUri(uri: Uri) {
            this.uri = uri
        }

        /** Fetches the stored affiliate URI once subscribed; a null result is skipped. */
        fun resolveAffiliateUri(): Observable<Uri> =
                useCase.getDeepLinkFlow()
                        .filter { it != null }
                        .map { it!! }
                        .doOnSubscribe { useCase.handleAffiliateUri(uri) }

        fun load() = useCase.loadRemoteConfig()
        fun currentStoreSelection(): StoreSelection = useCase.getSearchState()
    }

    inner class StoreSelectionUseCase {
        fun isOnboarded(): Boolean = useCase.isOnboarded()
        fun selectedStore(): StoreSelection = useCase.getSearchState()
        fun hide(): Observable<RemoteConfigBusinessModel> = stateSubject.hide()
    }
}
