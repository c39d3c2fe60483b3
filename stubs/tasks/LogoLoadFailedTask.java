// Stand-in for the OneTrust consent SDK's (com.lansano) task run when a logo can't be loaded (renamed package): it logs
// the failure and hides the logo's view, so no empty frame is left.
package tasks;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class LogoLoadFailedTask implements Runnable {
    private final String logoName;
    private final String logoUrl;
    private final ImageView logoView;
    private final int logoIndex;

    public LogoLoadFailedTask(String logoName, String logoUrl, ImageView logoView, int logoIndex) {
        this.logoName = logoName;
        this.logoUrl = logoUrl;
        this.logoView = logoView;
        this.logoIndex = logoIndex;
    }

    @Override
    public void run() {
        OTLogger.log(Log.DEBUG, "OneTrust", "Logo " + logoIndex + " (" + logoName + ") failed for url " + logoUrl);
        logoView.setVisibility(View.GONE);
    }
}
