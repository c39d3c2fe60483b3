/*
 * Builds display values for a store item. The two list methods only empty the list given to them,
 * and toStringDistanceFromPosition turns the stored distance into text in the unit chosen by
 * GlobalConfig.
 */
package com.dorritor.global.modules.store_locator;

import android.content.Context;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.models.gen.StoreMasterItem;

import java.util.ArrayList;
import java.util.Locale;

public class StoreMasterItemBuilder {
    /**
     * 渡されたリストを空にする
     *
     * @param context コンテキスト
     * @param dataSource 店舗のマスタ情報
     * @param handlingItems 空にするリスト
     */
    public void toListShopTypes(Context context, StoreMasterItem dataSource, ArrayList<String> handlingItems) {
        // Nothing is cleared when either the item or the list is null.
        if (dataSource != null && handlingItems != null) {
            handlingItems.clear();
        }
    }

    /**
     * 渡されたリストを空にする
     *
     * @param context コンテキスト
     * @param dataSource 店舗のマスタ情報
     * @param handlingItems 空にするリスト
     * @param storeNewsAvailable 店舗ニュースがあるか
     */
    public void fillItemColors(Context context, StoreMasterItem dataSource, ArrayList<Integer> handlingItems, boolean storeNewsAvailable) {
        // Has no null check, so a null list throws NullPointerException.
        handlingItems.clear();
    }

    /**
     * Treats the stored distance as kilometres and uses Locale.US, so the decimal point is always
     * a dot. With "mile", 0.5 is 0.31 mi, which is under one mile, so 0.5×100/0.9144 ≈ 54.68
     * rounds to 55, times 10 gives "550yd"; 3.2 gives "2.0mi". With "kilo", 0.347 gives 35×10,
     * "350m", and 2.34 gives "2.3km". Any other display type returns "".
     */
    public String toStringDistanceFromPosition(StoreMasterItem dataSource) {
        String result = "";
        if ("mile".equals(GlobalConfig.getDistanceDisplayType())) {
            float mileFromPositions = (float) (dataSource.getDistanceFromPosition() / 1.609344);
            if (mileFromPositions < 1) {
                // km → yd、10yd単位に丸める
                result = String.format(Locale.US, "%dyd", Math.round(dataSource.getDistanceFromPosition() * 100 / 0.9144) * 10L);
            } else {
                result = String.format(Locale.US, "%.1fmi", mileFromPositions);
            }
        }
        if ("kilo".equals(GlobalConfig.getDistanceDisplayType())) {
            if (dataSource.getDistanceFromPosition() < 1) {
                result = String.format(Locale.US, "%dm", Math.round(dataSource.getDistanceFromPosition() * 100) * 10);
            }   else {
                result = String.format(Locale.US, "%.1fkm", dataSource.getDistanceFromPosition());
            }
        }
        return result;
    }
}
