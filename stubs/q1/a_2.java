// Stands in for Firebase's FirebaseApp under an obfuscated name: a(context) hands on to FirebaseApp.initializeApp(context).
package q1;

import android.content.Context;
import com.google.firebase.FirebaseApp;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseApp a(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
