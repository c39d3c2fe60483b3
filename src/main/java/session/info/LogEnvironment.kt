/*
 * Log environment values with fixed numbers that getNumber returns for proto encoding; zero is the
 * unknown environment.
 */
package session.info

import com.google.firebase.encoders.proto.ProtoEnum

internal enum class LogEnvironment(private val number: Int) : ProtoEnum {
    LOG_ENVIRONMENT_UNKNOWN(number = 0),
    LOG_ENVIRONMENT_AUTOPUSH(number = 1),
    LOG_ENVIRONMENT_STAGING(number = 2),
    LOG_ENVIRONMENT_PROD(number = 3);

    override fun getNumber(): Int = number
}
