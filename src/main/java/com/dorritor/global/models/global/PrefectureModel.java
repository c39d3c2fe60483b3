/*
 * Builds a fixed list of PrefectureItem from two parallel resource arrays, one of names and one of
 * integer codes. Entries are paired by index, and each code is turned into its string form.
 */
package com.dorritor.global.models.global;

import android.content.Context;
import android.content.res.Resources;

import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.gen.PrefectureItem;

import java.util.ArrayList;
import java.util.List;

public class PrefectureModel extends ModelBase {

    /** 都道府県 */
    private final List<PrefectureItem> items_;

    public PrefectureModel(Context context, int prefecturesNameResourceId, int prefecturesTcodeResourceId) {
        // 名前とコードは並列の2つのリソース配列から組み立てる
        Resources res = context.getResources();
        String[] prefecturesName = res.getStringArray(prefecturesNameResourceId);
        int[] prefecturesId = res.getIntArray(prefecturesTcodeResourceId);

        ArrayList<PrefectureItem> items = new ArrayList<PrefectureItem>(prefecturesName.length);
        // The loop runs over the names array's length, so the codes array must have at least that
        // many entries. Index i pairs prefecturesName[i] with String.valueOf(prefecturesId[i]).
        for (int i = 0; i < prefecturesName.length; i++) {
            items.add(new PrefectureItem(String.valueOf(prefecturesId[i]), prefecturesName[i]));
        }
        items_ = items;
    }

    public List<PrefectureItem> getResult() {
        // Returns the list object held in the field itself, not a copy.
        return items_;
    }

}
