/*
 * Returns the enum constant at an ordinal; out-of-range ordinals throw
 * ArrayIndexOutOfBoundsException.
 */
package com.dorritor.global.common;

public class EnumUtil {
    public static <E extends Enum<E>> E fromOrdinal (final Class<E> type, final int ordinal) {
        final E[] enumArray = type.getEnumConstants();
        return enumArray[ordinal];
    }
}
