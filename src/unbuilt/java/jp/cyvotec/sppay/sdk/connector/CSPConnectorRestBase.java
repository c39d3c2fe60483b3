/*
 * Sends SDK API requests to a REST server over HTTPS, maps the JSON replies onto result DTOs, and
 * builds Intents that open the WebView activities for bank-pay, instant-account and 3-D Secure
 * flows. exchange reads the URL, HTTP method and parameter names from string resources keyed by
 * the API name. It fills path variables from the request DTO by reflection, then JSON-encodes a
 * body or appends a query string. A ConnectionTask then runs the HTTP call on a pool thread while
 * exchange waits, and writes the outcome into the caller's result DTO, whose result flag exchange
 * returns. Subclasses must set uriIdSuffix through setUriIdSuffix before exchange runs, because it
 * is part of the base-URI resource name.
 */
package jp.cyvotec.sppay.sdk.connector;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import jp.cyvotec.sppay.sdk.common.CSPContextManager;
import jp.cyvotec.sppay.sdk.common.CSPDateFormatter;
import jp.cyvotec.sppay.sdk.connector.transfer.bankpay.CSPAccountBankPayWebViewActivity;
import jp.cyvotec.sppay.sdk.connector.transfer.certification.CSPThreeDSecureWebViewActivity;
import jp.cyvotec.sppay.sdk.connector.transfer.instant.CSPAccountInstantWebViewActivity;
import jp.cyvotec.sppay.sdk.data.CSPRepository;
import jp.cyvotec.sppay.sdk.dto.CSPDto;
import jp.cyvotec.sppay.sdk.dto.CSPDtoUtilities;
import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountDto;
import jp.cyvotec.sppay.sdk.dto.account.CSPAccountRegisterResultDto;
import jp.cyvotec.sppay.sdk.dto.certification.CSPThreeDSecureResultDto;

import org.json.JSONObject;

/*
 * RESTタイプ接続モジュール基底クラス
 */
public abstract class CSPConnectorRestBase extends CSPConnectorBase {

    /**
     * Appended to "csp_uri" to pick the base-URI string resource; a suffix of "_x" selects the
     * resource csp_uri_x, while null yields the name "csp_urinull".
     */
    protected String uriIdSuffix = null;

    /**
     * URIリソース名のサフィックスを設定する
     */
    public abstract void setUriIdSuffix();

    /**
     * One request per instance; exchange creates a new task each call and fills its private fields
     * directly before submitting it.
     */
    public class ConnectionTask implements Callable<CSPDto> {

        /**
         * The caller's DTO, filled in place and also returned from call, so exchange reads the
         * outcome from its own reference.
         */
        private CSPResultDtoBase resultDto;
        private String method;
        /**
         * Request body; stays null for GET and DELETE, which carry their parameters in the URL
         * instead.
         */
        private String jsonText;
        private URL url = null;

        private ConnectionTask() {}

        @Override
        public CSPDto call() {

            HttpsURLConnection con = null;
            try {
                try {
                    //Connection設定
                    con = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    con.setConnectTimeout(CSPRepository.getInstance().getConnectTimeout());
                    con.setReadTimeout(CSPRepository.getInstance().getReadTimeout());
                    con.setRequestMethod(method);
                    con.setRequestProperty("Authorization", "Bearer " + CSPRepository.getInstance().readAccessToken()); //アクセストークン
                    con.setRequestProperty("X-SdkRequestDate", CSPDateFormatter.getNowDate());  //リクエスト日時
                    con.setRequestProperty("X-SdkVersion", "1.4.5");  //SDKバージョン
                    con.setRequestProperty("X-ApplicationId", CSPRepository.getInstance().readApplicationId()); //アプリケーションID
                    //端末情報（端末名;OS;言語;タイムゾーン）
                    String deviceInfo = Build.MODEL + ";" + Build.VERSION.RELEASE + ";" + Locale.getDefault() + ";" + TimeZone.getDefault().getID();
                    con.setRequestProperty("X-DeviceInfo", deviceInfo);
                    con.setDoInput(true);
                    // Redirects are not followed, so a 3xx reply is read and parsed like any other
                    // response.
                    con.setInstanceFollowRedirects(false);

                    // リクエストがGET/DELETEの場合はStreamに書き込まない
                    if (!"GET".equals(method) && !"DELETE".equals(method)) {
                        con.addRequestProperty("Content-Type", "application/json; charset=UTF-8"); //JSON形式のテキスト
                        con.setDoOutput(true);

                        con.connect();

                        writeOutputStream(jsonText, con.getOutputStream(), "UTF-8");
                    } else {
                        con.connect();
                    }

                    //Input stream を取得
                    InputStream stream;
                    // When getInputStream reports an error status as FileNotFoundException, the
                    // error body is read instead so the server's JSON error can still be parsed; a
                    // null error stream ends up in the final catch as an internal error.
                    try {
                        stream = con.getInputStream();
                    } catch(FileNotFoundException e){
                        stream = con.getErrorStream();
                    }

                    //レスポンスをDto変換
                    String responseText = convertInputStreamToString(stream, "UTF-8");
                    con.disconnect();
                    try {
                        JSONObject jsonObject = new JSONObject(responseText);
                        convertToResponse(jsonObject, resultDto);

                        //resultDtoのresultに成否を設定
                        if (resultDto.getStatusCode() == 200) {
                            resultDto.setResult(true);
                        }
                    } catch(java.lang.IllegalArgumentException e) {
                        /* レスポンスデータのパラメータが不正なとき */
                        CSPDtoUtilities.setErrorResponseInvalidParameter(resultDto, e.getMessage());
                    } catch (Exception e){
                        /* レスポンス受領処理(API接続実行～JSON変換)時の例外処理 */
                        CSPDtoUtilities.setErrorResponseInvalidParameter(resultDto, "-");
                    }
                } catch (SocketTimeoutException e){
                    /* ネットワークのタイムアウト発生を設定 */
                    CSPDtoUtilities.setErrorNetworkTimeout(resultDto);
                } catch(IOException e){
                    /* リクエスト接続/切断処理(API接続実行～JSON変換)時の例外処理 */
                    // 通信状態が失敗の場合の例外処理
                    CSPDtoUtilities.setErrorConnectionFailed(resultDto);
                } catch (Exception e) {
                    /* 予測不能なエラー */
                    CSPDtoUtilities.setErrorInternalError(resultDto, "Android", "CSPConnectorRestBase", e.getClass().getName() + " : " + e.getMessage());
                }
            } finally {
                // Runs on every path, including the failure paths that skip the earlier
                // disconnect.
                if (con != null) {
                    // ストリームループのbreakやreturn、IO関連以外の例外発生時もセッション切断
                    con.disconnect();
                }
            }
            return resultDto;
        }
    }

