/*
 * Splits a response body into key/value pairs and hands each to a listener in order.
 */
package com.galnotra.ja.push.implementation_detail;

public abstract class PushSdkApiBase {

    // 応答本文を "key:value" 形式の行ごとに解析する
    public static void parseApiResponse(String contents, PushApiClient.ApiParseListener listener) {
        // Copied into a builder so each consumed line can be deleted from the front.
        StringBuilder body = new StringBuilder(contents);

        String key, value;
        for (;;) {
            // The key runs to the first colon and the value to the next newline, so
            // "code:0\nmessage:ok" yields (code, 0) then (message, ok). Later colons stay in the
            // value, and text with no colon left is dropped.
            int idxColon = body.indexOf(":");
            if (idxColon == -1) {
                break;
            }

            int idxNextLine = body.indexOf("\n", idxColon + 1);
            key = body.substring(0, idxColon);

            if (idxNextLine == -1) {
                value = body.substring(idxColon+1);
                listener.onKeyValue(key, value);
                break;
            } else {
                value = body.substring(idxColon+1, idxNextLine);
                listener.onKeyValue(key, value);
                body.delete(0, idxNextLine+1);
            }
        }
    }
}
