package logging

/** The app's logger under the name that resizing code uses (AppLogger.instance.debug). */
typealias AppLogger = Logger
