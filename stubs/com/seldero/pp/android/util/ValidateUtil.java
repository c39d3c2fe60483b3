// Stand-in for the recognition SDK's ValidateUtil (com.seldero.pp.android.util; the rest of that SDK is in the tree, this class is not and no registry serves it): null-or-empty checks.
package com.seldero.pp.android.util;

import java.util.Collection;

public final class ValidateUtil {

    private ValidateUtil() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }
}
