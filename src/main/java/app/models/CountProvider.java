package app.models;

/**
 * Supplies a count on demand.
 */
public interface CountProvider {
    int getCount();
}
