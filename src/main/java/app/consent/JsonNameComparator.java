/*
 * Sorts JSON objects by their "Name" string, lowercased with the English locale so case does not
 * affect order.
 */
package app.consent;

import android.util.Log;

import java.util.Comparator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        JSONObject first = (JSONObject) obj;
        JSONObject second = (JSONObject) obj2;
        String firstName = "";
        String secondName = "";
        // If a Name lookup throws, the error is logged and the names parsed so far are kept: when
        // only the second fails, "b" is compared against "" and sorts after.
        try {
            firstName = first.getString("Name").toLowerCase(Locale.ENGLISH);
            secondName = second.getString("Name").toLowerCase(Locale.ENGLISH);
        } catch (JSONException e) {
            MediaUtils.logJsonError("error while sorting VL json object lists,err : ", e, "TVSdkList", Log.ERROR);
        }
        return firstName.compareTo(secondName);
    }
}
