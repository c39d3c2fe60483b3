/*
 * Holds a session, an API name and a result map; @Keep keeps it through code shrinking.
 */
package com.dorritor.ja.catalogue.screen.web

import androidx.annotation.Keep
import app.account.AccountConstants

@Keep
class ApiCallback(val session: String, val apiName: String, val result: Map<String, Any>) : AccountConstants()
