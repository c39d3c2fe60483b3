package com.dorritor.global.models;

/**
 * レスポンスコードチェックを行わないリクエストハンドラ
 */
public interface ResponseCodeUncheckedAsyncRequestHandler extends AsyncRequestHandler {

}
