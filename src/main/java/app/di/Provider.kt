package app.di

/**
 * The app's own provider type for its hand-written injection code: [get] gives an instance.
 * It is a [javax.inject.Provider], so dagger and the app take the same objects.
 */
interface Provider<T> : javax.inject.Provider<T>
