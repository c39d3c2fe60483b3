/*
 * Builds a HomeComponentImpl from a remote config source that holds one fixed config, a
 * ProductSearchApi proxy, trampoline schedulers and a NetworkMonitor. It then checks that
 * HomeContentPresenter's contentState holds the exact config object the source emits. Trampoline
 * schedulers run work on the calling thread, so no waiting is needed before reading the state.
 */
package home

import app.catalogue.model.ProductListBusinessModel
import app.model.store.StoreListBusinessModel
import app.productsearch.viewmodel.ProductSearchApi
import app.remoteconfig.RemoteConfigBusinessModel
import app.settings.NetworkMonitor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.RemoteConfigSource
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel

@RunWith(RobolectricTestRunner::class)
class HomeComponentImplTest {

    @Test
    fun theHomeContentStateGetsTheConfigTheRemoteConfigSourceHolds() {
        val config = RemoteConfigBusinessModel()
        val source = object : RemoteConfigSource<RemoteConfigBusinessModel> {
            // createDefault replays the config to every subscriber at once, and hide() exposes it
            // only as an Observable.
            override val stream: Observable<RemoteConfigBusinessModel> = BehaviorSubject.createDefault(config).hide()
            override val errors: Observable<Throwable> = Observable.never()
            override fun warmUp(): Completable = Completable.complete()
            override fun fetchAppStatus(): Single<RemoteConfigBusinessModel> = Single.just(config)
        }
        @Suppress("UNCHECKED_CAST")
        val search = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductSearchApi::class.java)) { _, _, _ -> null }
            as ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>
        val component = HomeComponentImpl(Schedulers.trampoline(), Schedulers.trampoline(),
            NetworkMonitor(RuntimeEnvironment.getApplication()), source, search)

        // assertSame requires the very same instance, not an equal copy.
        assertSame(config, HomeContentPresenter(component).contentState.value)
    }
}
