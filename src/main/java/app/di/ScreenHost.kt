package app.di

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Marks a fragment that takes its dependencies from the injector when it is attached, as
 * [app.injection.Injectable] ones do.
 */
interface ScreenHost {

    /** Takes this fragment's dependencies from the injector (called from onAttach). */
    fun inject() = AndroidSupportInjection.inject(this as Fragment)

    /** The same injection, under the name the screens call in onAttach. */
    fun E2() = inject()
}
