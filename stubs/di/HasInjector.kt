// Dagger's dagger.android.HasAndroidInjector under the renamed package `di`.
package di

typealias HasInjector = dagger.android.HasAndroidInjector
