/*
 * Zero-argument Boolean function object that, on each call, reports whether the given
 * VideoImageData has a non-empty videoUrl.
 */
package app.cms.model

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SecondTextNonEmpty(private val source: VideoImageData) :
    Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return source.videoUrl.isNotEmpty()
    }
}
