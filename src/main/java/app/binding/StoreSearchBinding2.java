/*
 * Binds the store search filter screen, driven by the store list filter view model: a loading
 * spinner, a result-count title, a tinted clickable text for resetting filters and a submit
 * button. Three observable fields of the view model are registered in slots 0 to 2, and a view
 * model change or full refresh adds two more bits. executeBindings reads the bits once and updates
 * only the matching views. Clicks come back through onItemClick with the id given to each
 * ClickAdapter: 1 resets every filter and reloads stores, and 2 packs the current filter values
 * and emits them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

import app.catalogue.StoreArea2;
import app.catalogue.StoreSize;
import app.catalogue.binding.ClickAdapter;
import app.storelist.ui.StoreListFilterParams;
import app.storelist.ui.StoreListFilterType;
import app.storelist.ui.StoreListFilterViewModel;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.oblanex.StringUtils;

public final class StoreSearchBinding2 extends ListScreenBinding2
    implements ClickAdapter.ClickListener {

  /**
   * Resource ids of the views in slots 5 to 9; slots 0 to 4 are bound views located by their
   * binding tags.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Carries id 2, the apply branch of onItemClick, and is attached to the submit button.
   */
  public final ClickAdapter clickListener;

  /**
   * Carries id 1, the reset branch of onItemClick, and is handed to the tinted text together with
   * the reset-enabled state.
   */
  public final ClickAdapter filterListener;

  /**
   * Bits: 1 is the loading spinner, 2 reset-enabled, 4 the total count, 8 the view model and 16 a
   * full refresh.
   */
  public long dirtyFlags = -1L;

  public StoreSearchBinding2(final View root, final DataBindingComponent component) {
    this(root, component, ViewDataBinding.mapBindings(component, root, 10, null, StoreSearchBinding2.viewIds));
  }

  private StoreSearchBinding2(final View root, final DataBindingComponent component, Object[] viewIds) {
    super(
        root,
        ((Button) viewIds[2]),
        ((ProgressBar) viewIds[4]),
        ((TextView) viewIds[1]),
        ((TextView) viewIds[3]),
        ((ConstraintLayout) viewIds[8]),
        ((ConstraintLayout) viewIds[5]),
        ((ConstraintLayout) viewIds[0]),
        ((CoordinatorLayout) viewIds[9]),
        ((RecyclerView) viewIds[7]),
        component);
    final Button button = (Button) viewIds[2];
    final TextView firstTextView = (TextView) viewIds[1];
    final RecyclerView filterSections = (RecyclerView) viewIds[7];
    final TextView secondTextView = (TextView) viewIds[3];
    final ConstraintLayout footerView = (ConstraintLayout) viewIds[8];
    final ConstraintLayout headerView = (ConstraintLayout) viewIds[5];
    final ProgressBar progressBar = (ProgressBar) viewIds[4];
    final CoordinatorLayout snackbarView = (CoordinatorLayout) viewIds[9];
    final ConstraintLayout rootLayout = (ConstraintLayout) viewIds[0];
    final TextView title = (TextView) viewIds[6];
    this.submitButton.setTag(null);
    this.emptyText.setTag(null);
    this.titleText.setTag(null);
    this.progressBar.setTag(null);
    this.toolbarLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Both adapters are created before invalidateAll schedules the first rebind, because that
    // rebind attaches them to views.
    this.clickListener = new ClickAdapter(this, 2);
    this.filterListener = new ClickAdapter(this, 1);
    this.invalidateAll();
  }

  static {
    StoreSearchBinding2.viewIds.put(R.id.headerView, 5);
    StoreSearchBinding2.viewIds.put(com.dorritor.ja.catalogue.R.id.title, 6);
    StoreSearchBinding2.viewIds.put(R.id.filterSections, 7);
    StoreSearchBinding2.viewIds.put(R.id.footerView, 8);
    StoreSearchBinding2.viewIds.put(R.id.snackbarView, 9);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 16L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, final Object localFieldId, int fieldId) {
    if (i == 0) {
      // Each slot number matches an updateRegistration call in executeBindings, and the handlers
      // below turn a change into that slot's bit.
      return this.onFilterResetEnabledChange(fieldId, (ObservableBoolean) localFieldId);
    }
    if (i == 1) {
      return this.onStoreListFilterAppliedChange(fieldId, (ObservableBoolean) localFieldId);
    }
    if (i == 2) {
      return this.onStoreCountChange(fieldId, (ObservableInt) localFieldId);
    }
    return false;
  }

  private boolean onFilterResetEnabledChange(final int fieldId, final ObservableBoolean obj) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onStoreListFilterAppliedChange(final int fieldId, final ObservableBoolean obj) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  private boolean onStoreCountChange(final int fieldId, final ObservableInt obj) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(final StoreListFilterViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 8L;
    }
    this.notifyPropertyChanged(156);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    int colorId = 0;
    String text = null;
    boolean isFilterResetEnabled = false;
    boolean isStoreListFilterApplied = false;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final StoreListFilterViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 31L) != 0L) {
      // Mask 25 is the spinner bit, the view model or a full refresh. The local named for filter
      // reset actually holds the view model's loading-spinner observable, and that value drives
      // the progress bar below.
      if ((dirtyFlags & 25L) != 0L) {
        ObservableBoolean isFilterResetEnabledField = null;
        if (viewModel != null) {
          isFilterResetEnabledField = viewModel.getStoreLoadingSpinner();
        }
        this.updateRegistration(0, isFilterResetEnabledField);
        if (isFilterResetEnabledField != null) {
          isFilterResetEnabled = isFilterResetEnabledField.get();
        }
      }
      // Mask 26 covers the reset-enabled observable; its value picks the text colour, teal when
      // true and gray when false or when there is no view model.
      if ((dirtyFlags & 26L) != 0L) {
        ObservableBoolean isStoreListFilterAppliedField = null;
        if (viewModel != null) {
          isStoreListFilterAppliedField = viewModel.getResetEnabled();
        }
        this.updateRegistration(1, isStoreListFilterAppliedField);
        if (isStoreListFilterAppliedField != null) {
          isStoreListFilterApplied = isStoreListFilterAppliedField.get();
        }
        if ((dirtyFlags & 26L) != 0L) {
          if (isStoreListFilterApplied) {
            dirtyFlags |= 64L;
          } else {
            dirtyFlags |= 32L;
          }
        }
        colorId =
            ViewDataBinding.getColorFromResource(
                this.emptyText,
                isStoreListFilterApplied
                    ? R.color.secondary_teal
                    : R.color.tertiary_gray_150);
      }
      int countValue = 0;
      // Mask 28 covers the total count. Example: the count becomes 12 and onStoreCountChange sets
      // bit 4, so only this mask matches; the title is reformatted with 12 while the spinner and
      // colour are left as they were.
      if ((dirtyFlags & 28L) != 0L) {
        ObservableInt countField = null;
        if (viewModel != null) {
          countField = viewModel.getTotalCount();
        }
        this.updateRegistration(2, countField);
        if (countField != null) {
          countValue = countField.get();
        }
        text =
            this.titleText
                .getResources()
                .getString(R.string.text_search_result_store, Integer.valueOf(countValue));
      }
    }
    if ((dirtyFlags & 28L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, text);
    }
    // Only invalidateAll sets bit 16, so the submit listener is attached on each full refresh and
    // not on field changes.
    if ((dirtyFlags & 16L) != 0L) {
      this.submitButton.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 26L) != 0L) {
      this.emptyText.setTextColor(colorId);
      BindingAdapters.setOnClick(
          this.emptyText, this.filterListener, isStoreListFilterApplied);
    }
    if ((dirtyFlags & 25L) != 0L) {
      ViewExtensionsKt.animateVisibility(
          this.progressBar, isFilterResetEnabled, null, null);
    }
  }

  /**
   * Routes a click by the id its ClickAdapter was built with; any other id, or a null view model,
   * does nothing.
   */
  @Override
  public final void onItemClick(final View view, final int selectedId) {
    int canReset = 0;
    if (selectedId != 1) {
      if (selectedId == 2) {
        final StoreListFilterViewModel listFilterViewModel = this.viewModel;
        int canApply = 0;
        if (listFilterViewModel != null) {
          canApply = 1;
        }
        if (canApply != 0) {
          // Builds the request from the current view model state, trimming the typed keyword
          // first, and emits it on the filter-params stream.
          final StoreListFilterParams listFilterParams =
              new StoreListFilterParams(
                  listFilterViewModel.getSkuCode(),
                  StringUtils.trim(listFilterViewModel.getKeywordInput())
                      .toString(),
                  listFilterViewModel.getArea().get(),
                  listFilterViewModel.getStoreSize().get(),
                  listFilterViewModel.getCarryingTypes(),
                  listFilterViewModel.getParkingLotAvailabilities());
          listFilterViewModel.getFilterParamsChanged().onNext(listFilterParams);
          return;
        }
      }
    } else {
      final StoreListFilterViewModel listFilterViewModel2 =
          this.viewModel;
      if (listFilterViewModel2 != null) {
        canReset = 1;
      }
      if (canReset != 0) {
        // Every filter value is reset before any notification. Each StoreListFilterType is then
        // emitted on the reset stream, the reset-enabled state is recomputed, and fetchStores runs
        // last.
        listFilterViewModel2.getCarryingTypes().clear();
        listFilterViewModel2.getParkingLotAvailabilities().clear();
        listFilterViewModel2.getStoreSize().set(StoreSize.NORMAL);
        listFilterViewModel2.getArea().set(StoreArea2.Companion.getDEFAULT_AREA());
        listFilterViewModel2.setKeywordInput("");
        listFilterViewModel2.getKeyword().set("");
        for (final StoreListFilterType type : StoreListFilterType.values()) {
          listFilterViewModel2.getFilterTypeReset().onNext(type);
        }
        listFilterViewModel2.updateResetEnabled();
        listFilterViewModel2.fetchStores();
      }
    }
  }
}
