// Stands for androidx.core's NotificationCompat.DecoratedCustomViewStyle under its obfuscated name `f0.s`.
package f0

typealias s = androidx.core.app.NotificationCompat.DecoratedCustomViewStyle
