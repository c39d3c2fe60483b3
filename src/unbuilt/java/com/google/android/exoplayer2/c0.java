package com.google.android.exoplayer2;

import creator.Creator;
import util.Util;

import java.util.Arrays;

/** A rating that is either positive or negative, or not yet given. */
public final class c0 extends y_2 {

    public static final String e = Util.keyForField(1);
    public static final String r = Util.keyForField(2);

    public static final Creator s =
            new Creator(25);

    /**
     * c records whether a rating was given; d is its value and stays false when c is false.
     */
    public final boolean c;
    public final boolean d;

    /** Creates a rating that is not yet given. */
    public c0() {
        this.c = false;
        this.d = false;
    }

    /**
     * Creates a given rating.
     *
     * @param isPositive Whether the rating is positive.
     */
    public c0(boolean isPositive) {
        this.c = true;
        this.d = isPositive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof c0)) {
            return false;
        }
        c0 other = (c0) obj;
        // Both flags count. An unrated instance and a negative rating share d = false but differ
        // in c.
        return d == other.d && c == other.c;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {c, d});
    }
}
