/*
 * Keeps one process-wide map from hook key to Interceptor and lets story URLs be rewritten through
 * it. newInstance must run before getInstance, which otherwise throws IllegalStateException.
 * interceptStory reads the URL's "hook" query parameter. When an interceptor is registered under
 * that value, it returns that interceptor's result; otherwise it returns the URL as given.
 */
package com.dorritor.global.story;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * ストーリーの開始をフックし、URLのインターセプトを
 * 提供するためのマネージャークラス。
 */
public class StoryHookManager {
    private static StoryHookManager inst_;

    private static final String HOOK_KEY = "hook";

    private HashMap<String, Interceptor> interceptorMap_ = new HashMap<String, Interceptor>();
    
    private StoryHookManager() {}
    
    public static void newInstance() {
        // Repeated calls keep the first instance together with its registered interceptors.
        if (inst_ == null) {
            inst_ = new StoryHookManager();
        }
    }
    
    public static StoryHookManager getInstance() {
        if (inst_ == null) {
            throw new IllegalStateException();
        }
        
        return inst_;
    }
    
    public void setInstance(StoryHookManager instance) {
        inst_ = instance;
    }
    
    /**
     * ストーリーをインターセプトします。
     * @param url
     * @return インターセプト後のURLを返します。該当するインターセプタがない場合は元のURLを返します。
     */
    public String interceptStory(String url) {
        String hookKey = null;
        try {
            // Uri.parse throws NullPointerException for a null url, and getQueryParameter throws
            // UnsupportedOperationException for opaque URIs such as mailto:. Both cases leave
            // hookKey null, so the URL is returned as given.
            hookKey = Uri.parse(url).getQueryParameter(HOOK_KEY);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        
        if (hookKey != null) {
            Interceptor interceptor = interceptorMap_.get(hookKey);
            if (interceptor != null) {
                // With hook=banner in the query and an interceptor registered as "banner", that
                // interceptor's result replaces url.
                url = interceptor.onIntercept(url);
            }
        }
        return url;
    }
    
    /**
     * ストーリーのインターセプタクラスを登録する。
     * @param hookKey
     * @param interceptor
     */
    public void registerInterceptor(String hookKey, Interceptor interceptor) {
        // Null or empty keys are rejected, and registering an existing key replaces its earlier
        // interceptor.
        if (TextUtils.isEmpty(hookKey) || interceptor == null) {
            throw new NullPointerException();
        }
        
        interceptorMap_.put(hookKey, interceptor);
    }
    
    /**
     * ストーリーのインターセプタクラスを登録解除する。
     * @param hookKey
     */
    public void unregisterInterceptor(String hookKey) {
        if (hookKey == null) {
            throw new NullPointerException();
        }
        
        interceptorMap_.remove(hookKey);
    }

    public void unregisterAll() {
        interceptorMap_.clear();
    }

    /**
     * StoryHookManagerに登録するインターセプタが持つインターセプトメソッド。
     */
    public interface Interceptor {
        
        /**
         * インターセプトメソッド。
         * @param url 動的リンク先URL
         * @return 加工したあとのURL
         */
        String onIntercept(String url);
    }
}
