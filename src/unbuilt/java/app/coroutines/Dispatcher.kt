/*
 * Base class for coroutine dispatchers that leaves the scheduling of blocks to subclasses through
 * dispatch. The element registers under the ContinuationInterceptor key and wraps every
 * intercepted continuation in a DispatchedContinuation bound to this dispatcher. The companion key
 * lets a lookup by Dispatcher find the element through the interceptor key, using a safe cast that
 * yields null for other interceptors. get and minusKey are overridden so that both the base key
 * and the polymorphic key resolve or remove this element.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey
import kotlinx.coroutines.internal.DispatchedContinuation

abstract class Dispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, Dispatcher>(
            ContinuationInterceptor,
            { it as? Dispatcher }
    )

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> = DispatchedContinuation(this, continuation)

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        (continuation as DispatchedContinuation<*>).o()
    }

    @Suppress("UNCHECKED_CAST")
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Polymorphic keys resolve this dispatcher through its base key.
        if (key is AbstractCoroutineContextKey<*, *>) return getPolymorphicElement(key)
        // A plain lookup by ContinuationInterceptor returns this. Any other non-polymorphic key
        // finds nothing, because this element is the whole context.
        if (ContinuationInterceptor === key) {
            return this as E
        }
        return null
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
            if (key is AbstractCoroutineContextKey<*, *>) minusPolymorphicKey(key)
            else if (ContinuationInterceptor === key) EmptyCoroutineContext else this

    override fun toString(): String = "${this.javaClass.simpleName}@${DebugStrings.hexAddress(this)}"

    /**
     * Every dispatcher except UnconfinedDispatcher reports itself as confined, unless a subclass
     * overrides this.
     */
    open fun isConfined(): Boolean = this !is UnconfinedDispatcher
}
