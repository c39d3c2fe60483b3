/*
 * Holds JP-locale constants and the helpers that use them. These are preference-file accessors, a
 * key builder for tutorial flags, a builder for the job-information app schema, a click listener
 * that composes a support email, and a location handler that reads a default position from
 * resources. The push bundle keys and the last-push-id key are shared with the push-receiving
 * service, which stores the last id to skip repeated pushes.
 */
package com.dorritor.ja.catalogue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.story.StoryManager;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.Locale;

public class LocalJpConfig {

    public static final String LOCALE_STRING = "JP";

    public static final int ZIP_CODE_DIGIT = 7;

    /**
     * The key, in the push preferences, holding the most recent push id; a push whose id matches
     * it is not shown again.
     */
    public static final String PREF_PUSH_LASY_PUSH_ID = "last_push_id";

    public static final String BUNDLE_KEY_PUSH_ID = "push_id";
    /** プッシュメッセージ */
    public static final String BUNDLE_KEY_PUSH_MESSAGE = "push_message";
    /** JOINTプッシュで商品詳細画面へ遷移する際のURL */
    public static final String BUNDLE_KEY_PUSH_BARCODE_ITEM_URL = "barcode_item_url";
    /** JOINTプッシュでクチコミ投稿画面へ遷移する際のURL */
    public static final String BUNDLE_KEY_PUSH_BARCODE_REVIEW_URL = "barcode_review_url";

    public static SharedPreferences getTutorialUserSetting(Context context) {
        // Each setting group has its own private preference file with a version suffix; changing
        // the suffix starts a new, empty file.
        return context.getSharedPreferences("local-JP-" + "tutorial-v1", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPushUserSetting(Context context) {
        return context.getSharedPreferences("local-JP-" + "push-v1", Context.MODE_PRIVATE);
    }

    public static String getPrefKeySanjikuTutorial(int tutorialId) {
        // Locale.US keeps the digits ASCII whatever the device locale is; for example, 3 gives
        // "sanjiku-3".
        return String.format(Locale.US, "sanjiku-%d", tutorialId);
    }

    public static final String APP_SCHEMA_JobInformation(Start start) throws UnsupportedEncodingException {
        // start must be non-null and its URL must be accepted by URI.create, which throws
        // IllegalArgumentException otherwise.
        return GlobalConfig.APP_SCHEMA_WebSchema(start.getJobInformationTitle(),URI.create(start.getJobInformationUrl()));
    }

    /**
     * On click, builds a SENDTO mailto intent whose address, subject and body text come from the
     * stored START model plus user and device details, and opens it through StoryManager.
     */
    public static View.OnClickListener supportButtonClicked = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Context ctx = v.getContext();
            UserSettingsModel settings = ModelManager.getInstance().getUserPreferences();

            // The START model must already be stored, because the body lookup below runs outside
            // the try block.
            StartModel startModel = (StartModel)ModelStore.get(ModelKey.START);
            String appVersion_ = "";
            try {
                // If the lookup fails, the version stays "" and still passes the null check below,
                // so the version line is added with an empty value; only a null return skips that
                // line.
                appVersion_ = GlobalConfig.getAppliVersionForUser(ctx);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }

            // 本文は改行コードが少し異なっているので変換する
            String mailBody = startModel.getResult().getContactUsBody().replace("\\n", "\n");

            try {
                // The format arguments come in the order body, display user id, OS release, brand,
                // model, manufacturer.
                String text = String.format(ctx.getString(R.string.settings_mail_info),
                        mailBody, settings.getDisplayUserId(), Build.VERSION.RELEASE,
                        Build.BRAND, Build.MODEL, Build.MANUFACTURER);

                if(appVersion_ != null) {
                    text += String.format(ctx.getString(R.string.settings_mail_app_version), appVersion_);
                }

                Uri mailUri = Uri.parse("mailto:" + startModel.getResult().getContactUsEmail());
                Intent intent = new Intent(Intent.ACTION_SENDTO, mailUri);
                intent.putExtra(Intent.EXTRA_SUBJECT, startModel.getResult().getContactUsSubject());
                intent.putExtra(Intent.EXTRA_TEXT, text);

                StoryManager.getInstance().openExternalApp(intent);
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * リソースに定義された既定の位置情報を返します
     */
    public static class UQLocationManagerDefaultLocationHandler
            implements GlobalConfig.UQLocationHandler {
        private final float latitude_;
        private final float longitude_;

        public UQLocationManagerDefaultLocationHandler(Context context) {
            // Items 0 and 1 of the array are read as latitude and longitude, falling back to 0f;
            // the reads must finish before recycle() releases the array.
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.default_location);
            latitude_ = typedArray.getFloat(0, 0f);
            longitude_ = typedArray.getFloat(1, 0f);
            typedArray.recycle();
        }

        @Override
        public float getLatitude() {
            return latitude_;
        }

        @Override
        public float getLongitude() {
            return longitude_;
        }
    }
}
