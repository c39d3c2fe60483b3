/*
 * Converts a possibly null SPAResponseT into a Message, filling in defaults so the stream never
 * fails on missing fields.
 */
package app.message.local

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.message.entity.Message
import com.quamenix.data.message.entity.MessageResult
import io.reactivex.Single

class SpaResponseMapper(
    private val gateway: MessageDeviceGatewayImpl,
) : (SPAResponseT<MessageResult>?) -> Single<Message> {
    override fun invoke(input: SPAResponseT<MessageResult>?): Single<Message> {
        // A null response and a null status give the same empty string, so callers cannot tell
        // them apart.
        val status = input?.status ?: ""
        val result = input?.result ?: MessageResult()
        return Single.just(Message(status, result))
    }
}
