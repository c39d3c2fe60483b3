/*
 * Value type naming an encoding. The name must be non-null, and both equality and the hash depend
 * only on the name.
 */
package app.event;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Encoding)) {
            return false;
        } else {
            Encoding other = (Encoding) obj;
            return this.name.equals(other.name);
        }
    }

    @Override
    public int hashCode() {
        // Mixing in the constant keeps the hash a function of the name alone, consistent with
        // equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
