/*
 * Receives the JSON reply that a handler sends back to the page.
 */
package com.dorritor.global.modules.web_api.handlers;

import org.json.JSONObject;

public interface WebApiResultCallback {
    void invoke(JSONObject json);
}
