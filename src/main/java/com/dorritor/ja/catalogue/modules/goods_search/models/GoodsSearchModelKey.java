/*
 * Key under which the module registers the search history model.
 */
package com.dorritor.ja.catalogue.modules.goods_search.models;

import com.dorritor.global.models.ModelIdentifier;

/*
 * 商品検索モジュールのModelKey。
 */
public enum GoodsSearchModelKey implements ModelIdentifier {

	HISTORY,

}