    /**
     * 通信（実行時）
     * @param apiName API指定文字列
     * @param requestDto リクエスト用Dto
     * @param resultDto レスポンス用Dto
     * @return 処理結果
     */
    @Override
    public boolean exchange(String apiName, CSPDto requestDto, CSPResultDtoBase resultDto) {

        //Context取得
        Context context = CSPContextManager.getInstance().getContext();
        // Without a stored Context no resources can be looked up, so the call ends here with an
        // uninitialized-SDK error.
        if (context == null) {
            //SDKが未初期化
            CSPDtoUtilities.setErrorSdkUnInitialized(resultDto);
            return resultDto.getResult();
        }

        //リクエストのURLとHTTPメソッドをstingsから取得
        String uri = context.getString(context.getResources().getIdentifier("csp_uri" + uriIdSuffix, "string", context.getPackageName())) + "/" +
                context.getString(context.getResources().getIdentifier("csp_api_version", "string", context.getPackageName())) + "/" +
                context.getString(context.getResources().getIdentifier("csp_" + apiName + "_api", "string", context.getPackageName()));
        // For apiName "card", the resources csp_card_api, csp_card_method and csp_card_parameter
        // must exist; these lookups sit outside the try blocks, so their exceptions reach the
        // caller.
        int resourceMethodId = context.getResources().getIdentifier("csp_" + apiName + "_method", "string", context.getPackageName());
        String method = context.getResources().getString(resourceMethodId);

        //パラメータ名リストを取得
        int resourceParamId = context.getResources().getIdentifier("csp_" + apiName + "_parameter", "string", context.getPackageName());
        String resourceParam = context.getResources().getString(resourceParamId);
        List<String> params = new ArrayList<>();
        // An empty parameter resource leaves an empty list; "a,b" becomes the fixed-size list [a,
        // b].
        if (!"".equals(resourceParam)) {
            params = Arrays.asList(resourceParam.split(","));
        }

        //タスク生成
        ConnectionTask task = new ConnectionTask();

        //メソッド名をセット
        task.method = method;
        //レスポンス用Dtoをセット
        task.resultDto = resultDto;

        //リクエストを組み立て（パスパラメータ変換、JSON変換、念のためエンコード実施）
        try {
            // Path variables are filled for every method; the remaining parameters go either into
            // the JSON body or into the query string.
            String requestUri = convertToPathVariableUri(uri, requestDto);
            if (!"GET".equals(method) && !"DELETE".equals(method)) {
                //リクエストのJSONをCSPDtoから変換
                task.jsonText = convertToJson(requestDto, params);
            } else {
                requestUri += convertToQueryParam(requestDto, params);
            }
            //リクエストのURLをタスクに設定
            task.url = new URL(requestUri);
        } catch(Exception e) {
            /* リクエストの組み立て処理(リクエストJSON構築～リクエストパラメータ実体の構築)で例外発生. */
            CSPDtoUtilities.setErrorInternalError(resultDto, "Android", "CSPConnectorRestBase", "リクエストの変換に失敗しました。"+e.getClass().getName() + " : " + e.getMessage());
            // Any failure while building the request stops before a connection is attempted.
            return resultDto.getResult();
        }

        //非同期タスク実行
        try {
            // submit(...).get() blocks the calling thread until the task finishes, while the
            // network I/O itself runs on a pool thread.
            ExecutorService executor = Executors.newCachedThreadPool();

            //リクエスト完了を待ち受け
            executor.submit(task).get();

            //サービス解放
            executor.shutdown();
        } catch(Exception e) {
            /* リクエスト送信の引数不正その他不正で例外発生. */
            CSPDtoUtilities.setErrorInternalError(resultDto, "Android", "CSPConnectorRestBase", "センタへの接続設定に誤りがあります。"+e.getClass().getName() + " : " + e.getMessage());
        }
        // True only when the task saw a 200 status; every error branch leaves the result to the
        // CSPDtoUtilities setters.
        return resultDto.getResult();
    }

