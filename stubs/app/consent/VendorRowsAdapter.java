// Part of the stand-ins for the OneTrust consent SDK's TV vendor list adapters (IabVendorAdapter,
// GoogleVendorAdapter; no registry serves the SDK): rows of vendor names from the SDK's vendor list of one type, kept to
// the selected alphabet ranges ("A_F", "G_L", "M_R", "S_Z"); a picked row opens that vendor.
package app.consent;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;

public abstract class VendorRowsAdapter extends RecyclerView.Adapter<VendorRowsAdapter.Row> {

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView name;

        public Row(TextView name) {
            super(name);
            this.name = name;
        }
    }

    public final OTPublishersHeadlessSDK sdk;
    public ArrayList<String> selectedLetters = new ArrayList<>();
    public int selectedPosition;
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    protected VendorRowsAdapter(OTPublishersHeadlessSDK sdk) {
        this.sdk = sdk;
    }

    /** The vendors to list (vendor id to vendor). */
    protected abstract JSONObject vendors();

    /** Opens the vendor of a picked row. */
    protected abstract void open(String vendorId);

    /** Reloads the rows from the SDK's vendor list, kept to the selected ranges. */
    public void refreshVendors() {
        ids.clear();
        names.clear();
        JSONObject vendors = vendors();
        for (Iterator<String> it = vendors != null ? vendors.keys() : new ArrayList<String>().iterator(); it.hasNext(); ) {
            String id = it.next();
            JSONObject vendor = vendors.optJSONObject(id);
            String name = vendor != null ? vendor.optString("name") : "";
            if (inSelectedRanges(name)) {
                ids.add(id);
                names.add(name);
            }
        }
        notifyDataSetChanged();
    }

    private boolean inSelectedRanges(String name) {
        if (selectedLetters.isEmpty()) {
            return true;
        }
        char first = name.isEmpty() ? ' ' : Character.toUpperCase(name.charAt(0));
        for (String range : selectedLetters) {
            if (range.length() == 3 && first >= range.charAt(0) && first <= range.charAt(2)) {
                return true;
            }
        }
        return false;
    }

    /** RecyclerView.Adapter.notifyDataSetChanged under its obfuscated name. */
    public void m() {
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setFocusable(true);
        return new Row(name);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.name.setText(names.get(position));
        String id = ids.get(position);
        row.name.setOnClickListener(v -> {
            selectedPosition = row.getBindingAdapterPosition();
            open(id);
        });
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }
}
