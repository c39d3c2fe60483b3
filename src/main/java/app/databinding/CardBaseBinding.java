/*
 * Holds the view references shared by several card layouts. Four constructors serve differently
 * shaped layouts; each forwards the tag object and root view to ViewDataBinding and stores the
 * views that layout has. Fields a constructor does not receive stay null. The exceptions are the
 * final iconView and buttonView, which every constructor assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class CardBaseBinding extends ViewDataBinding {

    public ImageView imageView;

    public final ImageView iconView;
    public final View buttonView;
    public View guideline;
    public View detailView;
    public View footerView;
    /**
     * The third super argument, 0, reserves no observable field slots. In this form buttonView
     * holds a PlayerView.
     */
    public CardBaseBinding(Object n, View view, ImageView iconView, PlayerView playerView) {
        super(n, view, 0);
        this.iconView = iconView;
        this.buttonView = playerView;
    }

    public CardBaseBinding(View view, ImageView iconView, ImageView buttonView, ImageView detailView, ImageView footerView, TextView guideline, CardView cardView, Object n) {
        super(n, view, 0);
        this.iconView = iconView;
        this.cardView = cardView;
        this.buttonView = buttonView;
        this.guideline = guideline;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    /**
     * Reserves six observable field slots, unlike the other three constructors, which reserve
     * none.
     */
    public CardBaseBinding(Object n, View view, Button buttonView, TextView guideline, TextView detailView, ImageView iconView, TextView footerView) {
        super(n, view, 6);
        this.buttonView = buttonView;
        this.guideline = guideline;
        this.detailView = detailView;
        this.iconView = iconView;
        this.footerView = footerView;
    }

    public CardBaseBinding(Object n, View view, ImageView iconView, View cardView, ImageView buttonView, Guideline guideline, ImageView detailView, ImageView footerView, ImageView imageView) {
        super(n, view, 0);
        this.iconView = iconView;
        this.cardView = cardView;
        this.buttonView = buttonView;
        this.guideline = guideline;
        this.detailView = detailView;
        this.footerView = footerView;
        this.imageView = imageView;
    }

    /**
     * Declared after the constructors and assigned only by the second and fourth, so the other two
     * leave it null.
     */
    public View cardView;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
