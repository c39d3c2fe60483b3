package app.checkout

import androidx.work.ListenableWorker
import com.dorritor.ja.catalogue.notification.FcmWorker
import kotlin.jvm.internal.Ref
import logging.Logger2
import push.FcmPayload
import push.MessageReceiveBusiness
import ts.v_2

class MessageTransitionHandler(
    private val worker: FcmWorker,
    private val messageArgs: FcmPayload,
    private val serviceConfig: v_2,
    private val deviceToken: Ref.ObjectRef<String>,
    private val accountToken: Ref.ObjectRef<String>
) : (MessageReceiveBusiness) -> ListenableWorker.Result {


    override operator fun invoke(messageReceive: MessageReceiveBusiness): ListenableWorker.Result {
        Logger2.log("FcmWorker :: getMessageTransitionStream : $messageReceive")
        // A message with the same id as the last one shows no notification and reports failure.
        return if (!messageReceive.sameIdWithLastMessage) {
            worker.buildAndShowNotification(
                messageArgs.message,
                messageReceive.transition,
                messageArgs.messageId,
                messageArgs.title,
                messageArgs.deliveryId,
                messageArgs.imageUrl,
                messageArgs.deliveryIdType,
                serviceConfig.a,
                deviceToken.element,
                accountToken.element
            )
            ListenableWorker.Result.Success()
        } else {
            ListenableWorker.Result.Failure()
        }
    }
}
