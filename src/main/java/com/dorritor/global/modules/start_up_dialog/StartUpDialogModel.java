/*
 * Fetches the start-up dialog message from the mobile app API and publishes it to observers.
 * startRequest does nothing while an earlier request is still marked busy. The async handler
 * clears that flag. On status 0 it stores the first element of the response array as the result,
 * if that element is non-null. Observers receive a Message whose what field is msg_item, and only
 * when a non-null result that is a different object from the current one arrives.
 */
package com.dorritor.global.modules.start_up_dialog;

import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.DialogMessageEntity;

import java.io.File;
import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;

/**
 * 起動時ダイアログModelクラス
 */
public class StartUpDialogModel extends ModelBase {

    private static final String API_NAME = "getDialogMessage";

    private DialogMessageEntity result_;

    public DialogMessageEntity getResult() {
        return result_;
    }

    /**
     * A null result or the same object changes nothing and sends no notification; setChanged must
     * come first or notifyObservers does nothing.
     */
    public void setResult( DialogMessageEntity result ) {
        if ( result != null && result != result_ ) {
            result_ = result;
            setChanged();
            notifyObservers( Message.obtain( getHandler(), R.id.msg_item ) );
        }
    }

    /**
     * リクエスト開始
     */
    public void startRequest() throws IOException, JSONException {

        if ( isBusy() )
            return;

        setBusy( true );

        // The request carries an empty parameter string and is built with the current user
        // preferences.
        final HttpPost post = ModelUtils.getMobileAppApiRequest( getManager().getApplicationContext(), API_NAME, "",
                getManager().getUserPreferences() );
        // The response is cached in the file that getCacheFile returns.
        getClient().asyncRequest( post, getCacheFile().getAbsolutePath(), requestHandler_ );
    }

    AsyncRequestHandler requestHandler_ = new AsyncRequestHandler() {
        @Override
        public void onComplete( int statusCode, String text, String contentType, Object content ) {

            // The busy flag is cleared before the status check, so a failed response still allows
            // a new request.
            setBusy( false );

            if ( statusCode == 0 ) {
                Object[] response = (Object[]) content;
                if ( response != null && response.length > 0 && response[0] != null ) {
                    setResult( (DialogMessageEntity) response[0] );
                }
            }
        }
    };

    /**
     * キャッシュ用ファイル取得
     */
    public File getCacheFile() {
        // getExternalCacheDir can return null, and then the internal cache directory is used.
        File cacheDir = getManager().getApplicationContext().getExternalCacheDir();
        if ( cacheDir == null ) {
            cacheDir = getManager().getApplicationContext().getCacheDir();
        }
        return new File( cacheDir, API_NAME );
    }
}
