/*
 * Turns a tap on a taxonomy filter option into a filter-selection event on the owning cell's view
 * model. The listener is built with the tapped position and the full option lists. On click it
 * pairs a SearchFilterType chosen by kind with a map of those values and hands the pair to
 * filterSelections.
 */
package search.filter;

import android.view.View;

import app.search2.SearchFilterType;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Kept as the same list objects given to the constructor, so later changes to them appear in
     * maps built on later clicks.
     */
    public final List allOptionIds;
    public final List allOptions;
    public final int kind;
    public final TaxonomyFilterCell owner;
    /**
     * Boxed into the map under the key selected_position on each click.
     */
    public final int selectedPosition;

    public CategoryClickListener(TaxonomyFilterCell taxonomyFilterCell, int selectedPosition, ArrayList allOptions, ArrayList allOptionIds, int kind) {
        this.kind = kind;
        this.owner = taxonomyFilterCell;
        this.selectedPosition = selectedPosition;
        this.allOptions = allOptions;
        this.allOptionIds = allOptionIds;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 sends CATEGORY, 1 GENDER, 2 ADDITIONAL_SUBCATEGORY, and any other value
        // SUBCATEGORY; the map is built the same way in every branch, so a kind of 5 yields
        // SUBCATEGORY with the same three keys.
        switch (this.kind) {
            case 0:
                this.owner.viewModel.filterSelections.c(new Pair<>(SearchFilterType.CATEGORY, MapsKt.mapOf(new Pair[]{new Pair<>("selected_position", Integer.valueOf(this.selectedPosition)), new Pair<>("all_options", this.allOptions), new Pair<>("all_option_ids", this.allOptionIds)})));
                return;
            case 1:
                this.owner.viewModel.filterSelections.c(new Pair<>(SearchFilterType.GENDER, MapsKt.mapOf(new Pair[]{new Pair<>("selected_position", Integer.valueOf(this.selectedPosition)), new Pair<>("all_options", this.allOptions), new Pair<>("all_option_ids", this.allOptionIds)})));
                return;
            case 2:
                this.owner.viewModel.filterSelections.c(new Pair<>(SearchFilterType.ADDITIONAL_SUBCATEGORY, MapsKt.mapOf(new Pair[]{new Pair<>("selected_position", Integer.valueOf(this.selectedPosition)), new Pair<>("all_options", this.allOptions), new Pair<>("all_option_ids", this.allOptionIds)})));
                return;
            default:
                this.owner.viewModel.filterSelections.c(new Pair<>(SearchFilterType.SUBCATEGORY, MapsKt.mapOf(new Pair[]{new Pair<>("selected_position", Integer.valueOf(this.selectedPosition)), new Pair<>("all_options", this.allOptions), new Pair<>("all_option_ids", this.allOptionIds)})));
                return;
        }
    }
}