    /**
     * URLパス変数の置き換え
     * @param uri uri
     * @param dto Dto(リフレクション)
     * @return パス変数に値を当て込んだURI
     * @throws UnsupportedEncodingException エンコードの失敗例外
     */
    private String convertToPathVariableUri(String uri, CSPDto dto) throws UnsupportedEncodingException, IllegalAccessException {
        //URIのパス指定の値を取得 {xxxx}の変数を抽出する
        StringBuffer sb = new StringBuffer();
        // 置換後の文字列を作成する
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(uri);
        // Each {name} in the URI must match a String field of the DTO; for ".../users/{userId}"
        // with userId "u1", the result is ".../users/" followed by encodeStr("u1").
        while (m.find()) {
            //パラメータクラスの値を取得
            Field field = getFieldFromClass(dto.getClass(), m.group(1));
            // A placeholder with no matching field aborts the build, and exchange reports it as an
            // internal error.
            if (field == null)
                throw new IllegalArgumentException();

            field.setAccessible(true);
            // The cast assumes a String field; another type throws ClassCastException, which
            // exchange also reports as an internal error.
            String paramValue = (String)field.get(dto);
            if (paramValue == null || paramValue.length() < 1)
                throw new IllegalArgumentException();

            //正規表現にマッチした箇所をパス変数の値に差し替える
            m.appendReplacement(sb, encodeStr(paramValue));
        }
        // Copies the text after the last placeholder, or the whole URI when none was found.
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Closing the writers also closes the connection's output stream, which completes the request
     * body before the response is read.
     */
    private void writeOutputStream(String jsonText, OutputStream os, String encode) throws IOException {
        // OutputStreamWriterクラスを使用してOutputStreamクラスからOutputStreamWriterクラスを作る。
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(os, encode);
             BufferedWriter bw = new BufferedWriter(outputStreamWriter)) {
            // 送信内容を書き込む
            bw.write(jsonText);
            bw.flush();
        } // 送信
    }
    private String convertInputStreamToString(final InputStream is, final String charset) throws IOException {
        final StringBuilder strbuilder = new StringBuilder();
        try (InputStreamReader isr = new InputStreamReader(is, charset);
             BufferedReader in = new BufferedReader(isr)) {
            String str;
            // readLine drops line terminators, so "{\n\"a\":1\n}" is returned as "{\"a\":1}"; this
            // is harmless for JSON but removes newlines inside the body.
            while ((str = in.readLine()) != null) {
                strbuilder.append(str);
            }
            return strbuilder.toString();
        }
    }
    @Override
    public Intent prepareAccountBankPayIntent(CSPAccountDto requestDto, CSPAccountRegisterResultDto resultDto) {
        //Intentの作成
        Intent intent = new Intent(CSPContextManager.getInstance().getContext(), CSPAccountBankPayWebViewActivity.class);
        //HTMLとリクエストサイトURLを表す文字列を書き込む
        intent.putExtra("financeURL", resultDto.getFinanceURL());
        // The activity reads these extras under the same keys, so renaming a key here requires the
        // same change there.
        intent.putExtra("method", resultDto.getMethod());
        intent.putExtra("passingData", resultDto.getPassingData());

        return intent;
    }
    @Override
    public Intent prepareAccountInstantIntent(CSPAccountDto dto, CSPAccountRegisterResultDto resultDto) {
        //Intentの作成
        Intent intent = new Intent(CSPContextManager.getInstance().getContext(), CSPAccountInstantWebViewActivity.class);
        //HTMLとリクエストサイトURLを表す文字列を書き込む
        intent.putExtra("financeURL", resultDto.getFinanceURL());
        intent.putExtra("method", resultDto.getMethod());
        // Same extras and keys as the bank-pay Intent, but the Intent targets the instant-account
        // activity.
        intent.putExtra("passingData", resultDto.getPassingData());

        return intent;
    }
    @Override
    public Intent prepareThreeDSecureIntent(CSPThreeDSecureResultDto resultDto) {
        //Intentの作成
        Intent intent = new Intent(CSPContextManager.getInstance().getContext(), CSPThreeDSecureWebViewActivity.class);
        //パラメータを文字列に変換してIntentに格納
        intent.putExtra("mpiHostingInfoString", resultDto.getMpiHostingInfo().toString());
        // The hosting info is passed through toString so it travels as a plain String extra.
        intent.putExtra("bgConnectUrl", resultDto.getBgConnectUrl());

        return intent;
    }
}
