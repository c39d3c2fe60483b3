package app.di

/**
 * A single yes/no query; implementations decide what available means.
 */
public interface BackHandler {

    fun isAvailable(): Boolean

}
