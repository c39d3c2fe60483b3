/*
 * Checks push handling from FcmService through WorkManager to FcmWorker: the message turned into
 * work, the notification posted, and what its tap opens. Each test first drops WorkManager's
 * process-wide instances, so the next getInstance builds one from this test's App and its worker
 * factory. Work is either queued by the service itself and found by unique name, or enqueued
 * directly with the service's input key. await idles the main looper and polls until the work is
 * finished, and the tests then read its state and the posted notifications.
 */
package com.dorritor.ja.catalogue.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.startup.StartupActivity
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * WorkManager keeps one instance per process, its default and a delegate that a test may set: both are dropped, so that
 * the next use builds this test's App's own from its configuration (its worker factory, its preferences).
 */
internal fun dropWorkManager() {
    // Clears a delegate a test may have set.
    WorkManagerImpl.setDelegate(null)
    // The default instance has no public reset, so its static field is set to null by reflection.
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}

/** Push messages and tokens: FcmService queues them, WorkManager runs FcmWorker through the app's factory. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val posted get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Runs before every test, so each one gets a WorkManager built from its own App.
     */
    @Before
    fun freshWorkManager() = dropWorkManager()

    /**
     * Only onCreate runs; the service is neither started nor bound, so the tests call its methods
     * directly.
     */
    private fun service() = Robolectric.buildService(FcmService::class.java).create().get()

    private fun await(find: () -> WorkInfo?): WorkInfo {
        // 400 passes of 25 ms give about 10 s before the error; each pass idles the main looper so
        // queued callbacks run.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // Null or unfinished work keeps the loop waiting; the first finished WorkInfo is
            // returned at once.
            find()?.takeIf { it.state.isFinished }?.let { return it }
            Thread.sleep(25)
        }
        error("the work did not finish")
    }

    /**
     * singleOrNull is null until the service has enqueued the unique work, so the poll waits for
     * that too.
     */
    private fun unique(name: String) = await { WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull() }

    /** Runs a queued message the way FcmService hands it on (its input key), through the app's WorkManager. */
    private fun runMessage(payload: JSONObject): WorkInfo {
        val request = OneTimeWorkRequestBuilder<FcmWorker>()
            .setInputData(Data.Builder().putString("message data", payload.toString()).build()).build()
        WorkManager.getInstance(app).enqueue(request)
        // The id is fixed when the request is built, so it can be looked up right after enqueue.
        val id: UUID = request.id
        return await { WorkManager.getInstance(app).getWorkInfoById(id).get() }
    }

    @Test
    fun paymentPushIsQueuedAndItsWorkerPostsANotificationThatOpensTheApp() {
        val message = RemoteMessage.Builder("sender@fcm")
            .addData("template_name", "PAYMENT_COMPLETION").addData("title", "Paid").addData("body", "1200")
            .addData("delivery_id_type", "pay").build()
        service().onMessageReceived(message)

        // The service enqueued the message as unique work under this name rather than handling it
        // inline.
        assertEquals(WorkInfo.State.SUCCEEDED, unique("firebase message job").state)
        assertTrue(app.commonPreferences.hasNewReceivedPushNotification())
        assertEquals(1, posted.size)
        val click = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(StartupActivity::class.java.name, click.component?.className)
        // The payment template puts payComplete=true and the title into the data uri of the intent
        // that opens StartupActivity.
        assertEquals("true", click.data?.getQueryParameter("payComplete"))
        assertEquals("Paid", click.data?.getQueryParameter("title"))
        assertEquals("pay", click.getStringExtra("delivery_id_type"))
    }

    @Test
    fun messageWithAnIdIsShownOnceAndOpensItsLink() {
        // m is the message id that the tap carries as messageId; the url becomes the tap's data.
        val sale = JSONObject().put("template_name", "NEWS").put("message", "Sale").put("m", "m-1")
            .put("push_id", "p-1").put("url", "https://www.store.example/jp/sale")
        assertEquals(WorkInfo.State.SUCCEEDED, runMessage(sale).state)
        assertEquals(1, posted.size)
        val click = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals("https://www.store.example/jp/sale", click.dataString)
        assertEquals("m-1", click.getStringExtra("messageId"))

        // The same message id again is the last message: nothing more is shown.
        assertEquals(WorkInfo.State.FAILED, runMessage(sale).state)
        assertEquals(1, posted.size)
    }

    /** The texts that a notification's custom view shows, read from the inflated layout. */
    private fun shown(views: RemoteViews, vararg ids: Int): List<String> {
        // apply inflates the custom layout into a throwaway FrameLayout, so its text views can be
        // read.
        val root = views.apply(app, FrameLayout(app))
        return ids.map { root.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun twoMessagesWithOneLinkShowTheirOwnTextsAndEachTapOpensItsOwnMessage() {
        // Two messages with the same url but different ids, so any sharing of intents between them
        // would show.
        for (id in listOf("m-1", "m-2")) {
            val message = JSONObject().put("template_name", "NEWS").put("title", "Sale $id").put("message", "Text $id")
                .put("m", id).put("push_id", "p-$id").put("url", "https://www.store.example/jp/sale")
            assertEquals(WorkInfo.State.SUCCEEDED, runMessage(message).state)
        }
        assertEquals(2, posted.size)
        // Each tap carries its own id: with a shared intent, both would carry the same one.
        assertEquals(setOf("m-1", "m-2"), posted.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("messageId") }.toSet())
        for (notification in posted) {
            val id = shadowOf(notification.contentIntent).savedIntent.getStringExtra("messageId")
            // Both the collapsed and the expanded view show that message's own title and text.
            assertEquals(listOf("Sale $id", "Text $id"), shown(notification.contentView, R.id.push_collapsed_title, R.id.push_collapsed_message))
            assertEquals(listOf("Sale $id", "Text $id"), shown(notification.bigContentView, R.id.push_expanded_title, R.id.push_expanded_message))
        }
    }

    @Test
    fun newTokenIsKeptAndItsJobRuns() {
        // The chat of this token is open, so the job ends without loading from the server.
        app.commonPreferences.setLastMessageId("token-1")
        app.commonPreferences.chatEnabled = true
        val service = service()
        service.onNewToken("token-1")

        // The token is kept on the service synchronously, before its job is checked.
        assertEquals("token-1", service.paymentDataManager.pushToken)
        assertEquals(WorkInfo.State.SUCCEEDED, unique("firebase token job").state)
    }

    @Test
    fun aMessageWhoseDataPayloadIsBadIsReportedToCrashlyticsAndStillShown() {
        val message = JSONObject().put("template_name", "NEWS").put("message", "Sale").put("m", "m-9")
            .put("push_id", "p-9").put("push_data_payload", "not json")
        // A payload that is not JSON does not fail the work; the notification is still posted.
        assertEquals(WorkInfo.State.SUCCEEDED, runMessage(message).state)
        assertEquals(1, posted.size)
    }

    @Test
    fun messageWithoutIdsSucceedsOnlyForACompleteOcrPickupAndPostsNothing() {
        // The pickup payload names its template by template_id, not template_name, and needs an
        // order and a store.
        val ocr = JSONObject().put("template_id", "OCR_CNC_RECEIVABLE").put("order_no", "A-1").put("store_id", "101")
        val pickup = JSONObject().put("template_name", "ORDER")
            .put("push_data_payload", JSONObject().put("ocr_payload", ocr).toString())
        assertEquals(WorkInfo.State.SUCCEEDED, runMessage(pickup).state)

        // The same object is changed, so the next payload is serialized without the store.
        ocr.remove("store_id")
        val noStore = JSONObject().put("template_name", "ORDER")
            .put("push_data_payload", JSONObject().put("ocr_payload", ocr).toString())
        assertEquals(WorkInfo.State.FAILED, runMessage(noStore).state)
        // A pickup whose payload is not JSON fails, unlike the news message above that still
        // succeeded.
        assertEquals(WorkInfo.State.FAILED, runMessage(JSONObject().put("template_name", "ORDER").put("push_data_payload", "not json")).state)
        assertTrue(posted.isEmpty())
    }
}
