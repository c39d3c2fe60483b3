/*
 * Base for card rows: subclasses supply the method, name, layout id and enable handling, and
 * getLayout returns getLayoutId.
 */
package payment;

import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import app.domain.PaymentMethod;

/**
 * A card-list row for one registered payment method: the method, its display name, its layout and whether it is the
 * chosen one. {@code getAdapter().notifyItem(item, payload)} rebinds the row wherever it is shown.
 */
public abstract class BaseCardItem extends BindableItem<ViewDataBinding> {

    /**
     * A single lambda per row that calls notifyChanged(payload) on whatever item it is handed,
     * which need not be this row.
     */
    private final Notifier adapter = (item, payload) -> item.notifyChanged(payload);

    public abstract PaymentMethod getAccount();

    public abstract String getName();

    public abstract int getLayoutId();

    public abstract void setEnabled(boolean enabled);

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    /** Same content (no rebind needed); rows say which fields count. */
    public boolean isSameContent(Item<?> other) {
        return super.hasSameContentAs(other);
    }

    /**
     * Groupie's diff calls this, and it delegates to isSameContent. Subclasses override that
     * method instead, with Groupie's own comparison as the default.
     */
    @Override
    public boolean hasSameContentAs(Item<?> other) {
        return isSameContent(other);
    }

    public Notifier getAdapter() {
        return adapter;
    }

    public interface Notifier {
        void notifyItem(Item<?> item, Object payload);
    }
}
