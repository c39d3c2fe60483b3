// Stands for androidx.fragment.app.FragmentResultListener under its obfuscated name (e(bundle, key) is onFragmentResult).
package androidx.fragment.app;

import android.os.Bundle;

public interface c0 extends FragmentResultListener {
    void e(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        e(result, requestKey);
    }
}
