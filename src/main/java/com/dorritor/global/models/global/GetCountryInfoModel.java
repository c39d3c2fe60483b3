/*
 * Supplies the API name getCountryInfo to a ModelBaseSimpleRequest subclass whose result type is
 * GetCountryInfo.
 */
package com.dorritor.global.models.global;

import com.dorritor.global.models.ModelBaseSimpleRequest;
import com.dorritor.global.models.gen.GetCountryInfo;

public class GetCountryInfoModel extends ModelBaseSimpleRequest<GetCountryInfo> {

    @Override
    public String getApiName() {
        return "getCountryInfo";
    }
}
