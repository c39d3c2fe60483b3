/*
 * Callable that runs one of nine small jobs chosen by type. They are: reading a cached JSON file;
 * writing changed key/value data or user data to files; extracting an access token; requesting an
 * account OTA token through the CSP API; reading a preference counter; completing a
 * TaskCompletionSource; and returning a value taken from the target. The target is cast per type,
 * so each type needs the matching target class. Any type outside 0 to 7 takes the default branch,
 * the file-reading job.
 */
package app.lanlerio;

import android.util.Log;

import app.payment.AccessTokenResult;
import app.payment.AccountOtaTokenResult;

import com.quamenix.data.common.entity.SPAResponseT;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import jp.cyvotec.sppay.sdk.api.CSPApi;
import jp.cyvotec.sppay.sdk.api.account.token.CSPAccountOTATokenRequest;
import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;
import jp.cyvotec.sppay.sdk.dto.account.token.CSPAccountOTATokenRequestDto;
import jp.cyvotec.sppay.sdk.dto.account.token.CSPAccountOTATokenRequestResultDto;
import jp.cyvotec.sppay.sdk.factory.CSPApiFactory;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several small jobs, selected by {@code type}, on the given target. */
public final class BackgroundTask implements Callable {

    public final Object target;
    /**
     * type selects the branch in call; it is set once in the constructor, and its range is never
     * checked.
     */
    public final int type;

    public BackgroundTask(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            default: {
                ei.e_2 cache = (ei.e_2) this.target;
                // The read happens while the target's monitor is held, so it cannot overlap other
                // code that synchronizes on the same object.
                synchronized (cache) {
                    FileInputStream stream = null;
                    try {
                        stream = cache.a.openFileInput(cache.b);
                        int available = stream.available();
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        // The whole file is decoded as UTF-8 JSON and passed to ei.c_2.a. A
                        // missing file or malformed JSON yields null instead of an exception,
                        // while other I/O errors propagate.
                        return ei.c_2.a(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (JSONException | FileNotFoundException e) {
                        return null;
                    } finally {
                        // Closing in finally releases the stream on success, on the null-returning
                        // paths and when an error propagates.
                        if (stream != null) {
                            stream.close();
                        }
                    }
                }
            }

            case 7:
                return ((di.i_2) this.target).a("firebase");

            case 6:
                ((TaskCompletionSource) this.target).setResult(null);
                return null;

            case 5:
                return ((dh.f_2) this.target).d;

            case 4: {
                dg.h.a_2 keys = (dg.h.a_2) this.target;
                // b is set to null before the lock is taken. Under the lock, the map is copied
                // only if the reference is marked, and the mark is then cleared. A second run with
                // no change in between therefore writes nothing.
                keys.b.set(null);
                Map map;
                synchronized (keys) {
                    if (keys.a.isMarked()) {
                        dg.b_2 reference = keys.a.getReference();
                        synchronized (reference) {
                            // The copy is taken under the referenced object's own monitor and
                            // wrapped as unmodifiable, so the file write below works on a snapshot
                            // outside both locks.
                            map = Collections.unmodifiableMap(new HashMap<>(reference.a));
                        }
                        AtomicMarkableReference<dg.b_2> markedKeys = keys.a;
                        markedKeys.set(markedKeys.getReference(), false);
                    } else {
                        map = null;
                    }
                }
                if (map != null) {
                    dg.h owner = keys.this$0;
                    dg.e_2 store = owner.a;
                    String id = owner.c;
                    File file;
                    // c chooses between the internal-keys file and the keys file for the same id.
                    if (keys.c) {
                        file = store.a_5.b(id, "internal-keys");
                    } else {
                        file = store.a_5.b(id, "keys");
                    }
                    BufferedWriter writer = null;
                    try {
                        String json = new JSONObject(map).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), dg.e_2.b));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
                        // A failed write is logged, and the file is then passed to dg.e_2.d.
                        dg.e_2.d(file);
                    } finally {
                        cg.g_2.a(writer, "Failed to close key/value metadata file.");
                    }
                }
                return null;
            }

            case 3: {
                dg.h metadata = (dg.h) this.target;
                String reference;
                boolean changed = false;
                synchronized (metadata.f) {
                    // User data follows the same mark-and-clear pattern: the reference is read and
                    // unmarked in one locked step, and the file is written only if it was marked.
                    if (metadata.f.isMarked()) {
                        reference = metadata.f.getReference();
                        metadata.f.set(reference, false);
                        changed = true;
                    } else {
                        reference = null;
                    }
                }
                if (changed) {
                    dg.e_2 store = metadata.a;
                    String id = metadata.c;
                    File file = store.a_5.b(id, "user-data");
                    BufferedWriter writer = null;
                    try {
                        String json = new dg.d_2(reference).toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), dg.e_2.b));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        // Unlike the key/value job, a failed user-data write is only logged; the
                        // file is not passed on afterwards.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        cg.g_2.a(writer, "Failed to close user metadata file.");
                    }
                }
                return null;
            }

            case 2: {
                AccessTokenResult result = (AccessTokenResult) ((SPAResponseT) this.target).getResult();
                if (result != null) {
                    String token = result.getCustomerAccessToken();
                    if (token != null) {
                        return token;
                    }
                }
                // An empty string is returned when either the result or its token is null, so this
                // branch never returns null.
                return "";
            }
            case 1: {
                String accountMethod = (String) this.target;
                CSPApi api = (CSPAccountOTATokenRequest) CSPApiFactory.getApi(CSPAccountOTATokenRequest.class);
                ((CSPAccountOTATokenRequestDto) api.getDto()).setAccountMethod(accountMethod);
                // The account method is set on the request DTO before execute; the success flag
                // and the typed result DTO are returned together in AccountOtaTokenResult.
                boolean executed = api.execute();
                CSPResultDtoBase resultDto = api.getResultDto();
                Intrinsics.checkNotNullExpressionValue(resultDto, "api.resultDto");
                CSPAccountOTATokenRequestResultDto dto = (CSPAccountOTATokenRequestResultDto) resultDto;
                return new AccountOtaTokenResult(executed, dto);
            }
            case 0: {
                IqRepository repository = (IqRepository) this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Returns the stored counter boxed as an Integer, or 0 when the key is absent.
                return repository.localDataSource.preferences.getInt("type_iq_speech_bubble_close_counter", 0);
            }
        }
    }
}
