/*
 * Binds a coordinator layout that includes a bottom navigation layout with a search bar, and
 * passes a GlobalNavViewModel down to that included binding. setState() stores the model and sets
 * bit 2. invalidateAll() sets bit 4 and also invalidates the included binding. executeBindings()
 * pushes the model to appBar when either bit is set, then runs appBar's own pass. Pending work is
 * reported if either this binding or appBar has any.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import home.GlobalNavViewModel;

public final class FlutterContainerBinding extends CoordinatorBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray VIEW_ID_MAP;

    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {"layout_bottom_navigation_with_search_bar"};
        // The included layout sits inside the view in slot 0, and its binding is placed in slot 1,
        // which the constructor casts to BaseSearchBinding.
        INCLUDES.setIncludes(0, layouts, new int[] {
            1
        }, new int[] {
            R.layout.layout_bottom_navigation_with_search_bar
        });
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.flutter_view_container, 2);
    }

    public FlutterContainerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private FlutterContainerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root,
              (BaseSearchBinding) mapBindings[1],
              (CoordinatorLayout) mapBindings[0]);

        // the included bottom navigation binding is owned by this binding
        ViewDataBinding binding = appBar;
        if (binding != null) {
            setContainedBinding(binding);
        }
        coordinator.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0L)
                return true;
        }
        if(appBar.hasPendingBindings())
            return true;
        else
            return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            // Bit 4 falls inside the mask 6 tested in executeBindings(), so a full refresh always
            // pushes the model to appBar again.
            mDirtyFlags = 4L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        boolean changed = false;
        if(localFieldId != 0)
            return false;

        // A change on local field 0 sets only bit 1. Since 1 & 6 is 0, the next pass runs appBar's
        // bindings without setting its model again.
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setState(GlobalNavViewModel globalnavigationviewmodel)
    {
        // The model is stored before bit 2 is raised, so the pass that follows reads the new
        // reference.
        viewModel = globalnavigationviewmodel;
        synchronized (this){
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long l;
        GlobalNavViewModel globalnavigationviewmodel;
        synchronized (this){
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        globalnavigationviewmodel = viewModel;
        if((l & 6L) != 0L)
            appBar.setDataModel(globalnavigationviewmodel);
        // This runs on every pass, so appBar's pending work is carried out along with this
        // binding's.
        executeBindingsOn(appBar);
    }
}
