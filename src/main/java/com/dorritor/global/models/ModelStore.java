/*
 * Typed shortcut that fetches a registered model from the ModelManager singleton.
 */
package com.dorritor.global.models;

/**
 * Model ストア
 */
public class ModelStore {

    @SuppressWarnings("unchecked")
    public static <T> T get(final ModelIdentifier key) {
        return (T) ModelManager.getInstance().get(key);
    }

}
