/*
 * Parses a URI string once and reads query parameters from it, returning empty results rather than
 * failing when the URI is opaque or the key is empty; getUri instead throws the checked
 * NotHierarchicalException for an opaque URI.
 */
package com.dorritor.global.common;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class UriWrapper {

    private final Uri uri_;

    /**
     * コンストラクタ。
     * URIは事前正規化する。("+"を"%20"に置換)
     *
     * @param uriString
     */
    public UriWrapper(final String uriString) {
        // Replacing "+" with "%20" first makes a plus read back as a space: "q=a+b" becomes
        // "q=a%20b", which getQueryParameter decodes to "a b".
        final String normalizedUriString = uriString != null ? uriString.replace("+", "%20") : uriString;
        this.uri_ = Uri.parse(normalizedUriString);
    }

    /**
     * クエリパラメータを取得する。
     *
     * @param key
     * @return List<String>
     */
    public List<String> getQueryParameters(final String key) {
        // An empty list is returned for a null or empty key, or for an opaque URI such as
        // "mailto:x".
        List<String> list = Collections.emptyList();
        if (!TextUtils.isEmpty(key) && this.uri_.isHierarchical()) {
            list = this.uri_.getQueryParameters(key);
        }
        return list;
    }

    /**
     * 該当クエリを取得する。
     *
     * @param key
     * @return String
     */
    public String getQueryParameter(final String key) {
        // Null in the same cases, or when the key is absent.
        String query = null;
        if (!TextUtils.isEmpty(key) && this.uri_.isHierarchical()) {
           query = this.uri_.getQueryParameter(key);
        }
        return query;
    }

    public Uri getUri() throws NotHierarchicalException {
        if (!this.uri_.isHierarchical()) {
            throw new NotHierarchicalException("The uri is not hierarchical : " + this.uri_);
        }

        return this.uri_;
    }

    public static class NotHierarchicalException extends Exception {

        public NotHierarchicalException() {
            super();
        }

        public NotHierarchicalException(final String detailMessage) {
            super(detailMessage);
        }

        public NotHierarchicalException(final String detailMessage, final Throwable throwable) {
            super(detailMessage, throwable);
        }

        public NotHierarchicalException(final Throwable throwable) {
            super(throwable);
        }

    }

}
