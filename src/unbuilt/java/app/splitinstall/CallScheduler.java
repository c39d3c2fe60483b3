/*
 * Serves two roles depending on the constructor. The seven-argument form is a Mapper that lays its
 * non-null fields over a session state. The no-argument form dispatches HTTP calls: they wait in a
 * ready deque, and promoteCalls moves them into the running set while a global cap of 64 and a
 * per-host cap of 5 allow, then hands them to an executor created on first use. When a call ends,
 * finish removes it, promotes again, and runs the idle callback if nothing is running. Every queue
 * change happens under the object's monitor.
 */
package app.splitinstall;

import http.HttpCall;
import install.SessionState;
import install.SessionStatusUpdate;
import runtime.KtRuntime;
import util.HttpUtil;
import util.NamedThreadFactory;

import java.io.InterruptedIOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallScheduler implements Mapper {

  public Integer sessionId;
  public final int threadCount;
  public final int blasts;
  public Object downloadedBytes;
  public final Collection activeRequests;
  public final Serializable totalBytes;
  public final Collection pendingRequests;

  public CallScheduler(int threadCount, int blasts, Integer sessionId, Long downloadedBytes, Long totalBytes, ArrayList activeRequests, ArrayList pendingRequests) {
    this.sessionId = sessionId;
    this.threadCount = threadCount;
    this.blasts = blasts;
    this.downloadedBytes = downloadedBytes;
    this.totalBytes = totalBytes;
    this.activeRequests = activeRequests;
    this.pendingRequests = pendingRequests;
  }

  // Call queue form: totalBytes holds the ready calls, activeRequests the running async calls,
  // pendingRequests the running sync calls, sessionId the idle callback and downloadedBytes the executor.
  public CallScheduler() {
    threadCount = 64;
    blasts = 5;
    totalBytes = new ArrayDeque<>();
    activeRequests = new ArrayDeque<>();
    pendingRequests = new ArrayDeque<>();
  }

  @Override
  public final SessionStatusUpdate map(SessionState state) {
    Long downloadedBytes = (Long) this.downloadedBytes;
    Long totalBytes = (Long) this.totalBytes;
    List activeRequests = (List) this.activeRequests;
    List pendingRequests = (List) this.pendingRequests;
    if (state == null) {
      // A null state becomes an all-zero state with empty lists, so every fallback below has a
      // value.
      state = SessionState.create(0, 0, 0, 0L, 0L, new ArrayList(), new ArrayList());
    }
    // Each null field falls back to the state's own value, with its lists copied, while
    // threadCount and blasts always fill the second and third positions; for example, a null
    // sessionId with a state id of 7 keeps 7.
    return SessionState.create(sessionId == null ? state.sessionId() : sessionId, threadCount, blasts, downloadedBytes == null ? state.bytesDownloaded() : downloadedBytes, totalBytes == null ? state.totalBytes() : totalBytes, activeRequests == null ? (state.moduleNames() != null ? new ArrayList(state.moduleNames()) : new ArrayList()) : activeRequests, pendingRequests == null ? (state.languages() != null ? new ArrayList(state.languages()) : new ArrayList()) : pendingRequests);
  }

  /**
   * Searches running async calls first, then ready calls, returning the first whose request host
   * matches, or null.
   */
  public final HttpCall.QueuedCall findCall(String host) {
    Iterator iterator = activeRequests.iterator();
    while (iterator.hasNext()) {
      HttpCall.QueuedCall call = (HttpCall.QueuedCall) iterator.next();
      if (KtRuntime.areEqual(call.this$0.request.url.host, host)) {
        return call;
      }
    }
    iterator = ((ArrayDeque) totalBytes).iterator();
    while (iterator.hasNext()) {
      HttpCall.QueuedCall call = (HttpCall.QueuedCall) iterator.next();
      if (KtRuntime.areEqual(call.this$0.request.url.host, host)) {
        return call;
      }
    }
    return null;
  }

  public final void finish(ArrayDeque calls, Object asyncCall) {
    Runnable idleCallback;
    synchronized (this) {
      if (calls.remove(asyncCall)) {
        synchronized (this) {
          idleCallback = (Runnable) (Object) this.sessionId;
        }
      } else {
        throw new AssertionError("Call wasn't in-flight!");
      }
    }
    // Promotion runs after the lock is released, and the idle callback fires only when promotion
    // reports no running calls.
    if (!promoteCalls() && idleCallback != null) {
      idleCallback.run();
    }
  }

  public final void finishCall(HttpCall.QueuedCall call) {
    // The per-host count drops before finish, so the promotion that finish triggers can use the
    // freed host slot.
    call.callsPerHost.decrementAndGet();
    finish((ArrayDeque) activeRequests, call);
  }

  public final boolean promoteCalls() {
    ArrayList executableCalls = new ArrayList();
    boolean isRunning;
    synchronized (this) {
      Iterator iterator = ((ArrayDeque) totalBytes).iterator();
      while (iterator.hasNext()) {
        HttpCall.QueuedCall call = (HttpCall.QueuedCall) iterator.next();
        // Break rather than continue, since once the global cap is reached no later call can start
        // either.
        if (activeRequests.size() >= threadCount) break; // Max capacity.
        // A host at its cap leaves its call queued, in order, for a later promotion.
        if (call.callsPerHost.get() >= blasts) continue; // Host max capacity.
        iterator.remove();
        call.callsPerHost.incrementAndGet();
        executableCalls.add(call);
        activeRequests.add(call);
      }
      // Computed inside the lock, so it reflects the running sets right after promotion.
      isRunning = activeRequests.size() + pendingRequests.size() > 0;
    }
    int size = executableCalls.size();
    for (int i = 0; i < size; i++) {
      HttpCall.QueuedCall call = (HttpCall.QueuedCall) executableCalls.get(i);
      Executor executor;
      synchronized (this) {
        // The executor has no core threads, an unbounded maximum and a 60-second idle timeout, and
        // its SynchronousQueue hands each call straight to a thread.
        if (downloadedBytes == null) {
          String name = KtRuntime.stringPlus(" Dispatcher", HttpUtil.clientName);
          downloadedBytes = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory(name, false));
        }
        executor = (ExecutorService) downloadedBytes;
      }
      HttpCall realCall = call.this$0;
      try {
        try {
          executor.execute(call);
          continue;
        } catch (RejectedExecutionException e) {
          // A rejected call fails with an InterruptedIOException that carries the rejection as its
          // cause, reported to both the call and its callback.
          InterruptedIOException ioException = new InterruptedIOException("executor rejected");
          ioException.initCause(e);
          realCall.handleFailure(ioException);
          call.callback.onFailure(realCall, ioException);
        }
      } catch (Throwable t) {
        // A call that was not executed is still finished, which releases its running slot and host
        // count; that finish also re-enters promoteCalls.
        realCall.client.dispatcher.finishCall(call);
        throw t;
      }
      realCall.client.dispatcher.finishCall(call);
    }
    return isRunning;
  }
}
