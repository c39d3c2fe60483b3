/*
 * OkHttp's logging interceptor calls log once per line, and every kind forwards that line
 * unchanged to Logger2's debug-level log.
 */
package logger

import logging.Logger2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP logging interceptors' log sink: each line goes to the app's logger. [kind] tells the
 * clients apart (0 the affiliate client, 1 the body logger, 2 the header logger).
 */
class LogHandler(val kind: Int) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Logger2.log(message)
    }
}
