// Dagger's dagger.android.HasAndroidInjector under the renamed package `injection`.
package injection

typealias HasAndroidInjector = dagger.android.HasAndroidInjector
