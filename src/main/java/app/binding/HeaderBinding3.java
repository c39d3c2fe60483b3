/*
 * Binds a header row from a TitleData: the title goes to secondText, styled by the header type,
 * and the subtitle goes to firstText. Both texts share the item's alignment and its optional
 * color. A Boolean flag sets the root's bottom margin. Setters OR bits into mDirtyFlags (1 item, 2
 * flag, 4 full refresh) and request a rebind. executeBindings copies and clears these bits, runs
 * the text part for mask 5 and the margin part for mask 6, so a flag change alone never touches
 * the texts.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cms.model.HeaderStyle;
import app.cms.model.HorizontalAlignment;
import app.cms.model.TitleData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderBinding3 extends TextPairBinding2 {
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;

    public HeaderBinding3(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 3, null, null));
    }

    private HeaderBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The layout has three bound views: index 0 is the root, and indices 1 and 2 are the two
        // texts.
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void setItem(TitleData titleData) {
        item = titleData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setFlag(Boolean bool) {
        flag = bool;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TitleData titleData = item;
        Boolean flagValue = flag;
        long itemFlags = dirtyFlags & 5L;
        // This default spacing is replaced by m_spacing only when the flag is true.
        int spacingRes = R.dimen.no_space;
        String title;
        HeaderStyle headerStyle;
        String subTitle;
        HorizontalAlignment alignment;
        float marginTop;
        int color;
        boolean hasColor;
        boolean hasSubTitle;
        if (itemFlags != 0L) {
            Integer colorValue;
            if (titleData != null) {
                title = titleData.getTitle();
                headerStyle = titleData.getHeaderType();
                subTitle = titleData.getSubTitle();
                colorValue = titleData.getColor();
                alignment = titleData.getAlignment();
            } else {
                alignment = null;
                subTitle = null;
                colorValue = null;
                title = null;
                headerStyle = null;
            }
            // Only an empty string hides the subtitle: a null subtitle gives isEmpty false, so
            // hasSubTitle is true and the view is shown with no text.
            boolean isEmpty = subTitle != null ? subTitle.isEmpty() : false;
            // A null color unboxes to 0, which means no color is set and the text colors are left as they are.
            int colorRes = ViewDataBinding.safeUnbox(colorValue);
            hasSubTitle = !isEmpty;
            hasColor = colorRes != 0;
            // ContextCompat resolves colorRes to a color value using the root's context.
            color = hasColor
                    ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes) : 0;
            if (itemFlags != 0L) {
                // Bits 64 and 32 only record which branch was taken; they lie outside masks 5 and
                // 6, so they change no later decision.
                dirtyFlags |= hasSubTitle ? 64L : 32L;
            }
            Resources resources = firstText.getResources();
            // When the subtitle is shown, firstText gets a small gap above it; when it is hidden,
            // there is no gap.
            marginTop = hasSubTitle ? resources.getDimension(R.dimen.s_spacing)
                    : resources.getDimension(R.dimen.no_space);
        } else {
            alignment = null;
            marginTop = 0.0F;
            subTitle = null;
            hasSubTitle = false;
            hasColor = false;
            color = 0;
            title = null;
            headerStyle = null;
        }
        long flagFlags = dirtyFlags & 6L;
        float dimension;
        if (flagFlags != 0L) {
            // A null flag unboxes to false, which gives no_space; for example, setFlag(true) sets
            // bit 2, 2 & 6 is nonzero, and the root's bottom margin becomes m_spacing.
            boolean hasFlag = ViewDataBinding.safeUnbox(flagValue);
            if (flagFlags != 0L) {
                dirtyFlags |= hasFlag ? 16L : 8L;
            }
            Resources resources;
            if (hasFlag) {
                resources = mRoot.getResources();
                spacingRes = R.dimen.m_spacing;
            } else {
                resources = mRoot.getResources();
            }
            dimension = resources.getDimension(spacingRes);
        } else {
            dimension = 0.0F;
        }
        if ((dirtyFlags & 6L) != 0L) {
            // Runs for a flag change or a full refresh; when neither bit is set, the 0.0 default
            // is never applied.
            ViewExtensionsKt.setMarginBottom(mRoot, dimension);
        }
        if ((dirtyFlags & 5L) != 0L) {
            ViewExtensionsKt.setAlignment(firstText, alignment);
            ViewExtensionsKt.setMarginTop(firstText, marginTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstText, subTitle);
            // The color is applied only when one is set; otherwise firstText keeps its current
            // color.
            if (hasColor) {
                firstText.setTextColor(color);
            }
            ViewExtensionsKt.animateVisibility(firstText, hasSubTitle, null, null);

            ViewExtensionsKt.setAlignment(secondText, alignment);
            TextView textView = secondText;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            // headerStyle must not be null here; Kotlin's parameter check throws a
            // NullPointerException otherwise.
            Intrinsics.checkNotNullParameter(headerStyle, "headerType");
            // setTextAppearance can reset the text color, so the item color has to be applied
            // after it, as the lines below do.
            textView.setTextAppearance(headerStyle.getStyleRes());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondText, title);
            if (hasColor) {
                secondText.setTextColor(color);
            }
        }
    }
}
