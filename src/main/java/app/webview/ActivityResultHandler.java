/*
 * Activity result callback for the web fragment, with kind choosing how the result is read. Kind 0
 * reads it as a picked file path, answers the fragment's pending file chooser callback and then
 * clears that callback. Any other kind reads it as a camera permission outcome: a grant opens the
 * camera flow, and a denial starts observing the permission toggle.
 */
package app.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.io.File;
import java.util.LinkedHashMap;

import app.account.ToggleValueConsumer;
import app.account.ToggleViewModel;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import io.reactivex.rxkotlin.DisposableKt;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final WebFragment host;

    public ActivityResultHandler(WebFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        WebFragment host = this.host;
        switch (kind) {
            case 0:
                // File chooser result: a content URI or a plain file path
                String path = (String) result;
                LinkedHashMap linkedHashMap = WebFragment.localStorageItems;
                Intrinsics.checkNotNullParameter(host, "this$0");
                if (path != null) {
                    // Only a path whose scheme is exactly "content" is parsed as is; a bare path
                    // such as "/sdcard/a.jpg" has a null scheme and becomes a file URI through
                    // Uri.fromFile.
                    Uri uri = Intrinsics.areEqual(Uri.parse(path).getScheme(), "content") ? Uri.parse(path) : Uri.fromFile(new File(path));
                    ValueCallback uriArr = host.filePathCallback;
                    if (uriArr != null) {
                        Uri[] uriArr2 = new Uri[1];
                        Intrinsics.checkNotNullExpressionValue(uri, "uri");
                        uriArr2[0] = uri;
                        uriArr.onReceiveValue(uriArr2);
                    }
                    Timber.i("Select a file.");
                    // The callback is cleared on both paths, so a later result finds none left to
                    // answer a second time.
                    host.filePathCallback = null;
                    return;
                }
                ValueCallback uriArr3 = host.filePathCallback;
                if (uriArr3 != null) {
                    // A null path is passed on as null, which WebView's file chooser callback
                    // treats as no selection.
                    uriArr3.onReceiveValue(null);
                }
                Timber.i("Cancel file selection.");
                host.filePathCallback = null;
                return;
            default:
                // Camera permission request result
                Boolean granted = (Boolean) result;
                int cameraRequestCode = WebFragment.PermissionRequest.CODE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullExpressionValue(granted, "granted");
                if (granted) {
                    WebFragment.onCameraPermissionGranted(host);
                } else {
                    ToggleViewModel viewModel = host.cameraPermissionDialogViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermissionDialogViewModel");
                        throw null;
                    }
                    // The subscription's disposable joins the view model's disposables, so it ends
                    // when those are cleared.
                    DisposableKt.addTo(vr.a_2.h(viewModel.getUseCase().observeEnabled(), null, new ToggleValueConsumer(viewModel), 1), viewModel.getDisposables());
                    Timber.i("Camera permission was denied.");
                }
                return;
        }
    }
}
