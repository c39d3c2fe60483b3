/*
 * Holds the list of Weather entries, fetches the current weather from a remote API, and tells
 * observers when a result arrives. Lookups match an integer condition code against each entry's
 * api codes, or match a stored name against entry names. startRequest requires onRegister to have
 * created the client; a successful reply that maps to an entry becomes the result, and its name
 * and the request time are saved in user preferences. isNeesRequestFromLastDate compares that
 * saved time with today to decide whether a new request is needed.
 */
package com.dorritor.global.modules.uniqlo_calendar;

import android.os.Message;
import android.util.Log;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.models.AsyncWeatherApiClient;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelIdentifier;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.UserSettingsModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class UniqloCalendarModel extends ModelBase {
    private static final String TAG = "UniqloCalendarModel";
    /**
     * Filled by the calendar module after construction through getWeatherList; this model never
     * changes it.
     */
    private final ArrayList<Weather> weatherList_;
    private AsyncWeatherApiClient client_;
    private Weather result_;
    private int defaultWeatherId_;
    private final Locale locale_;

    public UniqloCalendarModel(Locale locale) {
        defaultWeatherId_ = 0;
        weatherList_ = new ArrayList<Weather>();
        locale_ = locale;
    }

    public ArrayList<Weather> getWeatherList() {
        return weatherList_;
    }

    /**
     * A linear scan that returns the first entry whose code array contains apiCode, so if two
     * entries share a code the earlier entry wins; null if none match.
     */
    public Weather getWeatherfromApiCode(int apiCode) {
        for (Weather weather : weatherList_) {
            for (int code : weather.getApiCode()) {
                if (code == apiCode) {
                    return weather;
                }
            }
        }
        return null;
    }

    @Override
    public void onRegister(ModelManager manager, ModelIdentifier id) {
        super.onRegister(manager, id);
        // client_ exists only after registration, so startRequest before onRegister would
        // dereference null.
        client_ = new AsyncWeatherApiClient(getHandler());
    }

    public void startRequest(float latitude, float longitude) {

        // A call made while a request is in flight is ignored rather than queued.
        if (!isBusy()) {
            setBusy(true);
            client_.asyncRequest(GlobalConfig.getWeatherApiHost(),
                    GlobalConfig.getWeatherApiPort(), latitude, longitude,
                    new AsyncWeatherApiClient.AsyncRequestHandler() {
                        @Override
                        public void onComplete(int code, String result, int condition) {
                            // Busy is cleared before the code check, so failed or unmatched
                            // replies also free the model for the next request.
                            UniqloCalendarModel.this.setBusy(false);
                            // Only code 0 is handled; any other code, or a condition with no
                            // matching entry, leaves the result and saved preferences unchanged.
                            if (code == 0) {
                                final Weather w = getWeatherfromApiCode(condition);
                                if (w != null) {
                                    setResult(w);
                                    UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
                                    UserSettingsModel.Editor editor = pref.edit();
                                    // The name saved here is what the tile later passes to
                                    // getWeatherFromWeatherId when no live result exists.
                                    pref.setUQWakeupApiLastWeatherId(w.getName(), editor);
                                    pref.setUQWakeupApiLastRequestDatetime(System.currentTimeMillis(), editor);
                                    editor.commit();
                                }
                            }
                        }
                    });
        }
    }

    public Weather getResult() {
        return result_;
    }

    public void setResult(Weather result) {
        result_ = result;
        // java.util.Observable ignores notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers(Message.obtain(getHandler(), R.id.msg_item));
    }

    public boolean isNeesRequestFromLastDate() {
        UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
        long milliseconds = pref.getUQWakeupApiLastRequestDatetime();

        // Only year, month and day are compared, in the default time zone; a request at 23:50
        // followed by a check at 00:10 gives different strings, so a new request is needed after
        // only twenty minutes.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", locale_);

        final Date date = new Date(milliseconds);
        final String dateStr = sdf.format(date);

        final Date now = new Date();
        final String nowStr = sdf.format(now);

        Log.d(TAG, "recoded:" + dateStr + " now:" + nowStr);

        return !dateStr.equals(nowStr);
    }

    public void setDefaultWeatherId(int defaultWeatherId) {
        defaultWeatherId_ = defaultWeatherId;
    }

    public int getDefaultWeatherId() {
        return defaultWeatherId_;
    }

    /**
     * The default id is matched against api codes, not names, so it must be one of the codes some
     * entry lists.
     */
    public Weather getDefaultWeather() {
        return getWeatherfromApiCode(defaultWeatherId_);
    }

    public Weather getWeatherFromWeatherId(String weatherId) {
        for (Weather w : weatherList_) {
            // A null weatherId never equals a name, so it yields null instead of throwing.
            if (w.getName().equals(weatherId)) {
                return w;
            }
        }
        return null;
    }

    public static class Weather {
        private final String name_;
        private final int[] apiCode_;
        private final int resId_;
        private final String text_;

        public Weather(String name, int[] apiCode, int resId, String text) {
            name_ = name;
            apiCode_ = apiCode;
            resId_ = resId;
            text_ = text;
        }

        public int getResId() {
            return resId_;
        }

        public int[] getApiCode() {
            return apiCode_;
        }

        public String getText() {
            return text_;
        }

        public String getName() {
            return name_;
        }

        /**
         * Alias for getName.
         */
        public String name() {
            return getName();
        }
    }
}
