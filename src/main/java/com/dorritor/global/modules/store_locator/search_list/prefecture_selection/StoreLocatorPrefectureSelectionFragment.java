/*
 * Lists every prefecture from the shared PrefectureModel as a column of clickable rows inside the
 * parent navigation fragment. Tapping a row puts its PrefectureItem into a Bundle under
 * "PrefectureItem" and sends it with result code 0 to the ResultReceiver stored in the arguments
 * as "out_result", then pops this fragment. The navigation's right button closes the fragment
 * without sending a result. The navigation buttons are changed when the view is created and put
 * back when it is destroyed.
 */
package com.dorritor.global.modules.store_locator.search_list.prefecture_selection;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.PrefectureItem;
import com.dorritor.global.models.global.PrefectureModel;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;

public class StoreLocatorPrefectureSelectionFragment extends UQFragment {
    private final PrefectureModel model_;
    private StoreLocatorPrefectureSelectionItemContainerView containerView_;
    private final View.OnClickListener onclickListener_;
    private final View.OnClickListener closeButtonOnClickListener_;

    /**
     * The arguments start as an empty Bundle, so a caller who wants the selection must add
     * "out_result" to them; without it the click still pops the fragment but reports nothing.
     */
    public static StoreLocatorPrefectureSelectionFragment newInstance(FragmentFactory factory) {
        StoreLocatorPrefectureSelectionFragment ret = factory.createFragment(StoreLocatorPrefectureSelectionFragment.class, new Bundle());
        return ret;
    }

    public StoreLocatorPrefectureSelectionFragment() {
        super();
        // The model is looked up once, in the constructor, and its getResult() contents are read
        // later, each time the view is built.
        model_ = (PrefectureModel)ModelManager.getInstance().get(ModelKey.PREFECTURES);
        onclickListener_ = new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The cast holds only because createStoreLocatorPrefectureSelectionItemView is the
                // one place this listener is attached, and it attaches it only to item views.
                StoreLocatorPrefectureSelectionItemView view = (StoreLocatorPrefectureSelectionItemView)v;
                PrefectureItem item = view.getDataSource();

                // 結果をセット
                Bundle resultData = new Bundle();
                resultData.putParcelable("PrefectureItem", item);
                int resultCode = 0;
                
                ResultReceiver outresult = getArguments().getParcelable("out_result");
                if (outresult != null) {
                    outresult.send(resultCode, resultData);
                }
                
                // 選んだら戻る
                UQNavigationFragment navigation = getParentNavigationFragment();
                // Popping happens only while the fragment is resumed, so a click that arrives
                // after it has paused leaves the navigation stack alone.
                if (isResumed() && (navigation != null)) {
                    navigation.popChildFragmentView();
                }
            }
        };
        closeButtonOnClickListener_ = new View.OnClickListener() {
            @Override public void onClick(View v) {
                // 閉じて戻る
                UQNavigationFragment navigation = getParentNavigationFragment();
                if (isResumed() && (navigation != null)) {
                    navigation.popChildFragmentView();
                }
            }
        };
    }

    @Override public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(StoreLocatorModule.ResourceConfig.store_locator_prefecture_selection_fragment, null);

        containerView_ = (StoreLocatorPrefectureSelectionItemContainerView)v.findViewById(R.id.store_locator_prefecture_item_container);

        // The title is whatever string the layout stores as the container's tag.
        setNavigationTitle((String)containerView_.getTag());

        // Rows are added in the same order the model returns its items.
        for (PrefectureItem item : model_.getResult()) {
            StoreLocatorPrefectureSelectionItemView view = createStoreLocatorPrefectureSelectionItemView(inflater, item);
            containerView_.addView(view);
        }

        // While this screen is showing, the left button is removed and the right button acts as
        // close; onDestroyView reverses both.
        getParentNavigationFragment().setNavigationLeftButton(UQNavigationFragment.NavigationButtonType.NavigationButtonTypeGone);
        getParentNavigationFragment().setCustomRightButtonClickListener(getCloseButtonOnClickListener());

        return v;
    }

    @Override public void onDestroyView() {
        // The left button is restored as Invisible rather than Gone, and the close listener is
        // cleared so that it stops referring to this fragment.
        getParentNavigationFragment().setNavigationLeftButton(UQNavigationFragment.NavigationButtonType.NavigationButtonTypeInvisible);
        getParentNavigationFragment().setCustomRightButtonClickListener(null);

        containerView_ = null;
        super.onDestroyView();
    }

    
    /**
     * Each row fills the container's width, wraps its height and shares the single click listener.
     * Subclasses can override this method to supply different rows.
     */
    protected StoreLocatorPrefectureSelectionItemView createStoreLocatorPrefectureSelectionItemView(LayoutInflater inflater, PrefectureItem item) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,   ViewGroup.LayoutParams.WRAP_CONTENT);
        StoreLocatorPrefectureSelectionItemView view = new StoreLocatorPrefectureSelectionItemView(inflater.getContext());
        view.setLayoutParams(params);
        view.setDataSource(item);
        view.setClickable(true);
        view.setOnClickListener(getOnclickListener());
        return view;
    }


    protected View.OnClickListener getOnclickListener() {
        return onclickListener_;
    }

    protected View.OnClickListener getCloseButtonOnClickListener() {
        return closeButtonOnClickListener_;
    }
}
