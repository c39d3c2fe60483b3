/*
 * Joins a no-op Rx Consumer with static helpers in its companion; each helper delegates to a
 * Kotlin or library call and keeps no state.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Small helpers shared across screens: parsing a stored flag, argument checks, keeping a
 * subscription in a bag, looking up a drawable or a child view, writing a preference. An instance is the
 * consumer that takes a result and keeps nothing, for requests whose answer is not needed.
 */
class BooleanParser : Consumer<Any?> {

    /**
     * Ignores every value, including null, and never throws.
     */
    override fun accept(value: Any?) = Unit

    companion object {
        /** True only for "true", ignoring case; null and anything else give false. */
        @JvmStatic
        fun parseBoolean(value: String?): Boolean = value.toBoolean()

        /** Reads a flag that is held in an ObservableBoolean. */
        @JvmStatic
        fun isTrue(flag: androidx.databinding.ObservableBoolean): Boolean = flag.get()

        /** Throws [IllegalArgumentException] with the message when the condition does not hold. */
        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            // require builds the message only on failure, so checkArgument("bad id", false) throws
            // IllegalArgumentException("bad id").
            require(condition) { message }
        }

        /** Throws [IllegalStateException] when the condition does not hold. */
        @JvmStatic
        fun validate(condition: Boolean) {
            // Kotlin's check throws IllegalStateException with its default "Check failed."
            // message, since none is passed.
            check(condition)
        }

        /** Returns the value, or throws when it is null. */
        @JvmStatic
        fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

        /** Keeps the subscription in the bag, so clearing the bag disposes it. */
        @JvmStatic
        fun addTo(disposable: Disposable, bag: CompositeDisposable): Disposable {
            // Returns the same disposable so calls can chain; if the bag is already disposed,
            // RxJava disposes the new one straight away.
            bag.add(disposable)
            return disposable
        }

        /**
         * Another name for addTo, with the same result.
         */
        @JvmStatic
        fun attach(disposable: Disposable, bag: CompositeDisposable): Disposable = addTo(disposable, bag)

        /**
         * Resolves through ContextCompat with the context's theme and may return null.
         */
        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

        @JvmStatic
        fun <T : View> findChildViewById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)

        /** Writes a string preference. */
        @JvmStatic
        fun putString(preferences: SharedPreferences, key: String, value: String?) {
            // apply updates memory now and writes to disk in the background; a null value removes
            // the key.
            preferences.edit().putString(key, value).apply()
        }

        /**
         * Hands the result to the fragment's own result listener for the key (the fragment listens
         * with setFragmentResultListener, which reads its parent manager).
         */
        @JvmStatic
        fun showPopup(result: android.os.Bundle, fragment: androidx.fragment.app.Fragment, requestKey: String) {
            // The result reaches a listener for requestKey on the parent manager; when none is
            // active, it is held until one is set.
            fragment.parentFragmentManager.setFragmentResult(requestKey, result)
        }
    }
}
