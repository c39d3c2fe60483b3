/*
 * Receives the result of a service install and reports it through the owning manager's state: as
 * an error, as success, or with a single retry.
 */
package app.splitinstall;

import java.util.List;

import install.InstallCallback;

public final class RetryCallback implements InstallCallback {

  public final SplitInstallManager owner;
  public final long startTime;
  public final boolean retried;
  public final List moduleNames;
  public final List languageNames;
  public final List sessionIds;

  public RetryCallback(long startTime, SplitInstallManager owner, List moduleNames, List languageNames, List sessionIds, boolean retried) {
    this.owner = owner;
    this.moduleNames = moduleNames;
    this.languageNames = languageNames;
    this.startTime = startTime;
    this.retried = retried;
    this.sessionIds = sessionIds;
  }

  @Override
  public final void onError(int errorCode) {
    owner.updateState(6, errorCode, null, null, null, null, null);
  }

  @Override
  public final void onSuccess() {
    // Records the modules and languages as installed, then reports status 5 with startTime as both
    // downloaded and total bytes, so progress reads as complete.
    owner.installedModules.addAll(moduleNames);
    owner.installedLanguages.addAll(languageNames);
    Long downloadedBytes = startTime;
    owner.updateState(5, 0, null, downloadedBytes, downloadedBytes, null, null);
  }

  @Override
  public final void onRetry() {
    // Only the first retry reinstalls; the new callback is marked retried, so any further retry
    // request is ignored.
    if (!retried) {
      owner.installService.getService().install(sessionIds, new RetryCallback(startTime, owner, moduleNames, languageNames, sessionIds, true));
    }
  }
}
