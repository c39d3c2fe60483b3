package app.checkout

import androidx.work.ListenableWorker
import com.dorritor.ja.catalogue.notification.FcmWorker
import kotlin.jvm.internal.Ref
import logging.Logger2
import push.FcmPayloadModel
import push.MessageReceiveBusinessModel
import ts.v_2

class MessageTransitionHandler(
    private val worker: FcmWorker,
    private val messageArgs: FcmPayloadModel,
    private val serviceConfig: v_2,
    private val deviceToken: Ref.ObjectRef<String>,
    private val accountToken: Ref.ObjectRef<String>
) : (MessageReceiveBusinessModel) -> ListenableWorker.Result {


    override operator fun invoke(messageReceive: MessageReceiveBusinessModel): ListenableWorker.Result {
        Logger2.log("FcmWorker :: getMessageTransitionStream : $messageReceive")
        // A message with the same id as the last one shows no notification and reports failure.
        return if (!messageReceive.sameIdWithLastMessage) {
            worker.buildAndShowNotification(
                messageArgs.message.orEmpty(),
                messageReceive.transition.orEmpty(),
                messageArgs.messageId,
                messageArgs.title,
                messageArgs.deliveryId.orEmpty(),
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
