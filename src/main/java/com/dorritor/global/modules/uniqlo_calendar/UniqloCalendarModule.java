/*
 * Builds the calendar feature from resource ids given at construction. onLoadModule loads the
 * left-side images and registers a tile Creator for the calendar gadget id. It then builds one
 * Weather per row of four parallel resource arrays, sets the default api code and registers the
 * filled model under UNIQLO_CALENDAR. Tiles look up that model when they are created, so this
 * module must load before any calendar tile is built.
 */
package com.dorritor.global.modules.uniqlo_calendar;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.tile.TileFactory;

import java.util.Locale;

public class UniqloCalendarModule implements Module {
    /**
     * These are resource ids, not values; they are resolved in onLoadModule against the
     * application's Resources.
     */
    private     final int   uniqlo_calendar_name_;
    private     final int   uniqlo_calendar_weather_id_;
    private     final int   uniqlo_calendar_drawables_;
    private     final int   uniqlo_calendar_text_;
    private     final int   uniqlo_calendar_left_images_;
    private     final int   uniqlo_calendar_weather_id_default_;
    private     final Locale locale_;

    public UniqloCalendarModule(Locale locale,
            int uniqlo_calendar_name,
            int uniqlo_calendar_weather_id,
            int uniqlo_calendar_drawables,
            int uniqlo_calendar_text,
            int uniqlo_calendar_left_images,
            int uniqlo_calendar_weather_id_default) {
        locale_ = locale;
        uniqlo_calendar_name_ = uniqlo_calendar_name;
        uniqlo_calendar_weather_id_ = uniqlo_calendar_weather_id;
        uniqlo_calendar_drawables_ = uniqlo_calendar_drawables;
        uniqlo_calendar_text_ = uniqlo_calendar_text;
        uniqlo_calendar_left_images_ = uniqlo_calendar_left_images;
        uniqlo_calendar_weather_id_default_ = uniqlo_calendar_weather_id_default;
    }

    @Override
    public void onLoadModule(ModuleManager moduleManager) {
        Resources res = moduleManager.getApplicationContext().getResources();

        // make drawable params. array
        final TypedArray d = res.obtainTypedArray(uniqlo_calendar_left_images_);

        // Each image is decoded once here, and the same Drawable instances are shared by every
        // tile the Creator builds.
        final Drawable[] drawables = new Drawable[d.length()];
        for (int i = 0; i < drawables.length; i++) {
            drawables[i] = d.getDrawable(d.getIndex(i));
        }
        // TypedArray objects are recycled once read; none of them may be used after recycle.
        d.recycle();

        // initialize module
        TileFactory tf = TileFactory.getInstance();
        tf.register(GetLayoutInfoModel.GadgetId.UNIQLO_CALENDAR.getGadgetId(),
                new TileUniqloCalendar.Creator(drawables));

        // make calendar array
        UniqloCalendarModel m = new UniqloCalendarModel(locale_);
        // names, a, b and c are parallel arrays read by the same index; the loop count comes from
        // a, so names and c must have at least as many entries as a, or the names lookup throws.
        String[] names = res.getStringArray(uniqlo_calendar_name_);
        TypedArray a = res.obtainTypedArray(uniqlo_calendar_weather_id_);
        TypedArray b = res.obtainTypedArray(uniqlo_calendar_drawables_);
        TypedArray c = res.obtainTypedArray(uniqlo_calendar_text_);
        UniqloCalendarModel.Weather w;
        String name;
        int[] apiCode;
        int image;
        String text;
        for (int i = 0, count = a.length(); i < count; i++) {
            name = names[i];
            // Each entry of a refers to an integer array, so one Weather can match several api
            // condition codes.
            apiCode = res.getIntArray(a.getResourceId(i, 0));
            // A missing entry gives 0, which setWeatherDrawableById would later fail to resolve.
            image = b.getResourceId(i, 0);
            text = c.getString(i);
            w = new UniqloCalendarModel.Weather(name, apiCode, image, text);
            m.getWeatherList().add(w);
        }
        c.recycle();
        b.recycle();
        a.recycle();
        m.setDefaultWeatherId(
                res.getInteger(uniqlo_calendar_weather_id_default_));

        // register model
        ModelManager mm = ModelManager.getInstance();
        // The list and default are filled before registering, so the model is complete when
        // onRegister creates its client.
        mm.register(ModelKey.UNIQLO_CALENDAR, m);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public boolean onNewIntent(Intent intent) {
        return false;
    }


    @Override
    public boolean onPushNotificationReceived(Bundle bundle) {
        return false;
    }

    static public class ResourceConfig {
        /**
         * This field defaults to 0 and must be assigned before a calendar tile inflates its
         * layout.
         */
        public static int tile_uniqlo_calendar;
    }
}
