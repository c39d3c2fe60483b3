/*
 * Sends an updateEcInfo request for an EC member id, caches each UpdateEcInfo response by id, and
 * notifies observers of new results and result messages. asyncRequest needs the model to be
 * registered first, because onRegister creates the Handler used for notification Messages and the
 * manager supplies the client, context and user preferences. The preference store keeps the last
 * id written by a response, and a request for that same id is skipped. getEcMemberId is a separate
 * static helper that pulls the HCN value out of a cookie string with the small CookieParser.
 */
package com.dorritor.global.modules.generic_webview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.Model;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelIdentifier;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.UpdateEcInfo;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EcInfoModel extends ModelBase implements Model {
	private static final String API_NAME = "updateEcInfo";
	private static final String HCN = "HCN";
	@SuppressWarnings("unused")
	private static final String TAG = "EcInfoModel";

	/**
	 * Responses keyed by EC member id; a later response for the same id replaces the earlier one.
	 */
	private HashMap<String, UpdateEcInfo> result_ = new HashMap<String, UpdateEcInfo>();
	private Handler handler_ = null;
	private String resultMessage_;

	@Override
	public void onRegister(ModelManager manager, ModelIdentifier id) {
		super.onRegister(manager, id);
		// Created here, not at construction, because the main looper comes from the manager; until
		// this runs handler_ is null and notification Messages have no target.
		handler_ = new Handler(manager.getMainLooper(), this);

	}

	public UpdateEcInfo getResult(String ecMemberId) {
		return result_.get(ecMemberId);
	}

	public void setResult(String ecMemberId, UpdateEcInfo result) {
		result_.put(ecMemberId, result);
		setChanged();
		// Observers get a Message tagged msg_item whose obj is the response.
		notifyObservers(Message.obtain(handler_, R.id.msg_item, result));
	}

	public void asyncRequest(final String ecMemberId) {

		if (ecMemberId == null) {
			throw new NullPointerException();
		}

		// Only one request runs at a time: a call while busy is dropped, not queued, and the flag
		// is cleared in onComplete.
		if (isBusy()) {
			return;
		}

		final UserSettingsModel pref = getSharedPreferences();
		final String prevEcMemberId = pref.getEcMemberId();

		// The if has no braces, so it guards the whole try: when the stored id equals ecMemberId
		// nothing is sent and nothing is notified. Example: with "A" stored, a call with "A"
		// returns silently and a call with "B" sends a request.
		if (prevEcMemberId == null || "".equals(prevEcMemberId) || !ecMemberId.equals(prevEcMemberId))
			try {
				JSONArray arr = new JSONArray();
				JSONObject params = new JSONObject();
				params.put("api", API_NAME);
				// Each request gets a fresh random api_id; the payload is a one-element JSON array
				// posted as the request_params form field.
				params.put("api_id", UUID.randomUUID().toString());
				params.put("ec_member_id", ecMemberId);

				arr.put(params);
				String requestParams = arr.toString();

				ArrayList<NameValuePair> parameters = new ArrayList<NameValuePair>();
				parameters.add(new BasicNameValuePair("request_params", requestParams));
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(parameters);

				HttpPost request = new HttpPost(GlobalConfig.API_URL_BASE);
				request.setEntity(entity);

				// The common headers are built from the same serialized parameters that go in the
				// body.
				ModelUtils.addCommonHeaders(getContext(), request, requestParams, getSharedPreferences());

				// Set only after the request is fully built, so an exception while building leaves
				// the model not busy.
				setBusy(true);
				getClient().asyncRequest(request, null, new AsyncRequestHandler() {
					@Override
					public void onComplete(int code, String errorMessageFromException, String newReleaseUrl, Object result) {
						// Cleared before the result is examined, so a null result or one with no
						// UpdateEcInfo still ends the busy state.
						setBusy(false);
						if (result != null) {
							Object[] responses = (Object[]) result;
							for (Object obj : responses) {
								if (obj != null && obj instanceof UpdateEcInfo) {
									UpdateEcInfo item = (UpdateEcInfo) obj;

									// Code 0 publishes the server's message; any other code stores
									// ecMemberId in preferences, so the next call with that id is
									// skipped by the check above. In both cases the item is cached
									// and announced.
									if (item.getResultCode() == 0) {
										setResultMessage(item.getResultMessage());
									} else {
										UserSettingsModel.Editor editor = pref.edit();
										pref.setEcMemberId(ecMemberId, editor);
										editor.commit();
									}

									setResult(ecMemberId, item);
								}

							}
						}

					}
				});

			} catch (IllegalStateException e) {
				// Build failures are only printed; callers and observers get no notice.
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

	}

	private Context getContext() {
		return getManager().getApplicationContext();
	}

	private UserSettingsModel getSharedPreferences() {
		return getManager().getUserPreferences();
	}

	public String getResultMessage() {
		return resultMessage_;
	}

	public void setResultMessage(String resultMessage) {
		resultMessage_ = resultMessage;
		setChanged();
		notifyObservers(Message.obtain(handler_, R.id.msg_api_result, resultMessage));
	}

	public static String getEcMemberId(String cookie) {
		CookieParser parser = new CookieParser(cookie);
		CharSequence key = null;
		CharSequence value = null;
		String ecMemberId = null;
		// Pairs are read in order and the first HCN wins; the loop ends when no '=' is left,
		// returning null if HCN never appeared. Example: a=1; HCN="xyz" yields xyz.
		while ((key = parser.parseKey()) != null) {
			value = parser.parseValue();
			if (HCN.equals(key)) {
				ecMemberId = null != value ? value.toString() : null;
				break;
			}
		}
		return ecMemberId;

	}

	private static class CookieParser {
		private CharSequence source;

		public CookieParser(CharSequence source) {
			// Copied into a buffer; source is then narrowed with subSequence as keys and values
			// are consumed.
			this.source = new StringBuffer(source);
		}

		private void skipSpace() {
			int i;
			for (i = 0; i < source.length(); i++) {
				char ch = source.charAt(i);
				if (ch != ' ' && ch != '\t')
					break;
			}
			// i stops at the first character that is not a space or tab, or at the length, so a
			// source of only blanks becomes empty.
			source = source.subSequence(i, source.length());
		}

		/**
		 * Returns the text before the first ch and consumes up to and including ch; if ch is not
		 * found it returns null and leaves source unchanged.
		 */
		private CharSequence parseUntilChar(char ch) {
			CharSequence ret = null;
			for (int i = 0; i < source.length(); i++) {
				char current = source.charAt(i);
				if (current == ch) {
					ret = source.subSequence(0, i);
					source = source.subSequence(i + 1, source.length());
					break;
				}
			}
			return ret;
		}

		public CharSequence parseKey() {
			skipSpace();
			return parseUntilChar('=');
		}

		public CharSequence parseValue() {
			CharSequence ret;
			skipSpace();
			// Quoted value: the opening quote is dropped, the text up to the closing quote is the
			// value, and everything up to the next ';' is discarded. An unclosed quote gives null.
			if (source.length() > 0 && source.charAt(0) == '"') {
				source = source.subSequence(1, source.length());
				ret = parseUntilChar('"');
				parseUntilChar(';');
			} else {
				ret = parseUntilChar(';');
				if (ret == null && source.length() > 0) {
					// 末尾の値は';'で終わらないため残りをすべて値とする
					ret = source;
					source = "";
				}
			}
			return ret;
		}
	}

}
