/*
 * A home-screen tile that shows the current weather on a CalenderTileView. getView picks a Weather
 * from the calendar model, falling back in turn to the last weather name saved in user preferences
 * and then to the model's default, and applies it. While the tile is resumed, an Observer on the
 * model reapplies the weather whenever a new result is set. The left image and background colour
 * are picked from fixed arrays using the current time on each apply, so they vary between
 * refreshes. Creator holds the image array and hands it to every tile it builds.
 */
package com.dorritor.global.modules.uniqlo_calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;
import com.dorritor.global.tile.TileBase;

import java.util.Observable;
import java.util.Observer;

public class TileUniqloCalendar extends LayoutTileBase {
    private UniqloCalendarModel model_;
    /**
     * Twelve hues, 30 degrees apart from 330 down to 0, with saturation and value tuned per hue;
     * configureCalendarTileView indexes into this array by time.
     */
    private static final int[] BACKGROUND_COLORS = {
            Color.HSVToColor(new float[] {330, 0.45f, 1.0f}),
            Color.HSVToColor(new float[] {300, 0.35f, 0.85f}),
            Color.HSVToColor(new float[] {270, 0.45f, 1.0f}),
            Color.HSVToColor(new float[] {240, 0.35f, 1.0f}),
            Color.HSVToColor(new float[] {210, 0.4f, 1.0f}),
            Color.HSVToColor(new float[] {180, 0.5f, 0.85f}),
            Color.HSVToColor(new float[] {150, 0.6f, 0.85f}),
            Color.HSVToColor(new float[] {120, 0.6f, 0.85f}),
            Color.HSVToColor(new float[] {90, 0.7f, 0.9f}),
            Color.HSVToColor(new float[] {60, 0.8f, 0.85f}),
            Color.HSVToColor(new float[] {30, 0.7f, 1.0f}),
            Color.HSVToColor(new float[] {0, 0.45f, 1.0f}),
    };
    private final Drawable[] leftImages_;
    private CalenderTileView uniqloCalendarTileView_;

    public TileUniqloCalendar(Fragment parent, int typeId, Drawable[]
            uniqlo_calendar_left_images) {
        super(parent, typeId);
        // The model is looked up once, so the calendar module must have registered it before any
        // tile is constructed, or model_ is null and later calls fail.
        model_ = (UniqloCalendarModel) ModelManager.getInstance().get(ModelKey.UNIQLO_CALENDAR);
        leftImages_ = uniqlo_calendar_left_images;
    }

    @Override
    public View getView(LayoutInflater infrator, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = infrator.inflate(
                    UniqloCalendarModule.ResourceConfig.tile_uniqlo_calendar, null);
        }

        uniqloCalendarTileView_ = (CalenderTileView) convertView.findViewById(
                R.id.uniqlo_calender_tile);

        // current result, then last stored weather, then default weather
        UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
        UniqloCalendarModel.Weather w = model_.getResult();
        if (w == null) {
            String weatherId = pref.getUQWakeupApiLastWeatherId();
            w = model_.getWeatherFromWeatherId(weatherId);
        }
        // If no saved name matches and the default id is not among any Weather's api codes, w
        // stays null and configureCalendarTileView throws.
        if (w == null) {
            w = model_.getDefaultWeather();
        }
        configureCalendarTileView(uniqloCalendarTileView_, w);
        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observable ignores an observer that is already added, so repeated resumes do not cause
        // duplicate updates.
        model_.addObserver(weatherObserver_);
    }

    @Override
    public void onPause() {
        model_.deleteObserver(weatherObserver_);
        super.onPause();
    }

    @Override
    public void onDestory() {
        model_.deleteObserver(weatherObserver_);
        // Clearing the reference makes any late update skip the view instead of touching a
        // destroyed one.
        uniqloCalendarTileView_ = null;
        super.onDestory();
    }

    //
    // non-public methods
    //
    private Observer weatherObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // The model always notifies with a Message whose what is R.id.msg_item; any other data
            // would fail this cast.
            Message msg = (Message) data;

            if (msg.what == R.id.msg_item) {
                UniqloCalendarModel.Weather w = model_.getResult();
                if (w != null && uniqloCalendarTileView_ != null) {
                    configureCalendarTileView(uniqloCalendarTileView_, w);
                }
            }
        }
    };

    private void configureCalendarTileView(CalenderTileView tv, UniqloCalendarModel.Weather w) {

        if (tv == null || w == null) {
            // The view and the weather are both required; getView relies on its fallback chain to
            // supply a non-null weather.
            throw new NullPointerException();
        }

        // get params
        int weatherDrawableId = w.getResId();
        String weatherString = getTitleString(tv.getContext(), w);

        tv.setBgDrawables(
                leftImages_[(int)(System.currentTimeMillis() % leftImages_.length)],
                null);

        // apply params
        tv.setWeatherDrawableById(weatherDrawableId);
        tv.setColors(null,
                BACKGROUND_COLORS[(int) (System.currentTimeMillis() % BACKGROUND_COLORS.length)],
                null);
        tv.setWeatherText(weatherString);
    }

    private String getTitleString(Context context, UniqloCalendarModel.Weather w) {
        return w.getText();
    }

    //
    // inner classes
    //
    public static class Creator extends TileBase.CreatorBase {
        /**
         * One array is shared by every tile this Creator builds; no copy is made.
         */
        private final Drawable[] uniqlo_calendar_left_images_;
        public Creator(Drawable[] uniqlo_calendar_left_images) {
            uniqlo_calendar_left_images_ = uniqlo_calendar_left_images;
        }

        @Override
        public Tile create(Fragment parent) {
            return new TileUniqloCalendar(parent,
                    getTypeId(),
                    uniqlo_calendar_left_images_);
        }
    }
}
