package com.google.android.exoplayer2;

import util.BooleanParser;
import creator.Creator;
import util.Util;

import java.util.Arrays;

/** A rating expressed as a number of stars. */
public final class a0_2 extends y_2 {

    public static final String e = Util.keyForField(1);
    public static final String r = Util.keyForField(2);

    public static final Creator s =
            new Creator(24);

    /**
     * c is the maximum star count and is always above 0; d is the rating and lies in [0, c] when
     * one is given.
     */
    public final int c;
    public final float d;

    /**
     * Creates a star rating with no rating.
     *
     * @param maxStars The maximum number of stars available to rate.
     */
    public a0_2(int maxStars) {
        BooleanParser.checkArgument("maxStars must be a positive integer", maxStars > 0);
        this.c = maxStars;
        // -1 marks "no rating". It is outside the accepted range, so it cannot clash with a real
        // rating.
        this.d = -1f;
    }

    /**
     * Creates a star rating.
     *
     * @param maxStars The maximum number of stars available to rate.
     * @param starRating The number of stars given. If the rating is unset,
     *     use {@link #a0_2(int)}.
     */
    public a0_2(int maxStars, float starRating) {
        BooleanParser.checkArgument("maxStars must be a positive integer", maxStars > 0);
        // NaN fails both comparisons and is rejected. Example: with maxStars 5, any value from 0
        // to 5, such as 2.5, is accepted.
        BooleanParser.checkArgument("starRating is out of range [0, maxStars]", starRating >= 0 && starRating <= maxStars);
        this.c = maxStars;
        this.d = starRating;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof a0_2)) {
            return false;
        }
        a0_2 other = (a0_2) obj;
        // Two unrated instances with the same c are equal, because both hold d = -1.
        return c == other.c && d == other.d;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {c, d});
    }
}
