package com.galnotra.ja.push.implementation_detail

import com.galnotra.ja.push.PushManager
import com.galnotra.ja.push.PushSdkService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push setting as the settings screen changes it (PushManager's state machine). */
@RunWith(RobolectricTestRunner::class)
class PushSettingActionTest {

    @Test
    fun aSettingChangedBeforeATokenIsStoredIsSentOnceTheTokenIs() {
        val app = RuntimeEnvironment.getApplication()
        val storage = PushSdkStoragePreference(app)
        PushManager.initialize(app, "licence", arrayOf("sender"), "push.example", true, false, storage)

        // No token yet: nothing can be sent.
        PushManager.getInstance().updatePushSetting(false)
        assertEquals(null, shadowOf(app).nextStartedService)

        // Once a token is stored, the next change goes to the service.
        storage.setDeviceToken("token-1")
        PushManager.getInstance().updatePushSetting(true)
        assertEquals(PushSdkService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}
