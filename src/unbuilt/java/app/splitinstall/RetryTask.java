/*
 * A Runnable that drives one install for the manager. In mode 1 it reports download progress in
 * three steps with a pause between them, then queues a mode 0 task on the manager's executor. Mode
 * 0 fails at once when shouldFail is set; otherwise it installs through the service or, when there
 * is no service, marks the lists as installed directly.
 */
package app.splitinstall;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import install.SessionState;
import install.SplitInstallService;

// Mode 0 installs the modules; mode 1 first reports simulated download progress.
@SuppressWarnings("unchecked")
public final class RetryTask implements Runnable {

  public final SplitInstallManager owner;
  public final List moduleNames;
  public final List languageNames;
  public final List sessionIds;
  public final long startTime;

  public final int mode;

  public RetryTask(SplitInstallManager owner, List moduleNames, List languageNames, List sessionIds, long startTime) {
    this.mode = 0;
    this.owner = owner;
    this.moduleNames = moduleNames;
    this.languageNames = languageNames;
    this.sessionIds = sessionIds;
    this.startTime = startTime;
  }

  private void runInstall() {
    long downloadTime = startTime;
    List moduleNames = this.moduleNames;
    List languageNames = this.languageNames;
    List sessionIds = this.sessionIds;
    if (owner.shouldFail.get()) {
      // Forced failure, reported as status 6 with error code -6.
      owner.updateState(6, -6, null, null, null, null, null);
    }
    else {
      SplitInstallService splitInstallService;
      splitInstallService = owner.installService;
      if (splitInstallService.getService() != null) {
        // With a service present, the outcome arrives later through RetryCallback.
        splitInstallService.getService().install(moduleNames, new RetryCallback(downloadTime, owner, languageNames, sessionIds, moduleNames, false));
      } else {
        owner.installedModules.addAll(languageNames);
        owner.installedLanguages.addAll(sessionIds);
        Long downloadedBytes = downloadTime;
        // Without a service the install succeeds at once, with startTime as both byte counts.
        owner.updateState(5, 0, null, downloadedBytes, downloadedBytes, null, null);
      }
    }
  }

  private void simulateDownload() {
    long downloadTime = startTime;
    List moduleNames = this.moduleNames;
    List languageNames = this.languageNames;
    List sessionIds = this.sessionIds;
    // Each step adds a third of startTime, capped at startTime; for startTime 10 the steps report
    // 3, 6 and 9 of 10, and the full total is reported only when the install succeeds.
    long maxTime = downloadTime / 3L;
    long downloadedBytes = 0L;
    for (int i = 0; i < 3; i++) {
      downloadedBytes = Math.min(downloadTime, downloadedBytes + maxTime);
      owner.updateState(2, 0, null, downloadedBytes, downloadTime, null, null);
      SystemClock.sleep(SplitInstallManager.progressStepMillis);
      SessionState currentState = (SessionState) owner.sessionState.get();
      // Stops once the session reached status 9, 7 or 6.
      if (currentState.status() == 9 || currentState.status() == 7 || currentState.status() == 6) {
        // Returning here means no install task is queued.
        return;
      }
    }
    RetryTask task = new RetryTask(owner, moduleNames, languageNames, sessionIds, downloadTime);
    owner.executor.execute(task);
  }

  @Override // java.lang.Runnable
  public final void run() {
    // The mode is fixed by the constructor used: 0 when the lists come before startTime, 1 when
    // startTime comes second.
    switch(mode) {
    case 0:
      runInstall();
      break;
    default:
      simulateDownload();
      break;
    }
  }

  public RetryTask(SplitInstallManager owner, long startTime, ArrayList moduleNames, ArrayList languageNames, List sessionIds) {
    this.mode = 1;
    this.owner = owner;
    this.startTime = startTime;
    this.moduleNames = moduleNames;
    this.languageNames = languageNames;
    this.sessionIds = sessionIds;
  }
}
