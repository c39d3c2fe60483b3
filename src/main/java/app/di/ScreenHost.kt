package app.di

/**
 * Marks a fragment that takes its dependencies from the injector when it is attached, as
 * [app.injection.Injectable] ones do.
 */
interface ScreenHost
