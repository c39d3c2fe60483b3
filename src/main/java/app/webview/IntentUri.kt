/*
 * Pairs an optional intent with an optional fallback URL; either value may be null.
 */
package app.webview

import android.content.Intent

data class IntentUri(val intent: Intent?, val fallbackUrl: String?)
