/*
 * Marker type for the keys under which ModelManager registers and looks up models.
 */
package com.dorritor.global.models;

public interface ModelIdentifier {

}
