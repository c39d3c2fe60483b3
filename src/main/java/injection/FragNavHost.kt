package injection

import dagger.android.HasAndroidInjector

/**
 * An application or activity that injects the fragments and activities it hosts: it hands out
 * their injector through `androidInjector()`. The code's name for dagger-android's HasAndroidInjector,
 * so an activity that implements the library interface directly is injected the same way.
 */
typealias FragNavHost = HasAndroidInjector
