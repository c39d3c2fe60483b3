// Firebase's com.google.firebase.inject.Provider and com.google.firebase.components.Lazy (firebase-components) under the
// renamed package `inject`: Provider's get() is named provideService(); LazyProviders.of(p) = Lazy(p). Hands on to the real classes.
package inject

interface Provider : com.google.firebase.inject.Provider<Any> {
    fun provideService(): Any

    override fun get(): Any = provideService()
}

object LazyProviders {
    fun of(provider: Provider): com.google.firebase.components.Lazy<Any> = com.google.firebase.components.Lazy(provider)
}
