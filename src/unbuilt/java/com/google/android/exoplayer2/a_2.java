/*
 * Presents a sequence of child timelines as one timeline, mapping global window and period indices
 * to a child plus a local index and back. Every method casts this to CompositeTimeline and reads
 * its timelines, firstWindowIndices, firstPeriodIndices, uids and childIndexByUid, so any other
 * subclass throws ClassCastException. Navigation asks the current child first. When the child
 * returns -1, it moves to a neighbouring child, chosen in order or through the ShuffleOrder, and
 * steps past children whose p() is true. Period uids are Pairs of the child's uid and that child's
 * own period uid.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

import java.util.Objects;

import shuffle.ShuffleOrder;
import timeline.CompositeTimeline;
import util.Util;

/** A timeline made of concatenated child timelines. */
public abstract class a_2 extends d0_2 {

    public static final int e;

    public final boolean d;

    public final ShuffleOrder c;
    /**
     * Number of children, taken from the shuffle order's length; in-order steps stop at b - 1.
     */
    public final int b;

    static {
        e = 0;
    }

    public a_2(ShuffleOrder shuffleOrder) {
        this.d = false;
        this.c = shuffleOrder;
        b = shuffleOrder.getLength();
    }

    @Override
    public final int a(boolean shuffleModeEnabled) {
        // With no children there is no first window to return.
        if (b == 0) {
            return -1;
        }
        boolean useShuffle = d ? false : shuffleModeEnabled;
        int firstChildIndex = useShuffle ? c.getFirstIndex() : 0;
        CompositeTimeline timeline = (CompositeTimeline) this;
        // Children whose p() is true are stepped over with q; if the walk runs out of children the
        // result is -1.
        while (timeline.timelines[firstChildIndex].p()) {
            firstChildIndex = q(firstChildIndex, useShuffle);
            if (firstChildIndex == -1) {
                return -1;
            }
        }
        // The child's answer is local, so the child's first global window index is added. A child
        // starting at global window 5 whose own first is 0 gives 5.
        return timeline.timelines[firstChildIndex].a(useShuffle) + timeline.firstWindowIndices[firstChildIndex];
    }

