/*
 * Base class for the app's fragments, adding a wrapper view, a parent navigation lookup and a
 * transition context to the plugin base. Subclasses build their view in onCustomCreateView. The
 * final onCreateView places that view inside a MultiTouchPreventionView unless multi-touch
 * prevention is disabled for this fragment, and getView still returns the subclass's own view.
 * After attach, a subclass hook may log an action; after detach, the framework's child fragment
 * manager field is cleared by reflection.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.common.UserInterfaceUtils;
import com.dorritor.global.views.MultiTouchPreventionView;

import java.lang.reflect.Field;

/**
 * サンストのフラグメントクラスで使用する基底クラス
 */
public abstract class UQFragment extends PluggableFragmentBase implements PluggableFragment {

	private static final String TAG = UQFragment.class.getSimpleName(); 
	
	private UQNavigationFragment navigation;
	private TransitionContext transitionContext_;
	private View mOriginalView;

    @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	// When wrapping is on, the subclass must return a non-null view, because its layout params
    	// are read below.
    	mOriginalView = onCustomCreateView(inflater, container, savedInstanceState);
    	
    	View v;
    	if (UserInterfaceUtils.checkMultiTouchPreventationDisabled(this)) {
    		v = mOriginalView;
    	} else {
    		MultiTouchPreventionView multiTouchPreventionView = new MultiTouchPreventionView(inflater.getContext());
    		if (mOriginalView.getLayoutParams() == null) {
    			int MP = ViewGroup.LayoutParams.MATCH_PARENT;

    			// LayoutParamsが無い場合は両方を親サイズいっぱいにする
    			mOriginalView.setLayoutParams(new ViewGroup.LayoutParams(MP, MP));
    			multiTouchPreventionView.setLayoutParams(new ViewGroup.LayoutParams(MP, MP));
    		} else {
        		// mOriginalViewにLayoutParamsが存在する場合は同じサイズをあてがう
    			multiTouchPreventionView.setLayoutParams(mOriginalView.getLayoutParams());
    		}
    		// The returned wrapper becomes the fragment's root, with the subclass view added as
    		// its child.
    		multiTouchPreventionView.addView(mOriginalView);
    		v = multiTouchPreventionView;
    	}

    	return v;
    }

    /**
     * {@link Fragment.getView}では本処理の返戻値にMultiTouchPreventionViewを使用しているため
     * ここではオリジナルViewを返戻する
     */
	@Override
	public View getView() {
		return mOriginalView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Runs after the plugin delegate has attached, so observers and plugins have already seen
		// this fragment.
		writeActionLog();
	}

	protected void writeActionLog() {
    	// 継承先で必要があれば実装する
	}

	@Override
	public void onDetach() {
		super.onDetach();

		/**
		 * Fragment.onDetach()後にmChildFragmentManagerをリフレクションでnullにする
		 */

		Field childFragmentManager;
		try {
			// If the support library has no such field, or access is refused, every detach throws
			// a RuntimeException.
			childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
			
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * フラグメント生成時のViewを生成するメソッド
	 * 継承先でこのメソッドをoverrideする
	 */
    protected abstract View onCustomCreateView(LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState);
    
    public void setNavigationTitle(String title) {
    	// A null title is ignored, and with no parent navigation nothing changes.
    	if (title != null) {
    		UQNavigationFragment nav = getParentNavigationFragment();
    		if (nav != null) nav.setNavigationTitle(title);
    	}
    }
    
    public String getNavigationTitle() {
        UQNavigationFragment navigation = getParentNavigationFragment();
    	return (navigation == null) ? null : navigation.getNavigationTitle();
    }

    public UQNavigationFragment getParentNavigationFragment() {
    	UQNavigationFragment navigation = null;
    	// A navigation set explicitly wins over the parent fragment; the parent counts only when
    	// its class is exactly UQNavigationFragment, not a subclass.
    	if (this.navigation != null) {
    		navigation = this.navigation;
    	} else if (getParentFragment() != null && getParentFragment().getClass() == UQNavigationFragment.class) {
    		navigation = (UQNavigationFragment) getParentFragment();
    	} else {
    		Log.d(TAG, "navigation is null. at getParentNavigation");
    	}
    	return navigation;
    }

    public void setParentNavigationFragment(UQNavigationFragment navigation) {
    	this.navigation = navigation;
    }
    
    public TransitionContext getTransitionContext() {
    	return this.transitionContext_;
    }
    
    public void setTransitionContext(TransitionContext transitionContext) {
    	this.transitionContext_ = transitionContext;
    }

}
