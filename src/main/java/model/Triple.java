/*
 * Holds two DataCharacter values and a FinderPattern with value equality. Each field is compared
 * with Objects.equals, so nulls are allowed, and hashCode XORs the three field hashes.
 */
package model;

import java.util.Objects;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class Triple {

    public final DataCharacter first;

    public final DataCharacter second;

    public final FinderPattern third;

    public Triple(DataCharacter first, DataCharacter second, FinderPattern third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal;
        if (!(o instanceof Triple)) {
            equal = false;
        } else {
            Triple other = (Triple) o;
            equal = Objects.equals(first, other.first) && Objects.equals(second, other.second) && Objects.equals(third, other.third);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // XOR makes the hash the same when first and second are swapped, and null fields
        // contribute 0. Equal triples still share a hash, because equals compares the same three
        // fields.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Output has the form [ first , second : n ], where n is the finder pattern's value.
        sb.append("[ ").append(first);
        sb.append(" , ").append(second);
        sb.append(" : ");
        boolean thirdIsNull = third == null;
        // Prints third's value rather than third itself; a null third prints as null.
        Object obj = thirdIsNull ? "null" : (Object) Integer.valueOf(third.getValue());
        return sb.append(obj).append(" ]").toString();
    }
}
