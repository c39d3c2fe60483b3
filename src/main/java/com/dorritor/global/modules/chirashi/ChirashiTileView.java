/*
 * Reuses the news tile's layout and drawing for a flyer, turning the item's start and end times
 * into a short period text.
 */
package com.dorritor.global.modules.chirashi;

import android.content.Context;
import android.util.AttributeSet;

import com.dorritor.global.models.DateTimeHandler;
import com.dorritor.global.models.gen.ChirashiItem;
import com.dorritor.global.modules.news.NewsTileView;

/**
 * Home tile of the current Chirashi (flyer): the news tile's title, subtitle and image, with the
 * flyer's period in place of the news date.
 */
public class ChirashiTileView extends NewsTileView {

    /**
     * Date pattern handed to DateTimeHandler for both ends of the period.
     */
    private static final String PERIOD_FORMAT = "M/d";

    public ChirashiTileView(Context context) {
        super(context);
    }

    public ChirashiTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChirashiTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Alias spelled with a lower-case t that forwards to the inherited setSubTitle.
     */
    public void setSubtitle(String subtitle) {
        setSubTitle(subtitle);
    }

    public void setDataSource(ChirashiItem item) {
        // Joins the two formatted dates with a hyphen: ends formatted as 3/5 and 3/12 give
        // "3/5-3/12". invalidate then redraws the tile with the new text.
        setDateText(DateTimeHandler.getDateStringFromDate(item.getStartDatetime(), PERIOD_FORMAT) + "-"
                + DateTimeHandler.getDateStringFromDate(item.getEndDatetime(), PERIOD_FORMAT));
        invalidate();
    }
}
