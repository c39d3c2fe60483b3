/*
 * Decodes incoming callback transactions by their code, reading the arguments from the parcel and
 * dispatching them. Codes 2 and 8 go to this object cast as a SplitInstallCallback. The other
 * handled codes cast this object to a CallbackHolder, remove its completer from the owner's
 * tracker and then log. Code 6 also fails the completer with the error code from the bundle. The
 * concrete subclass must be castable to whichever type a code uses, otherwise a ClassCastException
 * is thrown. An unknown code returns false so the caller can treat it as unhandled.
 */
package splitinstall;

import android.os.Bundle;
import android.os.Parcel;

import bf.TaskCompleter;
import com.google.android.play.core.splitinstall.SplitInstallException;
import ye.CallbackHolder;
import ye.SplitInstallCallback;
import ye.SplitInstallTracker;

public abstract class SplitInstallServiceCallbackStub extends ContentData {
    public SplitInstallServiceCallbackStub() {
        // Passes the descriptor of the callback interface to the base class.
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
    }

    @Override
    public final boolean onTransact(int transactionId, Parcel in) {
        SplitInstallCallback callback;
        CallbackHolder callbackHolder;
        switch (transactionId) {
            // A parcel is read in sequence, so the session id must be read before the bundle, in
            // the order the sender wrote them. Reading them in another order would misparse the
            // data.
            case 2: {
                int sessionId = in.readInt();
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callback = (SplitInstallCallback) this;
                callback.onStateUpdate(sessionId, bundle);
                return true;
            }
            case 3: {
                int sessionId = in.readInt();
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                // Removes the completer from the tracker without completing it. Among these cases,
                // only code 6 finishes its completer.
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onCompleteInstall(%d)", sessionId);
                return true;
            }
            case 4: {
                int sessionId = in.readInt();
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onCancelInstall(%d)", sessionId);
                return true;
            }
            case 5: {
                int sessionId = in.readInt();
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onGetSession(%d)", sessionId);
                return true;
            }
            case 6: {
                // Code 6 carries no session id, only the bundle.
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                TaskCompleter completer = callbackHolder.completer;
                callbackHolder.owner.tracker.removeCompleter(completer);
                // Bundle.getInt returns 0 when the key is absent, so a bundle with no error_code
                // fails the task with code 0.
                int errorCode = bundle.getInt("error_code");
                SplitInstallTracker.logger.error("onError(%d)", errorCode);
                // Failing the completer passes the error to whoever waits on its task. For
                // example, an error_code of 7 becomes a SplitInstallException(7).
                completer.setException(new SplitInstallException(errorCode));
                return true;
            }
            case 7: {
                // The list of bundles is parsed only to consume it from the parcel, and the result
                // is dropped.
                in.createTypedArrayList(Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onGetSessionStates");
                return true;
            }
            case 8: {
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callback = (SplitInstallCallback) this;
                callback.onStatus(bundle);
                return true;
            }
            case 9: {
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onDeferredInstall");
                return true;
            }
            case 10: {
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onGetSplitsForAppUpdate");
                return true;
            }
            case 11: {
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onCompleteInstallForAppUpdate");
                return true;
            }
            case 12: {
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onDeferredLanguageInstall");
                return true;
            }
            case 13: {
                Bundle bundle = (Bundle) CardSettingCellBinding.readTypedObject(in, Bundle.CREATOR);
                callbackHolder = (CallbackHolder) this;
                callbackHolder.owner.tracker.removeCompleter(callbackHolder.completer);
                SplitInstallTracker.logger.info("onDeferredLanguageUninstall");
                return true;
            }
            // Any code outside 2 to 13 returns false, which marks the transaction as not handled
            // here.
            default:
                return false;
        }
    }
}
