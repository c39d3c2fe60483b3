package com.seldero.pp.android.connector.model;

import java.io.Serializable;

/**
 * Defines a ResultBodyInterface interface
 */
public interface ResultBodyInterface extends Serializable {

    /**
     * Parses a JSON string into an object
     * 
     * @param json - string defining JSON body
     * @return ResultBodyInterface object
     */
    ResultBodyInterface parseJson(String json);

}
