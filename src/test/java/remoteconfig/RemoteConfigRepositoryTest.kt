package remoteconfig

import app.response.Converter
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryTest {

    @Test
    fun eachLoadedConfigReachesTheStreamAndEachFailedLoadTheErrors() {
        val remote = RemoteConfigRemote(RemoteConfigEntity(forceUpdateAppVersionCode = 121, isMaintenanceMode = true))
        val repository = RemoteConfigRepository(remote, object : Converter<Int, RemoteConfigEntity> {
            override fun convert(from: RemoteConfigEntity) = from.forceUpdateAppVersionCode
        })
        val configs = repository.stream.test()
        repository.warmUp().test().assertComplete()
        repository.fetchAppStatus().test().assertValue(121)
        configs.assertValues(121, 121)

        val failure = IllegalStateException("bad config")
        val failing = RemoteConfigRepository(remote, object : Converter<Int, RemoteConfigEntity> {
            override fun convert(from: RemoteConfigEntity): Int = throw failure
        })
        val errors = failing.errors.test()
        failing.fetchAppStatus().test().assertError(failure)
        errors.assertValue(failure)
        assertEquals(0, failing.stream.test().values().size)
    }
}
