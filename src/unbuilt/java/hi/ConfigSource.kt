package hi

import iv.Config

/**
 * A single source of configuration.
 */
public interface ConfigSource {
    /**
     * Whether this source is enabled, or null if not known.
     */
    public val isEnabled: Boolean?

    /**
     * Fetches the config of this source.
     */
    public suspend fun fetch()

    /**
     * The usable config of this source.
     */
    public val config: Config

    /**
     * The timeout for fetching this [ConfigSource], or null if none is set.
     */
    public val timeout: Double?
}
