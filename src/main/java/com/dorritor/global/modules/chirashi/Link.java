/*
 * Immutable holder of a rectangle and the URL it opens. The getters return the values as they were
 * given; only contains reads them as edges.
 */
package com.dorritor.global.modules.chirashi;

/**
 * A tappable area of a Chirashi page and the URL it opens. The model stores its four values as
 * ratios of the page (left, top, width, height); the surface view makes drawn copies holding
 * screen edges (left, top, right, bottom), which {@link #contains} tests.
 */
public class Link {
    private final float left_;
    private final float top_;
    private final float right_;
    private final float bottom_;
    private final String url_;

    public Link(float left, float top, float right, float bottom, String url) {
        left_ = left;
        top_ = top;
        right_ = right;
        bottom_ = bottom;
        url_ = url;
    }

    public float getLeft() {
        return left_;
    }

    public float getTop() {
        return top_;
    }

    public float getRight() {
        return right_;
    }

    public float getBottom() {
        return bottom_;
    }

    public String getURL() {
        return url_;
    }

    public boolean contains(float x, float y) {
        // Half-open test: the left and top edges count as inside, the right and bottom edges do
        // not, so two links sharing an edge never both claim a point. With edges 0, 0, 100, 50,
        // the point (100, 10) misses.
        return left_ <= x && x < right_ && top_ <= y && y < bottom_;
    }
}