    @Override
    public final int b(Object periodUid) {
        // Only Pairs as built by l or f can be resolved. A non-Pair, an unknown child uid, or a
        // period the child reports as -1 all give -1.
        if (!(periodUid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childPeriodUidAndChildUid = (Pair<?, ?>) periodUid;
        Object childUid = childPeriodUidAndChildUid.first;
        Object childPeriodUid = childPeriodUidAndChildUid.second;
        CompositeTimeline timeline = (CompositeTimeline) this;
        Integer childIndexValue = timeline.childIndexByUid.get(childUid);
        int childIndex = childIndexValue == null ? -1 : childIndexValue;
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = timeline.timelines[childIndex].b(childPeriodUid);
        return periodIndexInChild == -1 ? -1 : timeline.firstPeriodIndices[childIndex] + periodIndexInChild;
    }

    @Override
    public final int c(boolean shuffleModeEnabled) {
        if (b == 0) {
            return -1;
        }

        boolean useShuffle = d ? false : shuffleModeEnabled;
        // Mirrors a from the end: in order the walk starts at b - 1 and moves back one child at a
        // time down to index 0.
        int lastChildIndex = useShuffle ? c.getLastIndex() : b - 1;
        CompositeTimeline timeline = (CompositeTimeline) this;
        while (timeline.timelines[lastChildIndex].p()) {
            lastChildIndex =
                    useShuffle
                            ? c.getPreviousIndex(lastChildIndex)
                            : (lastChildIndex > 0 ? lastChildIndex - 1 : -1);
            if (lastChildIndex == -1) {
                return -1;
            }
        }
        return timeline.timelines[lastChildIndex].c(useShuffle) + timeline.firstWindowIndices[lastChildIndex];
    }

    @Override
    public final int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (d) {
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        CompositeTimeline timeline = (CompositeTimeline) this;
        // Searching for windowIndex + 1 selects the child with the largest start at or below
        // windowIndex. With starts {0, 3, 5} and windowIndex 4, child 1 is chosen and asked about
        // local window 1.
        int childIndex = Util.binarySearchFloor(timeline.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowInChildIndex = timeline.firstWindowIndices[childIndex];
        // Repeat mode 2 reaches the child as 0, so that mode is applied only here, after every
        // later child has been tried.
        int nextWindowIndexInChild =
                timeline.timelines[childIndex]
                        .e(
                                windowIndex - firstWindowInChildIndex,
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (nextWindowIndexInChild != -1) {
            return firstWindowInChildIndex + nextWindowIndexInChild;
        }
        int nextChildIndex = q(childIndex, shuffleModeEnabled);
        while (nextChildIndex != -1 && timeline.timelines[nextChildIndex].p()) {
            nextChildIndex = q(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return timeline.timelines[nextChildIndex].a(shuffleModeEnabled) + timeline.firstWindowIndices[nextChildIndex];
        }
        // With no later child left, repeat mode 2 returns the result of a, the first window across
        // all children.
        if (repeatMode == 2) {
            return a(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final d0_2.b_2 f(int periodIndex, d0_2.b_2 period, boolean setIds) {
        CompositeTimeline timeline = (CompositeTimeline) this;
        int childIndex = Util.binarySearchFloor(timeline.firstPeriodIndices, periodIndex + 1, false, false);
        int firstWindowInChildIndex = timeline.firstWindowIndices[childIndex];
        int firstPeriodInChildIndex = timeline.firstPeriodIndices[childIndex];
        timeline.timelines[childIndex].f(periodIndex - firstPeriodInChildIndex, period, setIds);
        // The child filled period.c with its local value; adding the child's first window index
        // makes it global.
        period.c += firstWindowInChildIndex;
        if (setIds) {
            Object childUid = timeline.uids[childIndex];
            // requireNonNull throws if the child left period.b null when ids were requested.
            period.b = Pair.create(childUid, Objects.requireNonNull(period.b));
        }
        return period;
    }

    @Override
    public final d0_2.b_2 g(Object uid, d0_2.b_2 period) {
        // There is no guard here as there is in b: uid must be a Pair whose first element is a
        // known child uid. Otherwise the cast, or the array lookup at -1, throws.
        Pair<?, ?> childPeriodUidAndChildUid = (Pair<?, ?>) uid;
        Object childUid = childPeriodUidAndChildUid.first;
        Object childPeriodUid = childPeriodUidAndChildUid.second;
        CompositeTimeline timeline = (CompositeTimeline) this;
        Integer childIndexValue = timeline.childIndexByUid.get(childUid);
        int childIndex = childIndexValue == null ? -1 : childIndexValue;
        int firstWindowIndexInChild = timeline.firstWindowIndices[childIndex];
        timeline.timelines[childIndex].g(childPeriodUid, period);
        period.c += firstWindowIndexInChild;
        // The caller's full Pair uid is stored, not the child's own period uid.
        period.b = uid;
        return period;
    }

    @Override
    public final int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (d) {
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        CompositeTimeline timeline = (CompositeTimeline) this;
        int childIndex = Util.binarySearchFloor(timeline.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowInChildIndex = timeline.firstWindowIndices[childIndex];
        int previousWindowIndexInChild =
                timeline.timelines[childIndex]
                        .k(
                                windowIndex - firstWindowInChildIndex,
                                repeatMode == 2 ? 0 : repeatMode,
                                shuffleModeEnabled);
        if (previousWindowIndexInChild != -1) {
            return firstWindowInChildIndex + previousWindowIndexInChild;
        }
        // Steps back one child in order, or to the shuffle order's previous index, and keeps
        // stepping past children whose p() is true.
        int previousChildIndex =
                shuffleModeEnabled
                        ? c.getPreviousIndex(childIndex)
                        : (childIndex > 0 ? childIndex - 1 : -1);
        while (previousChildIndex != -1 && timeline.timelines[previousChildIndex].p()) {
            previousChildIndex =
                    shuffleModeEnabled
                            ? c.getPreviousIndex(previousChildIndex)
                            : (previousChildIndex > 0 ? previousChildIndex - 1 : -1);
        }
        if (previousChildIndex != -1) {
            return timeline.timelines[previousChildIndex].c(shuffleModeEnabled) + timeline.firstWindowIndices[previousChildIndex];
        }
        if (repeatMode == 2) {
            return c(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Object l(int periodIndex) {
        CompositeTimeline timeline = (CompositeTimeline) this;
        int childIndex = Util.binarySearchFloor(timeline.firstPeriodIndices, periodIndex + 1, false, false);
        int firstPeriodInChildIndex = timeline.firstPeriodIndices[childIndex];
        Object childPeriodUid = timeline.timelines[childIndex].l(periodIndex - firstPeriodInChildIndex);
        // This Pair of child uid and child period uid is what b and g later split apart.
        return Pair.create(timeline.uids[childIndex], childPeriodUid);
    }

    @Override
    public final d0_2.c_2 n(int windowIndex, d0_2.c_2 window, long defaultPositionProjectionUs) {
        CompositeTimeline timeline = (CompositeTimeline) this;
        int childIndex = Util.binarySearchFloor(timeline.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowInChildIndex = timeline.firstWindowIndices[childIndex];
        int firstPeriodInChildIndex = timeline.firstPeriodIndices[childIndex];
        timeline.timelines[childIndex]
                .n(windowIndex - firstWindowInChildIndex, window, defaultPositionProjectionUs);
        Object newUid = timeline.uids[childIndex];
        // window.a is wrapped with the child uid unless it equals d0_2.c_2.D, in which case the
        // child uid alone is used.
        if (!d0_2.c_2.D.equals(window.a)) {
            newUid = Pair.create(newUid, window.a);
        }
        window.a = newUid;
        // Both values come from the child as local numbers, so each is shifted by the child's
        // first period index.
        window.A += firstPeriodInChildIndex;
        window.B += firstPeriodInChildIndex;
        return window;
    }

    public final int q(int childIndex, boolean shuffleModeEnabled) {
        // In order, the next child is childIndex + 1 up to b - 1, then -1. For b = 3 that gives 0,
        // 1, 2, then -1. With shuffle on, the ShuffleOrder decides.
        return shuffleModeEnabled
                ? c.getNextIndex(childIndex)
                : childIndex < b - 1 ? childIndex + 1 : -1;
    }
}
