/*
 * Runs one background job for an incoming push message and returns its outcome as a WorkManager
 * Result. createWork reads either a push payload or a chat token from the input data, and the push
 * payload takes precedence. A payment-completion push posts a notification at once. Other
 * templates first read an optional pickup payload into Ref holders, which MessageTransitionHandler
 * receives together with this worker. A chat token loads the message through the repository and,
 * when there is no session key, can also register the device. Notifications are built by
 * buildAndShowNotification and posted by showNotification, either directly or later from
 * ImageLoadTarget once Glide has loaded the image.
 */
package com.dorritor.ja.catalogue.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.widget.RemoteViews
import analytics.AnalyticsTracker
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.account.AccountPrefsExtensions
import app.action.AccountPrefs
import app.action.UserSettings
import app.action.sessionKey
import app.oblanex.StringUtils
import app.checkout.ActionConsumer
import app.checkout.FcmRepository
import app.checkout.FcmWorkerProvider
import app.checkout.MessageTransitionHandler
import app.checkout.TokenLogger
import app.checkout.TokenLoggerAlt
import app.checkout.WorkerFailureHandler
import app.checkout.WorkerResultSupplier
import app.imaging.AppSettings
import logging.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.LabelMaps
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Ref
import push.FcmPayloadModel
import push.MessageReceiveBusinessModel
import push.PushDataPayload

class FcmWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val notificationUseCase: FcmRepository,
    private val appsFlyerManager: AnalyticsTracker,
    private val accountPreferences: AccountPrefs,
    private val commonPreferences: UserSettings
) : RxWorker(appContext, params) {

    /**
     * RxJava 2 container that is emptied when the work is stopped.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * WorkManager calls this on cancellation or timeout, so pending subscriptions and the
     * repository's own resources are released here rather than when the Single completes.
     */
    override fun onStopped() {
        super.onStopped()
        disposables.clear()
        notificationUseCase.dispose()
    }

    @SuppressWarnings("LongMethod", "ComplexMethod")
    override fun createWork(): Single<ListenableWorker.Result> = with(params.inputData) {
        // Both keys are read up front; when both are present, only the push branch runs because it
        // always returns.
        val messageData: String? = getString("message data")
        val orderToken: String? = getString("registration token")

        q1.a_2.a(appContext)

        // Calls such as saveToken, registerDeviceToken, loadMessage and registerDevice are
        // resolved on the repository through this with block.
        with(notificationUseCase) {
            // Push notification
            if (messageData != null) {
                Logger2.log("FcmWorker :: handleMessage")
                val payload = ji.i_2().d(FcmPayloadModel::class.java, messageData) as FcmPayloadModel
                appsFlyerManager.trackPush()

                // The when expression is the return value, so every template ends the work here
                // and the chat branch below is never reached for a push payload.
                return when (payload.templateName) {
                    "PAYMENT_COMPLETION" -> {
                        // The URL is built from the raw title and body; for example, title "Paid"
                        // and body "Thanks" give a URL ending "&title=Paid&body=Thanks", and a
                        // null body gives "body=null" in the URL with an empty message text.
                        buildAndShowNotification(
                            message = payload.body ?: "",
                            url = "https://www.store.example/jp/member?payComplete=true&title=${payload.title}&body=${payload.body}",
                            title = payload.title,
                            deliveryIdType = payload.deliveryIdType
                        )

                        // Posting the notification comes first, and any image load finishes later
                        // through its callback, so success can be reported before the notification
                        // is visible.
                        saveToken(payload.body)
                        Single.just(ListenableWorker.Result.success())
                    }
                    else -> {
                        // Ref holders let the parsing lambda below write these values and let
                        // MessageTransitionHandler read the same objects later, after the
                        // device-token call emits.
                        val openOcrRegistration = Ref.BooleanRef()
                        val orderNo = Ref.ObjectRef<String>().apply { element = "" }
                        val pickUpStoreName = Ref.ObjectRef<String>().apply { element = "" }

                        payload.pushDataPayload?.let { pushDataJson ->
                            val pushDataPayload: PushDataPayload? = try {
                                // A malformed pickup payload is reported to Crashlytics and
                                // treated as absent instead of failing the work.
                                ji.i_2().d(PushDataPayload::class.java, pushDataJson) as PushDataPayload?
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                null
                            }
    
                            if (pushDataPayload?.ocrPayload?.templateId == "OCR_CNC_RECEIVABLE") {
                                orderNo.element = pushDataPayload.ocrPayload?.orderNo ?: ""
                                pickUpStoreName.element = pushDataPayload.ocrPayload?.pickupStoreName ?: ""
                                val pickUpStoreId = pushDataPayload.ocrPayload?.storeId ?: ""
    
                                // Both the order number and the store id must be non-empty; for
                                // example, orderNo "A1" with an empty storeId keeps orderNo as
                                // "A1" but leaves the flag false.
                                if (orderNo.element.isNotEmpty() && pickUpStoreId.isNotEmpty()) {
                                    openOcrRegistration.element = true
                                }
                            }
                        }

                        // Without both a message and a message id, no server call is made, and the
                        // result depends only on whether the pickup data was complete.
                        if (payload.message != null && payload.messageId != null) {
                            // The transition URL is passed as the delivery id. Only the first
                            // emission is used, and an empty stream turns into an error through
                            // firstOrError.
                            payload.messageId?.let { messageId ->
                                RxJavaBridge.toV3Single(
                                    (registerDeviceToken(
                                        messageId = messageId,
                                        deliveryId = payload.transitionUrl ?: ""
                                    ) as io.reactivex.Observable<MessageReceiveBusinessModel>)
                                    .map(MessageTransitionHandler(
                                        worker = this@FcmWorker,
                                        pushPayload = payload,
                                        openOcrRegistration = openOcrRegistration,
                                        orderNo = orderNo,
                                        pickUpStoreName = pickUpStoreName
                                    ))
                                    .doOnError(WorkerFailureHandler)
                                    .firstOrError())
                            } ?: Single.just(ListenableWorker.Result.failure())
                        } else {
                            // A complete pickup payload counts as success even though no
                            // notification is posted on this path.
                            if (openOcrRegistration.element) {
                                Single.just(ListenableWorker.Result.success())
                            } else {
                                Single.just(ListenableWorker.Result.failure())
                            }
                        } 
                    }
                }
            }

            // Chat notification
            if (orderToken != null) {
                // Skip when the chat for this token is already visible
                if (commonPreferences.chatId == orderToken && commonPreferences.isChatVisible) {
                    // The chat on screen already shows this conversation, so nothing is loaded and
                    // the job ends successfully.
                    return Single.just(ListenableWorker.Result.success())
                }
    
                // With a session key: load the message
                return if (commonPreferences.getSessionKey().length > 0) {
                    // Load errors are handed to ActionConsumer(0) and the stream is resumed with
                    // what it returns, then completion is mapped to a Result by
                    // WorkerResultSupplier(0).
                    RxJavaBridge.toV3Completable(loadMessage(orderToken))
                        .onErrorResumeWith(ActionConsumer(0))
                        .doOnSubscribe(TokenLogger(orderToken))
                        .toSingle(WorkerResultSupplier(0))
                }
                // Without a session key: load the message and register the device when needed
                else {
                    // @formatter:off
                    RxJavaBridge.toV3Completable(loadMessage(orderToken))
                        .andThen(if (AccountPrefsExtensions.isDeviceRegistered(accountPreferences)) Completable.complete() else RxJavaBridge.toV3Completable(registerDevice(orderToken, true)))
                        .onErrorResumeWith(ActionConsumer(1))
                        .doOnSubscribe(TokenLoggerAlt(orderToken))
                        .toSingle(WorkerResultSupplier(1))
                    // @formatter:on
                }
            }
        }

        // Reached only when the input holds neither message data nor a registration token.
        return Single.just(ListenableWorker.Result.failure())
    }

    /**
     * Recreates the default channel on every call; Android leaves an existing channel with the
     * same id in place and updates only its name and description.
     */
    @SuppressLint("NewApi")
    fun showNotification(notification: Notification) = applicationContext.let { context ->
        // get NotificationManager object
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // create notification channel
        val notificationChannel = NotificationChannel(
            context.getString(R.string.default_notification_channel_id),
            context.getString(R.string.text_app_notification_default_channel),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(notificationChannel)
        // The id is the current time truncated to Int, so it can be negative, and two
        // notifications posted in the same millisecond share an id, with the later one replacing
        // the earlier.
        notificationManager.notify(
            System.currentTimeMillis().toInt(),
            notification
        )
    }

    /**
     * Builds a notification that opens the app's launch activity and posts it, either immediately
     * or after the optional image is loaded.
     */
    fun buildAndShowNotification(message: String, url: String, messageId: String? = null, title: String? = null, deliveryId: String = "", imageUrl: String? = null, deliveryIdType: String? = null, openOrder: Boolean = false, orderNo: String? = null, pickUpStoreName: String? = null) {
        applicationContext.let { context ->
            val intent = context.packageManager.getLaunchIntentForPackage("com.dorritor.ja.catalogue")?.apply {
                // If there is an url available then we would open up that page in our app.
                if (StringUtils.isNotNullOrEmpty(url)) {
                    // The URL and the message extras are attached only when the URL is non-empty,
                    // so notifications without a URL open the launcher entry with no deep link.
                    data = Uri.parse(url)

                    // Values that were sent through the push notification
                    putExtra("messageId", messageId)
                    putExtra("messageDeliveryId", deliveryId)
                    putExtra("delivery_id_type", deliveryIdType)
                    val labelsById: Map<Int, String> = LabelMaps.labelsById
                    // Define and set the SP key pending intent
                    val orderDetailsIntent = Intent()
                    // The nested pending intent uses request code 0 with an empty intent, so every
                    // notification carries an equivalent pending intent under this key.
                    putExtra(
                        "sp_key",
                        PendingIntent.getActivity(context, 0, orderDetailsIntent, PendingIntent.FLAG_IMMUTABLE)
                    )
                }
                // An order notification changes the intent action so the launched activity can
                // tell it apart from a plain deep link, and it carries the store and order values
                // as extras.
                if (openOrder) {
                    action = "open order action"
                    putExtra("store name", pickUpStoreName)
                    putExtra("order no", orderNo)
                }
                // Clear the existing task when the notification is opened
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            // Each notification stays posted under its own id, so each gets its own request code:
            // a pending intent that matched an earlier one would keep that one's extras.
            val pendingIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                // SPECIFIC EXPLANATION
                // FLAG_ONE_SHOT:
                //      This means that an intent will be triggered only once
                // FLAG_IMMUTABLE:
                //      we want to indicate the PendingIntent to be immutable so that the fields
                //      inside the intent can't be changed by any other app
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            // Create notification
            val defaultChannelId = context.getString(R.string.default_notification_channel_id)
            // sound
            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // collapsed custom notification view
            val collapsedView = RemoteViews(context.packageName, R.layout.push_collapsed).apply {
                // A null title falls back to the app's default notification title string; the
                // expanded view below applies the same fallback.
                setTextViewText(R.id.push_collapsed_title, title ?: context.getString(R.string.text_app_notification_title))
                setTextViewText(R.id.push_collapsed_message, message)
            }

            // expanded custom notification view
            val expandedView = RemoteViews(context.packageName, R.layout.push_expanded).apply {
                setTextViewText(R.id.push_expanded_title, title ?: context.getString(R.string.text_app_notification_title))
                setTextViewText(R.id.push_expanded_message, message)
            }

            // The builder uses the same channel id that showNotification creates, so the channel
            // exists before the notification is posted.
            val notificationBuilder = NotificationCompat.Builder(context, defaultChannelId)
            with(notificationBuilder) {
                setSmallIcon(R.drawable.ic_notification)
                // DecoratedCustomViewStyle keeps the system header and actions around the custom
                // collapsed and expanded views.
                setStyle(androidx.core.app.NotificationCompat.DecoratedCustomViewStyle())

                // Click to dismiss notification when it can be dismissible
                setAutoCancel(true)
                // Sound
                setSound(defaultSoundUri)
                // Pending intent
                setContentIntent(pendingIntent)

                // Collapsed/Expanded content view
                setCustomContentView(collapsedView)
                setCustomBigContentView(expandedView)
            }

            // With an image, posting is deferred to ImageLoadTarget, which sets the bitmap into
            // both views or falls back to posting without it when loading fails.
            if (StringUtils.isNotNullOrEmpty(imageUrl)) {
                AppSettings.glideWith(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(ImageLoadTarget(collapsedView, expandedView, this, notificationBuilder))
            } else {
                showNotification(notificationBuilder.build())
            }
        }
    }

    /**
     * Supplies FcmWorker instances through FcmWorkerProvider; dagger.Lazy defers building the
     * repository until the first worker is created.
     */
    class WorkerFactory(
        private val notificationUseCase: dagger.Lazy<FcmRepository> ,
        private val appsFlyerManager: AnalyticsTracker,
        private val accountPreferences: AccountPrefs,
        private val commonPreferences: UserSettings
    ): FcmWorkerProvider {
        /**
         * Each call builds a new worker with the current WorkManager parameters while sharing the
         * injected preferences and tracker.
         */
        override fun create(appContext: Context, params: WorkerParameters): FcmWorker {
            return FcmWorker(
                appContext = appContext,
                params = params,
                notificationUseCase = notificationUseCase.get(),
                appsFlyerManager = appsFlyerManager,
                accountPreferences = accountPreferences,
                commonPreferences = commonPreferences
            )
        }

    }
}
