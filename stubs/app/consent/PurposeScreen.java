// Stand-in for the OneTrust consent SDK's TV purpose filter adapter, which R8 moved into app.consent under this name
// (no registry serves the SDK). It keeps the purposes the user selected (id to name) and the callback told of them;
// each row holds a toggle; with no consent data here, its list is empty.
package app.consent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;

public class PurposeScreen extends RecyclerView.Adapter<PurposeScreen.PurposeHolder> {

    /** Told of the selected purposes. */
    public interface PurposeCallback {
    }

    public static class PurposeHolder extends RecyclerView.ViewHolder {
        public final CheckBox toggle;

        public PurposeHolder(View itemView, CheckBox toggle) {
            super(itemView);
            this.toggle = toggle;
        }
    }

    public final PurposeCallback callback;
    public HashMap<String, String> selectedPurposes;

    public PurposeScreen(PurposeCallback callback, HashMap<String, String> selectedPurposes) {
        this.callback = callback;
        this.selectedPurposes = selectedPurposes != null ? selectedPurposes : new HashMap<>();
    }

    @Override
    public PurposeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox toggle = new CheckBox(parent.getContext());
        return new PurposeHolder(toggle, toggle);
    }

    @Override
    public void onBindViewHolder(PurposeHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
