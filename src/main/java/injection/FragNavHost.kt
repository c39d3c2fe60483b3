package injection

import dagger.android.HasAndroidInjector

/**
 * An application or activity that injects the fragments and activities it hosts: it hands out
 * their injector through [androidInjector].
 */
interface FragNavHost : HasAndroidInjector
