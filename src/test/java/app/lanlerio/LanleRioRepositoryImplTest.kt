/*
 * Exercises LanleRioRepositoryImpl over a real LanleRioService, with a fake API that logs each
 * request and answers with a LanleRio echoing it, or with the error held in failure. Each request
 * picks one of three API methods from the brand and the region in the RegionStore. Results,
 * converted to page/brand strings, and errors are pushed to page subjects chosen by page name, or
 * by page and key for keyed fetches.
 */
package app.lanlerio

import android.content.Context
import app.action.RegionStore
import app.response.Converter
import app.response.RequestContext
import app.response.SchedulerProvider
import com.quamenix.data.iq.entity.Bubble
import com.quamenix.data.iq.entity.Icon
import com.quamenix.data.iq.entity.IqIconPosition
import com.quamenix.data.iq.entity.LanleRio
import com.quamenix.data.product.entity.local.PreferencesHolder
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LanleRioRepositoryImplTest {

    /**
     * Each request is logged as endpoint, region, country, page and brand, so whole calls can be
     * compared as strings.
     */
    private val calls = mutableListOf<String>()
    /**
     * Once set, every later request in the same test fails with this error. JUnit builds a new
     * instance per test, so it starts null each time.
     */
    private var failure: Throwable? = null

    private fun reply(endpoint: String, region: String, country: String?, page: String?, brand: String?): Single<Response<LanleRio>> {
        calls += "$endpoint $region $country $page $brand"
        failure?.let { return Single.error(it) }
        val icon = Icon(true, 1, null, IqIconPosition(0f, 0f, 0f, 0f))
        // Page, brand and country are echoed back, so the converter's page/brand string shows
        // which request produced a value.
        return Single.just(Response.success(LanleRio(page!!, brand!!, country!!, "app", icon, Bubble(true, 1, "hi", "A", 2), null)))
    }

    private val api = object : LanleRioService.LanleRioApi {
        override fun getLanleRio(region: String, country: String?, page: String?, apType: String?, brand: String?, category: String?,
                                 subCategory: String?, productId: String?, gender: String?, randomPattern: Boolean?) =
            reply("base", region, country, page, brand)

        override fun getLanleRioEnglish(region: String, country: String?, page: String?, apType: String?, brand: String?, category: String?,
                                        subCategory: String?, productId: String?, gender: String?, randomPattern: Boolean?) =
            reply("en", region, country, page, brand)

        override fun getLanleRioForLanguage(region: String, languageCode: String?, country: String?, page: String?, apType: String?, brand: String?,
                                            category: String?, subCategory: String?, productId: String?, gender: String?, randomPattern: Boolean?) =
            reply("lang/$languageCode", region, country, page, brand)
    }

    private fun repo(brand: String, region: String): LanleRioRepositoryImpl<String> {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("lanle", Context.MODE_PRIVATE)
        // All repos share the lanle preferences, so each call overwrites the stored region.
        // Language ja is set every time.
        val store = RegionStore(prefs).apply { set(region); setLanguage("ja") }
        val service = LanleRioService(api, RequestContext(brand, store), SchedulerProvider())
        val converter = object : Converter<String, LanleRio> {
            override fun convert(from: LanleRio) = "${from.page}/${from.brand}"
        }
        return LanleRioRepositoryImpl(PreferencesHolder(prefs), service, converter)
    }

    @Test
    fun endpointIsChosenByBrandThenRegion() {
        repo("gu", "us").fetchConfig("top", "app", null, null, null, null, null).blockingAwait()
        repo("uq", "us").fetchConfig("top", "app", null, null, null, null, null).blockingAwait()
        repo("uq", "jp").fetchConfig("top", "app", null, null, null, null, null).blockingAwait()
        // Brand gu in us uses the language endpoint with ja, uq in us uses the English one, and uq
        // in jp uses the base one. In all three calls the country sent equals the region.
        assertEquals(listOf("lang/ja us us top gu", "en us us top uq", "base jp jp top uq"), calls)
    }

    @Test
    fun fetchConfigSendsResultAndErrorToThePageTrigger() {
        val repo = repo("uq", "jp")
        val login = repo.getPageSubject("login").test()
        val other = repo.getPageSubject("home").test()
        // The orderhistory result reaches the login subject rather than a subject named after the
        // page, and home gets nothing.
        repo.fetchConfig("orderhistory", "app", null, null, null, null, null).blockingAwait()
        login.assertValue("orderhistory/uq")
        other.assertNoValues()

        failure = IOException("down")
        val l3 = repo.getPageSubject("l3").test()
        // With failure set, the Completable itself errors and the same error reaches the l3
        // subject, while home is left untouched.
        repo.fetchConfig("l3", "app", null, null, null, null, null).test().assertError(IOException::class.java)
        l3.assertError(IOException::class.java)
        other.assertNoErrors()
    }

    @Test
    fun keyedFetchStoresPagesL2ToL4UnderKeyAndRoutesTheirErrorsToDefault() {
        val repo = repo("uq", "jp")
        val trigger = repo.getPageSubject("l2").test()
        repo.fetchConfigForKey("l2", "k1", null, null, null, null, null).blockingAwait()
        // A keyed fetch leaves the plain l2 subject empty and stores its value only under the pair
        // l2 and k1.
        trigger.assertNoValues()
        // This subscription starts after the fetch yet still receives the value, so the keyed
        // subject keeps its latest value.
        repo.getPageSubjectForKey("l2", "k1").test().assertValue("l2/uq")
        repo.getPageSubjectForKey("l2", "k2").test().assertNoValues()

        failure = IOException("down")
        val fallback = repo.getPageSubject("home").test()
        repo.fetchConfigForKey("l2", "k1", null, null, null, null, null).test().assertError(IOException::class.java)
        // A failed keyed fetch sends its error to the home subject and not to the l2 trigger.
        fallback.assertError(IOException::class.java)
        trigger.assertNoErrors()
    }
}
