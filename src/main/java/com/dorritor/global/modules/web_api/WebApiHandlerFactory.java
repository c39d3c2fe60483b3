/*
 * A name-keyed registry of handler creators. query builds a handler through the matching creator
 * and returns null for a missing, empty or unknown apiName, which WebApiController turns into an
 * error reply.
 */
package com.dorritor.global.modules.web_api;

import android.net.Uri;
import android.text.TextUtils;

import com.dorritor.global.modules.web_api.handlers.WebApiHandler;

import java.util.HashMap;

/**
 * WebApiHandlerのファクトリクラス<br>
 * APIの追加はregister()メソッドで、名前とWebApiHandlerクリエイタのペアを追加する。<br>
 * 除去はunregister()メソッドで名前を指定して除去する、あるいはclear()メソッドでAPIの登録自体をクリアする。<br>
 * ハンドラの取得はquery()メソッドにAPI呼び出しのURIを渡して行う。
 */
public class WebApiHandlerFactory {

    /**
     * WebApi処理クラスクリエータインターフェース<br>
     * WebApi処理クラス（=WebApiHandler）のインスタンスを返すインターフェースである。
     */
    public interface Creator {

        /**
         * WebApi処理クラスを作成して返す<br>
         * 
         * @param uri
         *            API呼び出しのURI
         * @return WebApi処理クラスのインスタンス、通常は新規に作成されたもの。
         */
        public WebApiHandler createHandler(Uri uri);

    }

    /**
     * Holds one creator per name. Registering a name that already exists replaces the earlier
     * creator.
     */
    private HashMap<String, Creator> creators_ = new HashMap<String, Creator>();

    public WebApiHandler query(Uri uri) {
        String name = uri.getQueryParameter("apiName");
        WebApiHandler handler = null;
        if (!TextUtils.isEmpty(name)) {
            Creator creator = creators_.get(name);
            if (creator != null) {
                // Each query calls the creator again and passes it the whole URI, so it can read
                // other parameters too.
                handler = creator.createHandler(uri);
            }
        }
        return handler;
    }

    public void register(String name, Creator creator) {
        creators_.put(name, creator);
    }

    public void unregister(String name) {
        creators_.remove(name);
    }

    public void clear() {
        creators_.clear();
    }
}
