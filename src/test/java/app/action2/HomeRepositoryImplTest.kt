/*
 * Robolectric tests of HomeRepositoryImpl built on a fake CMS API, identity converters and a
 * temporary JSON file as the local copy. The fake records every requested path and answers with
 * the current result, so each test runs a fetch, then checks both the recorded paths and what the
 * matching observe stream emitted.
 */
package app.action2

import android.content.Context
import app.action.RegionStore
import app.response.Converter
import app.response.RequestContext
import app.response.SchedulerProvider
import com.google.gson.Gson
import com.quamenix.data.cms.entity.CmsInfoChildren
import com.quamenix.data.cms.entity.CmsInfoResultSpa
import com.quamenix.data.cms.entity.CmsInfoResultSpaList
import com.quamenix.data.cms.entity.CmsMembershipBanner
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryImplTest {

    /**
     * Every request appends here: CMS page paths as given, banner requests as "banner " plus the
     * version.
     */
    private val paths = mutableListOf<String>()
    /**
     * The body getCmsInfo answers with; tests set it to null to see how an empty answer is
     * handled.
     */
    private var result: CmsInfoResultSpa? = CmsInfoResultSpa()

    private val api = object : CmsRepository.CmsApi {
        override fun getCmsInfo(region: String, locale: String, path: String, device: String): Single<Response<SPAResponseT<CmsInfoResultSpa>>> {
            paths += path
            return Single.just(Response.success(SPAResponseT("ok", result)))
        }

        override fun getMembershipBanners(region: String, locale: String, version: String): Single<Response<SPAResponseT<CmsMembershipBanner>>> {
            paths += "banner $version"
            return Single.just(Response.success(SPAResponseT<CmsMembershipBanner>("ok", null)))
        }
    }

    /**
     * Identity converter, so repository output equals the API entities and can be compared
     * directly.
     */
    private fun <T> same() = object : Converter<T, T> {
        override fun convert(from: T) = from
    }

    private val file: File = File.createTempFile("cms", ".json").apply { deleteOnExit() }

    /**
     * Builds a repository on the "home" preferences with region jp; canary switches to the other
     * gender-to-path mapping.
     */
    private fun repo(canary: Boolean): HomeRepositoryImpl<CmsInfoResultSpaList, CmsInfoChildren, CmsInfoResultSpaList, CmsMembershipBanner> {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("home", Context.MODE_PRIVATE)
        val cms = CmsRepository(api, RequestContext("uq", RegionStore(prefs).apply { set("jp") }), SchedulerProvider())
        return HomeRepositoryImpl(CmsFileStore(file, Gson()), cms, same(), same(), same(), same(), prefs, canary)
    }

    @Test
    fun categoryListMapsGendersToPagePathsAndCanaryReplacesTheMapping() {
        val repo = repo(false)
        repo.saveGenders(listOf("top", "kids・baby", "men"))
        val tutorial = repo.observeTutorialFlag().test()
        repo.fetchCategoryList().blockingAwait()
        // One request per saved gender, in saved order, with "top" mapped to the root path.
        assertEquals(listOf("/", "/kids", "/men"), paths)
        // The list is written to the local copy, then the tutorial flag (still on) is emitted.
        assertTrue(file.readText().contains("\"list\""))
        assertEquals(true, tutorial.values().last().second)

        paths.clear()
        val canary = repo(true)
        canary.saveGenders(listOf("top", "women"))
        canary.fetchCategoryList().blockingAwait()
        // With canary on, each gender's own name plus a canarytest suffix forms the path, top
        // included.
        assertEquals(listOf("/topcanarytest", "/womencanarytest"), paths)
    }

    @Test
    fun categoryMenuLowercasesThePathButCachesUnderTheGivenOne() {
        val repo = repo(false)
        val menu = repo.observeCategoryFor("MEN").test()
        repo.fetchCategoryMenu("MEN").blockingAwait()
        // The request path is lowercased, yet the emitted pair keys the menu by "MEN" as passed.
        assertEquals(listOf("/app/men-categorymenu"), paths)
        assertEquals("MEN" to CmsInfoResultSpaList(listOf(CmsInfoResultSpa())), menu.values().single())

        // A null result still gives a one-element list with an empty page.
        result = null
        repo.fetchCategoryMenu("MEN").blockingAwait()
        assertEquals(CmsInfoResultSpaList(listOf(CmsInfoResultSpa())), menu.values().last().second)
    }

    @Test
    fun notificationIsWrappedAsMessageListAndMissingBannerEmitsNothing() {
        val repo = repo(false)
        val lists = repo.observeLists().test()
        result = null
        repo.fetchNotifications().blockingAwait()
        assertEquals(listOf("/notification/message"), paths)
        // With a null body the notification page still arrives as one empty page, in a list built
        // with true as its second argument.
        lists.assertValue(CmsInfoResultSpaList(listOf(CmsInfoResultSpa()), true))

        val banners = repo.observeBanner().test()
        // The banner API answers null here; the fetch still completes, but observeBanner gets no
        // value.
        repo.fetchBanner("v2").test().assertComplete()
        banners.assertNoValues()
    }
}
