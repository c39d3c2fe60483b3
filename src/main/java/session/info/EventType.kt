/*
 * Session event kinds whose fixed numbers the proto encoder reads through getNumber.
 */
package session.info

import com.google.firebase.encoders.proto.ProtoEnum

internal enum class EventType(private val number: Int) : ProtoEnum {
    EVENT_TYPE_UNKNOWN(number = 0),
    SESSION_START(number = 1);

    override fun getNumber(): Int = number
}
