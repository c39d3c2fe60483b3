// Stand-in for the OneTrust consent SDK's TV list adapter of toggled items, which R8 moved into app.consent under this
// name (no registry serves the SDK). Each row holds a toggle; with no consent data here, its list is empty.
package app.consent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;

public class ToggleScreen extends RecyclerView.Adapter<ToggleScreen.ToggleHolder> {

    public static class ToggleHolder extends RecyclerView.ViewHolder {
        public final CheckBox toggle;

        public ToggleHolder(View itemView, CheckBox toggle) {
            super(itemView);
            this.toggle = toggle;
        }
    }

    @Override
    public ToggleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox toggle = new CheckBox(parent.getContext());
        return new ToggleHolder(toggle, toggle);
    }

    @Override
    public void onBindViewHolder(ToggleHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
