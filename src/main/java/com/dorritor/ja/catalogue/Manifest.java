/*
 * Holds the app's two custom permission names as string constants, each prefixed with this package
 * name.
 */
package com.dorritor.ja.catalogue;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dorritor.ja.catalogue.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.dorritor.ja.catalogue.permission.MAPS_RECEIVE";
    }
}
