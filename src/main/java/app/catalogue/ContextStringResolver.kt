/*
 * Resolves plain and formatted string resources through a locale-wrapped context built from the
 * application. It caches that context behind a weak reference and rebuilds it whenever the
 * reference has been cleared.
 */
package app.catalogue

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import app.settings.LocaleContextWrapper
import java.lang.ref.WeakReference

/**
 * Application のコンテキストを通して文字列リソースを取得するリゾルバ。
 */
class ContextStringResolver(
    private val application: Application
) : StringResolver {
    /**
     * Null until the first lookup. The weak reference lets the wrapped context be collected, at
     * the cost of a rebuild on the next call.
     */
    private var context: WeakReference<Context>? = null

    override fun getString(@StringRes stringId: Int): String {
        return getContext().getString(stringId)
    }

    override fun format(@StringRes stringId: Int, vararg formatArgs: Any): String {
        return getContext().getString(stringId, *formatArgs)
    }

    private fun getContext(): Context {
        val resources = this.context?.get()
        return if (resources != null) {
            resources
        } else {
            // 弱参照が解放されていれば、コンテキストを取得し直して保持する
            LocaleContextWrapper.wrapWithLocale(application).also {
                context = WeakReference(it)
            }
        }
    }
}
