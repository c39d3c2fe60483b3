package app.action

/**
 * How far the app is from its first launch: DEFAULT before the first start, FIRST_TIME during the
 * first session, NORMAL after it (the startup moves it one step on each start).
 */
enum class LaunchMode {
    DEFAULT,
    FIRST_TIME,
    NORMAL
}
