/*
 * Turns a MessageReceiveBusinessModel into the worker's result. When the message is not flagged as
 * sharing its id with the last one, FcmWorker builds and shows a notification from the payload,
 * the transition and the three Ref values, and the result is Success. A repeated id returns
 * Failure and shows nothing.
 */
package app.checkout

import androidx.work.ListenableWorker
import com.dorritor.ja.catalogue.notification.FcmWorker
import kotlin.jvm.internal.Ref
import logging.Logger2
import push.FcmPayloadModel
import push.MessageReceiveBusinessModel

class MessageTransitionHandler(
    private val worker: FcmWorker,
    private val pushPayload: FcmPayloadModel,
    private val openOcrRegistration: Ref.BooleanRef,
    private val orderNo: Ref.ObjectRef<String>,
    private val pickUpStoreName: Ref.ObjectRef<String>
) : (MessageReceiveBusinessModel) -> ListenableWorker.Result {


    override operator fun invoke(messageReceive: MessageReceiveBusinessModel): ListenableWorker.Result {
        Logger2.log("FcmWorker :: getMessageTransitionStream : $messageReceive")
        return if (!messageReceive.sameIdWithLastMessage) {
            worker.buildAndShowNotification(
                pushPayload.message.orEmpty(),
                messageReceive.transition.orEmpty(),
                pushPayload.messageId,
                pushPayload.title,
                pushPayload.deliveryId.orEmpty(),
                pushPayload.imageUrl,
                pushPayload.deliveryIdType,
                openOcrRegistration.element,
                orderNo.element,
                pickUpStoreName.element
            )
            ListenableWorker.Result.Success()
        } else {
            ListenableWorker.Result.Failure()
        }
    }
}
