/*
 * Implements the story manager's global event hooks on Android, turning them into screen changes,
 * dialogs and external launches on the main activity, which it holds through a weak reference. The
 * screen methods either replace the root layout with a new fragment or navigation container, or,
 * once navigation_ exists, push onto it, so the outcome depends on which of them ran earlier. dlg_
 * acts as a single dialog slot: showFatalError and openDialog do nothing while it is set, and the
 * dismiss listener clears it. hookApiResponseReceived checks each API response code, runs the
 * manual update check on success and shows a fatal error dialog for a fixed set of error codes.
 */
package com.dorritor.global;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.dialog.app_update.UQAppUpdateSystemDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.TutorialFragment;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.models.AsyncApiClient;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ResponseCodeUncheckedAsyncRequestHandler;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.cubic.CubicTransformFragment;
import com.dorritor.global.modules.splash_screen.SplashScreenFragment;
import com.dorritor.global.story.StoryManager;

import java.lang.ref.WeakReference;

import org.apache.http.Header;

/**
 * Android用のHookイベント
 */
public class GlobalApplicationEventHandlerImpl
  implements StoryManager.GlobalApplicationEventHandler {
  
  /**
   * Tag used both to look up an existing update dialog in the fragment manager and to show a new
   * one, so a second copy is not opened while one is attached.
   */
  private static final String UQAPP_UPDATE_SYSTEM_DIALOG_TAG = "dialog-fragment";

  /** 弱参照 */  
  protected WeakReference<MainActivityBase> activityRef_;
  /** ダイアログへの参照 */
  private Dialog dlg_;
  /** ナビゲーション */
  protected UQNavigationFragment navigation_;
  
  DebugLogger logger_ = new DebugLogger(
    getClass(), "GlobalApplicationEventHandler");

  public GlobalApplicationEventHandlerImpl(MainActivityBase mainActivity) {
    // Most methods use the result of get() without a null check, so they must only be called while
    // the activity is still alive.
    activityRef_ = new WeakReference<MainActivityBase>(mainActivity);
  }

  /**
   * スプラッシュを表示.
   */
  public void replaceSplashScreen() {
    
    SplashScreenFragment splashFragment = new SplashScreenFragment();
    // フラグメント追加済のチェック
    if( splashFragment.isAdded() ) {
      
      Log.d( "UQFragmentNavigation", "Fragment already added. at replaceSplashScreen." );
      
    } else {
      
      MainActivityBase activity = activityRef_.get();
      FragmentTransaction ft =
        activity.getSupportFragmentManager().beginTransaction();
      // The splash replaces whatever is in root_layout and is not added to the back stack, so
      // pressing back does not return to the earlier screen.
      ft.replace(R.id.root_layout, splashFragment);
      // Plain commit() throws IllegalStateException if it runs after the activity has saved its
      // state, unlike the commitAllowingStateLoss calls in the other screen methods.
      ft.commit();
    }
  }
  
  /**
   * ユーザ登録フォームを表示.
   */
  public void replaceUserRegistrationForm() {
    
    // The registration screen is resolved through the story manager's URL routing rather than
    // being built here.
    UQFragment userRegistrationFragment = StoryManager.getInstance().queryUrl("uniqloapp://user_registration");
    // フラグメント追加済のチェック
    if( userRegistrationFragment.isAdded() ) {
      
      Log.d( "UQFragmentNavigation", "Fragment already added. at replaceUserRegistrationForm." );
      
    } else {
      
      // On the first call the fragment becomes the root of a new navigation container. Once
      // navigation_ exists, it is pushed onto that stack with the modal-in animation instead.
      if ( navigation_ == null ) {
        
        navigation_ = new UQNavigationFragment();
        navigation_.setRootFragment(userRegistrationFragment, 0);
        navigation_.setRootResourceID(R.id.root_layout);
        if( navigation_.isAdded() ) {
          
          Log.d( "UQFragmentNavigation", "Fragment already added. at replaceUserRegistrationForm." );
          
        } else {
          
          MainActivityBase activity = activityRef_.get();
          FragmentTransaction ft =
            activity.getSupportFragmentManager().beginTransaction();
          ft.replace(R.id.root_layout, navigation_);
          // Only this transaction goes on the back stack, so back removes the navigation container
          // and brings back the previous root content.
          ft.addToBackStack(null);
          ft.commit();
        }

      } else {
        
        navigation_.pushFragmentView(userRegistrationFragment, R.anim.modal_in);
      }
    }
  }
  
  /**
   * メンテナンスを表示.
   * スプラッシュを表示する.
   */
  @Override
  public void replaceMentenace() {
    // Maintenance has no screen of its own and reuses the splash screen.
    replaceSplashScreen();
  }

  /**
   * 三次元ページを表示.
   */
  public void replaceSanjikuFragment() {
    
    CubicTransformFragment fragmentView =
      CubicTransformFragment.newInstance(FragmentFactory.getInstance());
    // フラグメント追加済のチェック
    if( fragmentView.isAdded() ) {
      
      Log.d( "UQFragmentNavigation", "Fragment already added. at replaceSanjikuFragment." );
    } else {
      
      // Unlike the registration and tutorial methods, this always builds a new container and
      // overwrites navigation_, so later calls to those methods push onto this one.
      navigation_ = new UQNavigationFragment();
      navigation_.setRootFragment(fragmentView, 0);
      navigation_.setRootResourceID(R.id.root_layout);
      if( navigation_.isAdded() ) {
        
        Log.d( "UQFragmentNavigation", "Fragment already added. at replaceSanjikuFragment." );
      } else {
        
        MainActivityBase activity = activityRef_.get();
        FragmentTransaction ft =
          activity.getSupportFragmentManager().beginTransaction();
        // Tagged "navigation" so it can be found by tag. commitAllowingStateLoss lets the switch
        // run even after the state was saved, but the change is then not kept in saved state.
        ft.replace(R.id.root_layout, navigation_, "navigation");
        ft.commitAllowingStateLoss();
      }
    }
  }
  
  /**
   * チュートリアルフラグメントを開く.
   * @param needUserRegistration
   */
  @Override
  public void openTutorialFragment(boolean needUserRegistration){
    
    Bundle bundle = new Bundle();
    // The registration flag reaches the tutorial only through this arguments bundle.
    bundle.putBoolean("needUserRegistration", needUserRegistration);
    
    TutorialFragment tutorial = new TutorialFragment();
    tutorial.setArguments(bundle);

    // フラグメント追加済のチェック
    if( tutorial.isAdded() ) {
      
      Log.d( "UQFragmentNavigation", "Fragment already added. at openTutorialFragment." );
    } else {
      
      // Same create-or-push pattern as replaceUserRegistrationForm, except that the first-time
      // transaction is not added to the back stack.
      if ( navigation_ == null ) {
        
        navigation_ = new UQNavigationFragment();
        navigation_.setRootFragment(tutorial, 0);
        navigation_.setRootResourceID(R.id.root_layout);
        if( navigation_.isAdded() ) {
          
          Log.d( "UQFragmentNavigation", "Fragment already added. at openTutorialFragment." );
        } else {
          
          MainActivityBase activity = activityRef_.get();
          FragmentTransaction ft =
            activity.getSupportFragmentManager().beginTransaction();
          ft.replace(R.id.root_layout, navigation_);
          ft.commitAllowingStateLoss();
        }

      } else {
        
        navigation_.pushFragmentView(tutorial, R.anim.modal_in);
      }
    }
  }

  /**
   * ロケーションの端末設定画面を開く
   */
  @Override
  public void openLocationSourceSettings() {
    MainActivityBase activity = activityRef_.get();
    Intent settingIntent =
      new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    // The result comes back to the activity's onActivityResult under request code 256.
    activity.startActivityForResult(
      settingIntent, 256);
  }

  /**
   * 外部アプリの起動要求
   * 
   * @param intent 起動要求するアクティビティ情報
   * @throws ActivityNotFoundException 該当するアクティビティが見つからなかった場合
   */
  @Override
  public void openExternalApp(Intent intent)
    throws ActivityNotFoundException {
    MainActivityBase activity = activityRef_.get();
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException ex) {
      // Callers must handle this exception, because a failed launch is rethrown as a new instance
      // without the original message.
      throw new ActivityNotFoundException();
    }
  }

  /** 
   * 強制終了ダイアログクリックイベントリスナー
   *
   */
  private class MyDialogClickListener implements
    DialogInterface.OnClickListener {
    
    /**
     * URL opened when the button is tapped. When it is null, tapping only closes the activity.
     */
    private String jumpToUrl_;
    
    /**
     * コンストラクタ
     * @param jumpToUrl
     */
    public MyDialogClickListener(String jumpToUrl) {
      jumpToUrl_ = jumpToUrl;
    }
    
    /**
     * OKボタンタップ時 - 指定URLに遷移
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

      MainActivityBase activity = activityRef_.get();
      try {
        if (jumpToUrl_ != null) {
          Intent intent =
            new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(jumpToUrl_));
          activity.startActivity(intent);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      } finally {
        // Runs in finally, so the activity finishes whether the URL was opened, was null or failed
        // to launch.
        activity.finish();
      }
    }
  }

  /**
   * 強制終了ダイアログを閉じた後のイベントリスナー
   */
  private class MyDialogDismissListener implements
    DialogInterface.OnDismissListener {
    
    /**
     * ダイアログへの参照をクリアする
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
      // Emptying the shared slot lets the next showFatalError or openDialog call show a dialog.
      dlg_ = null;
    }
  }

  /**
   * 致命的エラーを表示する
   */
  @Override
  public void showFatalError(String msg, String jumpToUrl) {
    // While any dialog from this method or openDialog is showing, later fatal errors are dropped,
    // not queued.
    if (dlg_ != null) {
      return;
    }
    
    MainActivityBase activity = activityRef_.get();
    
    // Skips the dialog when the activity is already being torn down.
    if (activity.isFinishing()) {
      return;
    }
    
    if (StoryManager.getInstance().isPopupDisabled()) {
      return;
    }
    
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage(msg);
    // The only button is the negative one, labelled OK. Its listener opens jumpToUrl, if one is
    // set, and then finishes the activity.
    builder.setNegativeButton(GlobalConfig.getStringOK(activity.getApplicationContext()), 
      new MyDialogClickListener(jumpToUrl));
    builder.create();
    dlg_ = builder.create();
    // Not cancelable, so back or an outside tap cannot close it without going through the button.
    dlg_.setCancelable(false);
    dlg_.setOnDismissListener(new MyDialogDismissListener());
    dlg_.show();
    // ローディングは消す
    activity.getAppStartUpEventListenerHub().notifyFatalError();
  }

  /**
   * APIレスポンスが返ってきた
   */
  @Override
  public boolean hookApiResponseReceived(
      AsyncApiClient client,
      int errorCode, String errorMessage,
      String newVersionUrl, Object response,
      String request_host,
      String request_port,
      String request_method,
      String request_path,
      String request_gz_file_path,
      Header[] request_headers_org,
      String request_post_data_org,
      Object user_object,
      AsyncRequestHandler handler) {
    // 手動アップデート情報表示処理
    if(errorCode == 0) {
      // The update check runs only on success (code 0) with a non-empty URL. After it, the method
      // falls through and returns false.
      if(newVersionUrl != null && !"".equals(newVersionUrl)) {
        // 手動アップデート表示処理を行う
        checkManualUpdate(errorMessage, newVersionUrl);
      }
    }

    // 下記のエラーコードの場合は、エラーダイアログを表示する
    if (errorCode >= 10) {
      // Codes 40 and 50 pass newVersionUrl as the jump target, so OK opens it; the other listed
      // codes pass null, so OK only closes the app. For ResponseCodeUncheckedAsyncRequestHandler
      // no dialog is shown, but true is still returned. Unlisted codes return false: for example,
      // 80 hits default, and 5 skips the switch.
      switch (errorCode) {
      case 40:
      case 50:
        // エラーダイアログを表示
        if (!(handler instanceof ResponseCodeUncheckedAsyncRequestHandler)) {
          showFatalError(errorMessage, newVersionUrl);
        }
        return true;
      case 10:
      case 20:
      case 30:
      case 60:
      case 70:
      case 90:
        // エラーダイアログを表示
        if (!(handler instanceof ResponseCodeUncheckedAsyncRequestHandler)) {
          showFatalError(errorMessage, null);
        }
        return true;
      default:
        break;
      }
    }
    return false;
  }

  /**
   * ダイアログを表示する
   */
  @Override
  public void openDialog(Dialog d) {
    // Shares the single slot with showFatalError. If the slot is occupied, d is never shown.
    if (dlg_ != null) {
      return;
    }
    
    if (StoryManager.getInstance().isPopupDisabled()) {
      return;
    }
    
    dlg_ = d;
    // This replaces any dismiss listener the caller set on d, since a dialog keeps only one.
    dlg_.setOnDismissListener(new MyDialogDismissListener());
    dlg_.show();
  }
  
  /**
   * ダイアログフラグメントを表示する
   */
  @Override
  public void openDialogFragment(DialogFragment d, String fragmentTag) {
    MainActivityBase activity = activityRef_.get();
    if (activity != null)
    {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      Fragment prev = fragmentManager.findFragmentByTag(fragmentTag);
      // A fragment already attached under the same tag blocks the show, so repeated calls with one
      // tag open it only once.
      if (prev == null)
      {
        d.show(fragmentManager, fragmentTag);
      }
    }
  }

  /**
   * 手動アップデート表示処理を行う.
   * @param message
   * @param url
   */
  protected void checkManualUpdate( String message, String url ) {
    
    // Requires the activity to be resumed and both the URL and the message to be non-empty.
    MainActivityBase activity = activityRef_.get();
    
    // アクティビティが存在している状態の時、URLとメッセージが空でないとき
    if(activity.isActivityResumed() && 
        url != null &&
        !"".equals( url ) &&
        message != null &&
        !"".equals( message )) {
      
      // 今回起動時に一度も表示していない場合
      UserSettingsModel pref = ModelManager.getInstance().getUserPreferences();
      // The dialog is offered only when the stored last-checked version code differs from the
      // running app's and the displayed flag is still false.
      if(GlobalConfig.getVersionCode( activity.getApplicationContext() ) !=
          pref.getManualUpdateLastCheckedVersionCode() &&
          !pref.isManualUpdateDialogDisplayed() ) {
        UQAppUpdateSystemDialogFragment dialog = UQAppUpdateSystemDialogFragment.newInstance(
            FragmentFactory.getInstance(),
            message,
            url);
        
        // すでに同じダイアログが存在していなければ表示
        UQAppUpdateSystemDialogFragment prev = (UQAppUpdateSystemDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(UQAPP_UPDATE_SYSTEM_DIALOG_TAG);
        // Opened through StoryManager.openDialogFragment, which leads back to openDialogFragment
        // here.
        if(prev == null) {
          StoryManager.getInstance().openDialogFragment(dialog, UQAPP_UPDATE_SYSTEM_DIALOG_TAG);
        }
        
        // Runs whenever the version condition passes, even if an existing dialog stopped a new one
        // from opening.
        MainActivityBase.setManualUpdateInfo();
      }
    }
  }
}
