/*
 * Shortens stack traces as a TraceFilter and, as a Mapper, turns a session state into a failed
 * one. selectValue picks among four strings based on a check of the first two and on limit.
 */
package app.splitinstall;

import crash.TraceFilter;
import install.SessionState;
import install.SessionStatusUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Mode 1 keeps the first and last frames up to limit; any other mode collapses
// repeated frame blocks, keeping at most limit copies of each.
public final class StackTraceFilter implements Mapper, TraceFilter {

  public final int limit;

  public final int mode;

  public StackTraceFilter(int limit, int mode) {
    this.mode = mode;
    this.limit = limit;
  }

  /**
   * When the trace is longer than limit, keeps limit frames: the first ceil(limit/2) and the last
   * floor(limit/2). For limit 5 and 10 frames it keeps frames 0-2 and 8-9; shorter traces come
   * back as the same array.
   */
  private StackTraceElement[] truncate(StackTraceElement[] elements) {
    StackTraceElement[] truncated = elements;
    int remaining = limit;
    if (elements.length > remaining) {
      int firstHalf = remaining / 2;
      int secondHalf = remaining - firstHalf;
      truncated = new StackTraceElement[remaining];
      System.arraycopy(elements, 0, truncated, 0, secondHalf);
      System.arraycopy(elements, elements.length - firstHalf, truncated, secondHalf, firstHalf);
    }
    return truncated;
  }

  /**
   * frameIndices maps each frame to its last seen position; when a frame appears again, the code
   * tests whether the block since that position repeats right here.
   */
  private StackTraceElement[] collapseRepeats(StackTraceElement[] elements) {
    Map frameIndices = new HashMap();
    StackTraceElement[] filtered = new StackTraceElement[elements.length];
    int writeIndex = 0;
    int repeatCount = 1;
    for (int readIndex = 0; readIndex < elements.length; readIndex++) {
      StackTraceElement element = elements[readIndex];
      Integer previousIndex = (Integer) frameIndices.get(element);
      if (previousIndex != null) {
        int prevIdx = previousIndex;
        int blockLength = readIndex - prevIdx;
        boolean foundRepeat = false;
        // The repeated block must fit inside the trace; otherwise the frame is copied as an
        // ordinary one.
        if (readIndex + blockLength <= elements.length) {
          foundRepeat = true;
          for (int i = 0; i < blockLength; i++) {
            if (!elements[prevIdx + i].equals(elements[readIndex + i])) {
              foundRepeat = false;
              break;
            }
          }
        }
        if (foundRepeat) {
          int index = readIndex - previousIndex;
          // Copying of a block stops once limit copies are kept, and later repeats are skipped but
          // still tracked; for A B A B A B C with limit 2, the result is A B A B C.
          if (repeatCount < limit) {
            System.arraycopy(elements, readIndex, filtered, writeIndex, index);
            writeIndex += index;
            repeatCount += 1;
          }
          frameIndices.put(element, readIndex);
          // Jumps past the whole repeated block, with the loop's increment covering the last step.
          readIndex += index - 1;
          continue;
        }
      }
      filtered[writeIndex] = elements[readIndex];
      writeIndex += 1;
      repeatCount = 1;
      frameIndices.put(element, readIndex);
    }
    StackTraceElement[] comprimed = new StackTraceElement[writeIndex];
    System.arraycopy(filtered, 0, comprimed, 0, writeIndex);
    // The original array is returned when nothing was removed.
    StackTraceElement[] ret = writeIndex < elements.length ? comprimed : elements;
    return ret;
  }

  @Override
  public final StackTraceElement[] filter(StackTraceElement[] elements) {
    switch(mode) {
    case 1:
      return truncate(elements);
    default:
      return collapseRepeats(elements);
    }
  }

  // Marks the session failed (status 6) with limit as the error code.
  @Override
  public final SessionStatusUpdate map(SessionState state) {
    // A null state maps to null instead of to a failed state.
    if (state == null) {
      return null;
    }
    return SessionState.create(state.sessionId(), 6, limit, state.bytesDownloaded(), state.totalBytes(), state.moduleNames() != null ? new ArrayList(state.moduleNames()) : new ArrayList(), state.languages() != null ? new ArrayList(state.languages()) : new ArrayList());
  }

  /**
   * Returns primary, then title, for the first one where the k check is false; otherwise returns
   * terms when limit is 11, else fallback.
   */
  public final String selectValue(String primary, String title, String fallback, String terms) {
    if (!com.lansano.otpublishers.headless.Internal.a_2.k(primary)) {
      return primary;
    }
    if (!com.lansano.otpublishers.headless.Internal.a_2.k(title)) {
      return title;
    }
    if (limit == 11) {
      return terms;
    }
    return fallback;
  }
}
