/*
 * Shows a form for sex, birthday and postal code in one of two modes: insert for first
 * registration, or update once the user settings say registration is finished. Each input field
 * opens a slide-up drawer (Hikidashi) run by a HikidashiFsm, and when one drawer finishes opening,
 * its listener closes the other two. The three buttons share one click listener, which validates
 * the form and calls async methods on the user-info model. Results come back to UserInfoObserver
 * as Messages while it is registered, from onResume to onPause. Drawers are started in onStart and
 * stopped in onStop, and the registration model's popup listener is held from onCreate to
 * onDestroy.
 */
package com.dorritor.global.modules.user_registration;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.DateFormatUtil;
import com.dorritor.global.common.SimpleAnimationListener;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.drawable.UserRegistrationInputPanelBackgroundDrawable;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.fsm.HikidashiFsmAction;
import com.dorritor.global.fsm.gen.HikidashiFsm;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.GetUserInfo;
import com.dorritor.global.models.gen.InsertUserInfo;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.gen.UpdateUserInfo;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserInfoModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.coupon.CouponModel;
import com.dorritor.global.modules.user_registration.UserRegistrationModule.ResourceConfig;
import com.dorritor.global.story.FutureStory;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.NumberPadKeyboard;
import com.dorritor.global.views.UQScrollView;

import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class UserRegistrationFragment extends UQFragment {
    /**
     * Holds USER_EDIT_TYPE_INSERT (1) or USER_EDIT_TYPE_UPDATE (2), chosen in onCustomCreateView;
     * showErrorMessage and onGetUserInfo compare it with the literals 1 and 2 rather than the
     * constants.
     */
    protected int editType_; // insert or update
    protected TextView sexView_; // 性別の入力エリア
    protected TextView birthdayView_; // 生年月日の入力エリア
    protected PostalCodeInputView zipCodeView_; // 郵便番号の入力エリア
    protected View sexPickerArea_; // 性別の選択エリア
    protected View birthdayPickerArea_; // 生年月日の選択エリア
    protected View numberKeyboardArea_; // 数字キーボードの専用エリア
    protected RadioGroup sexRadios_; // 性別の選択
    protected DatePicker birthdayPicker_; // 生年月日の選択
    /**
     * Overlay shown while userInfoModel_ reports busy; onResume and every observer update
     * recompute its visibility.
     */
    protected View activityIndicatorOverlay_;
    protected View skipButton_; // スキップボタン
    protected View submitButton_; // 登録ボタン
    protected View updateButton_; // 更新ボタン
    protected NumberPadKeyboard numberPadKeyboard_; // 独自の数値キーボード
    /**
     * One of the USER_EDIT_TRANSITION_ constants; closeView uses it to choose between popping this
     * child and ending the story, and onResume uses it to decide whether to hide the navigation
     * buttons.
     */
    protected int transitionType_;

    // 性別ボックスの引き出し
    protected Hikidashi sexHikidashi_;
    // 生年月日ボックスの引き出し
    protected Hikidashi birthdayHikidashi_;
    // 数字キーボードの引き出し
    protected Hikidashi numberPadKeyboardHikidashi_;

    /**
     * Callbacks from a drawer: onClick after the done button closes it, and onHikidashiShow after
     * the open animation completes, always passed a null view.
     */
    protected static interface HikidashiOnCloseListener {
        void onClick(View v);

        void onHikidashiShow(View v);
    }

    /**
     * Both models come from the shared ModelManager when the instance is built, so every observer
     * added and removed below works on these same objects.
     */
    protected UserInfoModel userInfoModel_ = (UserInfoModel) ModelManager.getInstance().get(ModelKey.USER_INFO);
    protected UserSettingsModel userSettings_ = ModelManager.getInstance().getUserPreferences();

    private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this,
            UserRegistrationFragment.class);

    public UserRegistrationFragment() {
        super();
    }

    public static final int USER_EDIT_TRANSITION_FROM_SETTING = 1; // settings画面
    public static final int USER_EDIT_TRANSITION_FROM_OTHER = 2; // その他の画面

    /**
     * Always marks the transition as FROM_OTHER; numDigits is read back by initZipCodeLayout,
     * which falls back to 7 when the argument is absent.
     */
    public static UserRegistrationFragment newInstance(final FragmentFactory fragmentFactory, int numDigits) {
        Bundle args = new Bundle();
        args.putInt("transition_type", USER_EDIT_TRANSITION_FROM_OTHER);
        args.putInt("num_digits", numDigits);
        return fragmentFactory.createFragment(UserRegistrationFragment.class, args);
    }

    /**
     * The extra edit-screen log is written only in update mode, that is, once registration is
     * finished.
     */
    @Override
    protected void writeActionLog() {
        super.writeActionLog();

        if (userSettings_.isUserRegistrationFinished()) {
            AnalyticsManager.ALOG("/user/edit/", null, getTransitionContext());
        }
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 画面遷移方法
        int transitionType = getArguments().getInt("transition_type", 0);
        // A value of 0 means the argument was missing, so the screen behaves as if opened from
        // elsewhere rather than from settings.
        if (transitionType == 0) {
            transitionType = USER_EDIT_TRANSITION_FROM_OTHER;
        }
        transitionType_ = transitionType;

        // edit_typeの設定
        if (userSettings_.isUserRegistrationFinished()) { // update
            editType_ = USER_EDIT_TYPE_UPDATE;
            // タイトルをセット
            getParentNavigationFragment().setNavigationTitle(inflater.getContext().getString(ResourceConfig.user_registration_title_for_update));
        } else {
            editType_ = USER_EDIT_TYPE_INSERT; // insert

            setNavigationTitle(inflater.getContext().getString(ResourceConfig.user_registration_title));
            getParentNavigationFragment().setNavigationBarHidden(false, false);
        }

        // The layout is inflated with a null parent, so its root gets no layout params from the
        // XML; MATCH_PARENT is set explicitly instead.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View layout = inflater.inflate(ResourceConfig.user_registration_fragment, null);
        layout.setLayoutParams(params);

        // All three buttons share the one listener from getOnClickListener, which tells them apart
        // by view id.
        skipButton_ = layout.findViewById(R.id.skip_button);
        skipButton_.setOnClickListener(getOnClickListener());
        submitButton_ = layout.findViewById(R.id.submit_button);
        submitButton_.setOnClickListener(getOnClickListener());
        updateButton_ = layout.findViewById(R.id.update_button);
        updateButton_.setOnClickListener(getOnClickListener());

        // Each drawer's listener reaches the other two drawers only when it runs, so build order
        // does not matter, but all three must exist before any drawer opens.
        initBirthDayLayout(layout);

        initSexLayout(layout);

        initZipCodeLayout(layout);

        activityIndicatorOverlay_ = layout.findViewById(R.id.activity_indicator_overlay);
        // In update mode the overlay starts visible because onResume will request user info;
        // onResume then sets it from the model's real busy state.
        activityIndicatorOverlay_.setVisibility(userSettings_.isUserRegistrationFinished() ? View.VISIBLE : View.GONE);

        return layout;
    }

    protected void initBirthDayLayout(View layout) {
        setBackGroundUserRegistrationInputPanel(layout, R.id.birthday_picker_background);
        // 生年月日ボックスの引き出し設定

        // 生年月日表示用
        birthdayView_ = (TextView) layout.findViewById(R.id.input_birthday);
        // The birthday drawer is built only when the layout has an input_birthday view; otherwise
        // birthdayHikidashi_ stays null.
        if (birthdayView_ != null) {
            // 生年月日引き出し用
            birthdayPickerArea_ = layout.findViewById(R.id.birthday_picker_area);
            // 生年月日引き出し用
            birthdayPicker_ = (DatePicker) layout.findViewById(R.id.birthday_picker);
            // 子ビューにフォーカスを渡さない
            birthdayPicker_.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
            // デフォルトで設定する年月日
            birthdayPicker_.init(1990, 0, 1, dateChangedListener_);

            // Done rewrites the text from the picker; once the drawer is open, the postal code
            // field loses focus and the other two drawers close.
            HikidashiOnCloseListener birthdayListener = new HikidashiOnCloseListener() {
                @Override
                public void onClick(View v) {
                    configureBirthdayTextBox();
                }

                @Override
                public void onHikidashiShow(View v) {
                    zipCodeView_.setFocus(false);
                    sexHikidashi_.close();
                    numberPadKeyboardHikidashi_.close();
                }
            };
            birthdayHikidashi_ = createHikidashi(birthdayView_, birthdayPickerArea_, birthdayListener);
        }
    }

    protected void initSexLayout(View layout) {
        setBackGroundUserRegistrationInputPanel(layout, R.id.sex_radio_background);

        // 性別表示用
        sexView_ = (TextView) layout.findViewById(R.id.input_sex);
        if (sexView_ != null) {
            // 性別引き出し用
            sexPickerArea_ = layout.findViewById(R.id.sex_picker_area);
            // 性別引き出し用
            HikidashiOnCloseListener sexListener = new HikidashiOnCloseListener() {
                @Override
                public void onClick(View v) {
                    configureSexTextBox();
                }

                @Override
                public void onHikidashiShow(View v) {
                    zipCodeView_.setFocus(false);
                    birthdayHikidashi_.close();
                    numberPadKeyboardHikidashi_.close();
                }
            };
            sexHikidashi_ = createHikidashi(sexView_, sexPickerArea_, sexListener);
            sexRadios_ = (RadioGroup) layout.findViewById(R.id.sex_radio_g);
            // The radio listener updates the sex text at once, and the done button updates it
            // again from the current checked id.
            sexRadios_.setOnCheckedChangeListener(sexSelectionChangeListener_);
        }
    }

    protected void initZipCodeLayout(View layout) {
        zipCodeView_ = (PostalCodeInputView) layout.findViewById(R.id.input_yuubinbangou);
        if (zipCodeView_ != null) {
            // 郵便番号取得用のキーボード
            numberKeyboardArea_ = layout.findViewById(R.id.number_pad_keyboard_area);
            // 郵便番号取得用のキーボード
            numberPadKeyboard_ = (NumberPadKeyboard) layout.findViewById(R.id.number_pad_keyboard);
            // Falls back to 7 digits when the fragment was created without num_digits.
            int numDigits = getArguments().getInt("num_digits", 7);
            zipCodeView_.setNumDigits(numDigits);
            zipCodeView_.setPostalCodeInputListener(new PostalCodeInputView.PostalCodeInputListener() {
                @Override
                public void onReadyStateChanged(boolean isReady) {
                }
            });
            // Key events from the custom number pad are dispatched straight to the postal code
            // view, and its return value tells the pad whether the key was handled.
            numberPadKeyboard_.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return zipCodeView_.dispatchKeyEvent(event);
                }
            });
            // 郵便番号取得用のキーボード
            HikidashiOnCloseListener numberPadKeyboardListener = new HikidashiOnCloseListener() {
                @Override
                public void onClick(View v) {
                    zipCodeView_.setFocus(false);
                }

                @Override
                public void onHikidashiShow(View v) {
                    zipCodeView_.setFocus(true);
                    sexHikidashi_.close();
                    birthdayHikidashi_.close();
                }
            };
            numberPadKeyboardHikidashi_ = createHikidashi(zipCodeView_, numberKeyboardArea_, numberPadKeyboardListener);
        }
    }

    /**
     * setBackgroundDrawable is used below API 16 and setBackground from API 16; the lint
     * suppression covers the newer call. Each panel gets its own new drawable instance.
     */
    @SuppressLint("NewApi")
    protected void setBackGroundUserRegistrationInputPanel(View layout, int RId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            layout.findViewById(RId).setBackgroundDrawable(new UserRegistrationInputPanelBackgroundDrawable());
        } else {
            layout.findViewById(RId).setBackground(new UserRegistrationInputPanelBackgroundDrawable());
        }
    }

    /**
     * Removes the listeners this fragment set on its views before the view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        if (zipCodeView_ != null) {
            zipCodeView_.setPostalCodeInputListener(null);
        }
        if (numberPadKeyboard_ != null) {
            numberPadKeyboard_.setOnKeyListener(null);
        }
        skipButton_.setOnClickListener(null);
        submitButton_.setOnClickListener(null);
        updateButton_.setOnClickListener(null);

        // Requires the layout to contain tutorial_frame_main as a UQScrollView; the cast and call
        // run unconditionally.
        UQScrollView tutorialFrameMain = (UQScrollView) getView().findViewById(R.id.tutorial_frame_main);
        tutorialFrameMain.setScrollContainer(false);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The registration model calls showPopUp on this listener; onDestroy clears it again.
        UserRegistrationModel model = (UserRegistrationModel) ModelStore.get(ModelKey.USER_REGISTRATION);
        model.setShowPopUpListener(showPopUpListener_);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Calls start on all three drawers without null checks, so the layout must provide all
        // three input views.
        numberPadKeyboardHikidashi_.start();
        birthdayHikidashi_.start();
        sexHikidashi_.start();
    }

    /**
     * Fills empty fields from saved settings (update mode only), registers the observers, and in
     * update mode asks the server for user info, whose result arrives in onGetUserInfo.
     */
    @Override
    public void onResume() {
        Log.d("FRAGMENT", "UserRegistrationFragment#onResume()");
        super.onResume();

        // 初期値をセット
        resetContent();

        // 基礎データを読み込みに利用するリスナーを登録
        userInfoModel_.addObserver(getUserInfoObserver());
        // データの取得
        if (editType_ == USER_EDIT_TYPE_UPDATE) {
            userInfoModel_.asyncGetUserInfo();
        }

        // Every change to user settings re-applies the insert/update button layout through
        // configureInsertOrUpdate.
        userSettings_.addObserver(userSettingObserver_);
        // ボタンをセット
        configureInsertOrUpdate();
        // A request from before the pause may still be running, so the overlay follows the model's
        // busy flag.
        activityIndicatorOverlay_.setVisibility(userInfoModel_.isBusy() ? View.VISIBLE : View.GONE);

        // Unless opened from settings, both navigation buttons are removed, so the screen is left
        // through its own buttons and dialogs.
        if (transitionType_ != USER_EDIT_TRANSITION_FROM_SETTING) {
            getParentNavigationFragment().setNavigationLeftButton(UQNavigationFragment.NavigationButtonType.NavigationButtonTypeGone);
            getParentNavigationFragment().setNavigationRightButton(UQNavigationFragment.NavigationButtonType.NavigationButtonTypeGone);
        }
    }

    @Override
    public void onPause() {
        Log.d("FRAGMENT", "UserRegistrationFragment#onPause()");
        // 基礎データを読み込みに利用するリスナーを削除
        userInfoModel_.deleteObserver(getUserInfoObserver());
        userSettings_.deleteObserver(userSettingObserver_);
        super.onPause();
    }

    @Override
    public void onStop() {
        numberPadKeyboardHikidashi_.stop();
        birthdayHikidashi_.stop();
        sexHikidashi_.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ((UserRegistrationModel) ModelStore.get(ModelKey.USER_REGISTRATION)).setShowPopUpListener(null);
        super.onDestroy();
    }

    /**
     * Receives android.os.Message objects from userInfoModel_ and dispatches first on msg.what,
     * then on the type of msg.obj.
     */
    protected class UserInfoObserver implements Observer {

        public void onInsertUserInfo(final InsertUserInfo m) {
            // A result code of 1 counts as success and hands control to the registration model;
            // any other code shows the server message, if there is one, and re-enables submit.
            if (m.getResultCode() == 1) {
                UserRegistrationModel model = (UserRegistrationModel) ModelStore.get(ModelKey.USER_REGISTRATION);
                model.finishInsertUserInfo();

                AnalyticsManager.ALOG("/user/insert/", null);
            } else {
                if (m.getResultMessage() != null) {
                    StoryManager.getInstance().showToast(getActivity(), m.getResultMessage());
                }
                submitButton_.setEnabled(true);
            }
        }

        public void onUpdateUserInfo(final UpdateUserInfo m) {
            if (m.getResultCode() == 1) {
                // On success a non-cancelable dialog is shown; its OK button dismisses it and then
                // opens the app description and replaces the modal window with the settings
                // screen.
                final UQAlertDialogFragment dialogFragment = UQAlertDialogFragment.newInstance(FragmentFactory.getInstance(), null,
                        getString(ResourceConfig.user_registration_dialog_for_update));
                dialogFragment.setPositiveButtonClickListener(GlobalConfig.getStringOK(getActivity()), new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        dialogFragment.dismiss();
                        // The navigation is posted to the main looper, so it runs after this click
                        // handler and the dismiss have returned.
                        Handler handler = new Handler(getActivity().getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                openAppDescription();
                                StoryManager sm = StoryManager.getInstance();
                                UQFragment f = sm.queryUrl("uniqloapp://settings");
                                // The flag is put into the settings fragment's arguments before
                                // swapModalWindow shows it.
                                f.getArguments().putBoolean("transition_user_ragistration_update", true);
                                sm.swapModalWindow(f);

                                AnalyticsManager.ALOG("/user/update/", null);
                            }
                        });

                    }
                });
                dialogFragment.setCancelable(false);
                dialogFragmentHelper_.show(dialogFragment);

            } else {
                // On failure the server message is shown in a plain dialog and the update button
                // is enabled again for another try.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(m.getResultMessage());
                StoryManager.getInstance().openDialog(builder.create());
                updateButton_.setEnabled(true);
            }
        }

        public void onGetUserInfo(final GetUserInfo m) {
            if (m.getResultCode() == 1) {
                // Acts only when editType_ is 1 (insert); any exception from the coupon requests
                // is printed and swallowed, so it cannot break result handling.
                if (editType_ == 1) {
                    try {
                        CouponModel couponModel = (CouponModel) ModelManager.getInstance().get(ModelKey.COUPON);
                        couponModel.startRequest();
                        couponModel.asyncRequestUsedCoupon();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public void onMsgItem(Message msg) {
            if (msg.obj instanceof InsertUserInfo) {
                InsertUserInfo m = (InsertUserInfo) msg.obj;
                onInsertUserInfo(m);
            } else if (msg.obj instanceof UpdateUserInfo) {
                UpdateUserInfo m = (UpdateUserInfo) msg.obj;
                onUpdateUserInfo(m);
            } else if (msg.obj instanceof GetUserInfo) {
                GetUserInfo m = (GetUserInfo) msg.obj;
                onGetUserInfo(m);
            }

        }

        /**
         * Ignores the message content and always shows the network error text; showErrorMessage
         * also re-enables the button of the current mode.
         */
        public void onError(Message msg) {
            final String errorMessage = getString(ResourceConfig.error_network);
            showErrorMessage(errorMessage);

        }

        @Override
        public void update(Observable observable, Object data) {
            // data must be a Message with a non-null obj, because obj.toString() is logged before
            // the dispatch.
            Message msg = (Message) data;

            Log.d("FRAGMENT", "UserRegistrationFragment#update what=" + msg.what + " obj=" + msg.obj.toString());

            activityIndicatorOverlay_.setVisibility(userInfoModel_.isBusy() ? View.VISIBLE : View.GONE);
            // For msg_api_result, obj is cast to String and shown as a toast.
            if (msg.what == R.id.msg_api_result) {
                String s = (String) msg.obj;
                StoryManager.getInstance().showToast(getActivity(), s);
            } else if (msg.what == R.id.msg_error) {
                onError(msg);
            } else if (msg.what == R.id.msg_item) {
                onMsgItem(msg);
            }
        }
    }

    // 基礎データを読み込みに利用するリスナ
    private final Observer userInfoObserver_ = new UserInfoObserver();

    protected Observer getUserInfoObserver() {
        return userInfoObserver_;
    }

    // 基礎データを読み込みにより反映するリスナ
    protected Observer userSettingObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            configureInsertOrUpdate();
        }
    };

    protected class UserRegistrationOnClickListener implements View.OnClickListener {

        public UserRegistrationOnClickListener() {
        }

        @Override
        public void onClick(View v) {
            // スキップボタンを押した場合
            if (v.getId() == R.id.skip_button) {
                onSkipButtonOnclick(v);
                // 登録ボタンを押した場合
            } else if (v.getId() == R.id.submit_button) {
                onInsertButtonOnclick(v);
            } else if (v.getId() == R.id.update_button) {
                onUpdateButtonOnclick(v);
            }
        }

        /**
         * Asks for confirmation before skipping; OK dismisses and then posts onSkip to the main
         * looper, and cancel only dismisses.
         */
        protected void onSkipButtonOnclick(View v) {
            // モーダルウインドを表示させます。
            Context ctx = v.getContext();
            final UQAlertDialogFragment f = UQAlertDialogFragment.newInstance(FragmentFactory.getInstance(), null,
                    ctx.getString(ResourceConfig.user_registration_dialog_for_skip));
            f.setPositiveButtonClickListener(GlobalConfig.getStringOK(ctx), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    f.dismiss();
                    Handler handler = new Handler(getActivity().getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSkip();
                        }
                    });
                }
            });
            int dialogCancelId = ResourceConfig.user_registration_dialog_cancel;
            // A non-zero cancel resource id from ResourceConfig overrides the shared default
            // cancel label.
            f.setNegativeButtonClickListener((dialogCancelId != 0) ? ctx.getString(dialogCancelId) : GlobalConfig.getStringCancel(ctx),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            f.dismiss();
                        }
                    });
            dialogFragmentHelper_.show(f);
        }

        /**
         * Opens the app description (first time only), leaves the screen through closeView, then
         * logs the skip.
         */
        protected void onSkip() {
            openAppDescription();
            closeView();
            AnalyticsManager.ALOG("/user/skip/", null);
        }

        protected void onInsertButtonOnclick(View v) {
            // バリデーションの実施をおこないます。
            Bundle validationResult = new Bundle();
            // The button is disabled until the request is sent. On validation failure,
            // showErrorMessage enables it again. On success it stays disabled until the
            // server replies; a failure reply enables it again.
            submitButton_.setEnabled(false);
            if (validate(validationResult)) {
                // 問題ない場合ユーザー情報を保存
                String zipCode = zipCodeView_.getText().toString();
                // If no radio is checked, getSex receives -1 and throws IllegalArgumentException.
                int sex = getSex(sexRadios_.getCheckedRadioButtonId()).apiValue();
                // The picker month is zero-based, so 1 is added; the default picker date (1990, 0,
                // 1) is sent as "1990-01-01".
                String birthday = String.format(Locale.getDefault(), "%04d-%02d-%02d", birthdayPicker_.getYear(),
                        birthdayPicker_.getMonth() + 1, birthdayPicker_.getDayOfMonth());
                // ユーザデフォルト設定
                UserRegistrationModel model = (UserRegistrationModel) ModelStore.get(ModelKey.USER_REGISTRATION);
                // The registration model is told about the insert before the async request starts;
                // the result then arrives in onInsertUserInfo.
                model.insertUserInfo();

                userInfoModel_.asyncInsert(zipCode, sex, birthday);
                Log.d("UserRegist", "submit_button");
            } else {
                showErrorMessage(validationResult.getString("errorMessage"));
            }
        }

        /**
         * Update sends only the postal code; in update mode configureInsertOrUpdate disables the
         * sex and birthday fields.
         */
        protected void onUpdateButtonOnclick(View v) {
            // バリデーションの実施をおこないます。
            Bundle validationResult = new Bundle();
            updateButton_.setEnabled(false);
            if (validate(validationResult)) {
                // 問題ない場合ユーザー情報を保存
                String zipCode = zipCodeView_.getText().toString();
                userInfoModel_.asyncUpdate(zipCode);
                Log.d("UserRegist", "update_button");
            } else {
                showErrorMessage(validationResult.getString("errorMessage"));
            }
        }
    }

    // ボタンのクリック時に実行が必要になるリスナーを取得します。
    private final View.OnClickListener onclickListener_ = new UserRegistrationOnClickListener();

    protected View.OnClickListener getOnClickListener() {
        return onclickListener_;
    }

    /**
     * 保存時にエラーが発生した場合のメッセージを表示します。
     */
    protected void showErrorMessage(String errorMessage) {
        if (errorMessage != null) {
            AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
            ab.setMessage(errorMessage);
            ab.setPositiveButton(GlobalConfig.getStringOK(getActivity()), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // nothing at the moment
                }
            });
            AlertDialog d = ab.create();
            d.show();
        }

        if (editType_ == 1) {
            submitButton_.setEnabled(true);
        }
        if (editType_ == 2) {
            updateButton_.setEnabled(true);
        }
    }

    /**
     * 性別の選択変更時に表示を更新するリスナー
     */
    protected RadioGroup.OnCheckedChangeListener sexSelectionChangeListener_ = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            configureSexTextBox(group, checkedId);
        }
    };

    protected static final int USER_EDIT_TYPE_INSERT = 1;
    protected static final int USER_EDIT_TYPE_UPDATE = 2;

    /**
     * 引き出しのクローズ時に性別の表示を更新します。
     */
    protected void configureSexTextBox() {
        configureSexTextBox(sexRadios_, sexRadios_.getCheckedRadioButtonId());
    }

    /**
     * -1 is what RadioGroup reports when nothing is checked; returning here keeps getSex from
     * throwing.
     */
    protected void configureSexTextBox(RadioGroup group, int checkedId) {
        if (checkedId == -1) {
            return;
        }
        String sex = getSexText(getSex(checkedId));
        sexView_.setText(sex);
    }

    /**
     * Any Sex value other than MEN or WOMEN gives null, which setText shows as empty.
     */
    protected String getSexText(UserInfoModel.Sex sex) {
        String result;
        switch (sex) {
        case MEN:
            result = getString(ResourceConfig.user_registration_man);
            break;
        case WOMEN:
            result = getString(ResourceConfig.user_registration_woman);
            break;
        default:
            result = null;
        }

        return result;
    }

    /**
     * Maps the two radio ids to Sex values; any other id, including -1, throws
     * IllegalArgumentException.
     */
    protected static UserInfoModel.Sex getSex(int checkId) {
        UserInfoModel.Sex sex;

        if (checkId == R.id.sex_female) {
            sex = UserInfoModel.Sex.WOMEN;
        } else if (checkId == R.id.sex_male) {
            sex = UserInfoModel.Sex.MEN;
        } else {
            throw new IllegalArgumentException();
        }
        return sex;
    }

    /**
     * 生年月日の変更時に表示を更新するリスナー
     */
    protected DatePicker.OnDateChangedListener dateChangedListener_ = new DatePicker.OnDateChangedListener() {

        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            configureBirthdayTextBox(view, year, monthOfYear, dayOfMonth);
        }
    };

    protected void configureBirthdayTextBox() {
        configureBirthdayTextBox(birthdayPicker_, birthdayPicker_.getYear(), birthdayPicker_.getMonth(), birthdayPicker_.getDayOfMonth());
    }

    /**
     * Builds a yyyy-MM-dd string with the month shifted by one, parses it with DateFormatUtil, and
     * formats it with the display pattern from resources; (1990, 0, 1) is parsed from
     * "1990-01-01".
     */
    protected void configureBirthdayTextBox(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Context ctx = getActivity();
        Date date = DateFormatUtil.String2Date(ctx, String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
        birthdayView_.setText(DateFormatUtil.Date2String(ctx, date, ctx.getString(R.string.user_registration_birthday_date_format)));
    }

    /**
     * The dialog text depends on whether the my-store auto registration completed; OK opens the
     * app description, dismisses the dialog and closes the screen, and Back cannot cancel it.
     */
    private UserRegistrationModel.ShowPopUpListener showPopUpListener_ = new UserRegistrationModel.ShowPopUpListener() {
        @Override
        public void showPopUp(boolean myStoreAutoRegistrationCompleted) {
            String viewString = getString(ResourceConfig.user_registration_dialog_for_insert);
            if (myStoreAutoRegistrationCompleted) {
                viewString = getString(ResourceConfig.user_registration_dialog_for_insert_and_mystore_auto_registration);
            }

            final UQAlertDialogFragment dialogFragment = UQAlertDialogFragment.newInstance(FragmentFactory.getInstance(), null, viewString);
            dialogFragment.setPositiveButtonClickListener(GlobalConfig.getStringOK(getActivity()), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openAppDescription();
                    dialogFragment.dismiss();
                    closeView();
                }
            });
            dialogFragment.setCancelable(false);
            dialogFragmentHelper_.show(dialogFragment);
        }
    };

    protected void jumpToSanjikuScreen() {
        StoryManager.getInstance().replaceSanjikuFragment();
    }

    /**
     * Opened from settings, this child is popped; otherwise it pops only if the story is already
     * COMPLETE, and if not, marks it COMPLETE and replaces the screen with the Sanjiku fragment.
     */
    protected void closeView() {
        if (transitionType_ == USER_EDIT_TRANSITION_FROM_SETTING) {
            getParentNavigationFragment().popChildFragmentView();
        } else {
            // 3条件のストーリーの状態が、COMPLETEでない場合に、3条件に遷移してストーリーを終了させる対策。
            if (StoryManager.getInstance().getSequenceState() == FutureStory.SequenceState.COMPLETE) {
                getParentNavigationFragment().popFragmentView();
            } else {
                // COMPLETEにする
                StoryManager.getInstance().setSequenceState(FutureStory.SequenceState.COMPLETE);
                // 3条件のストーリーを終わらせて、トップのモーダルウィンドウに戻る
                jumpToSanjikuScreen();
            }
        }
    }

    /**
     * アプリ説明画面を開きます。
     */
    protected void openAppDescription() {
        // The shown flag is set and committed before the start result is checked, so a missing
        // result or an empty URL or title still stops any later attempt.
        if (!userSettings_.isAppDescription()) {
            UserSettingsModel.Editor editer = userSettings_.edit();
            userSettings_.setAppDescription(true, editer);
            editer.commit();

            StartModel m = (StartModel) ModelManager.getInstance().get(ModelKey.START);
            Start result = m.getResult();
            if (result != null) {
                String url = result.getAppDescriptionUrl();
                String title = result.getAppDescriptionTitle();
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
                    return;
                }
                // The title is appended as an &title= parameter; url "x?a=1" with title "T"
                // becomes "x?a=1&title=T".
                url = url + "&title=" + title;
                StoryManager.getInstance().openModalWindow(url);
            }
        }
    }

    /**
     * データのリセット時に表示用の領域に初期値を設定します。
     */
    protected void resetContent() {
        // Runs only in update mode and fills only empty fields, so values already on screen
        // survive a pause and resume; sex is restored only when the stored value is above 0.
        if (editType_ == USER_EDIT_TYPE_UPDATE) {
            if (sexView_ != null) {
                if (sexView_.getText().length() == 0 && userSettings_.getSex() > 0) {
                    UserInfoModel.Sex sex = UserInfoModel.Sex.fromApiValue(userSettings_.getSex());
                    String sexString = getSexText(sex);
                    sexView_.setText(sexString);
                }
            }

            if (birthdayView_ != null) {
                if (birthdayView_.getText().length() == 0 && userSettings_.getBirthday() != null && userSettings_.getBirthday().length() > 0) {
                    Date date = DateFormatUtil.String2Date(getActivity(), userSettings_.getBirthday());
                    Context ctx = getActivity();
                    birthdayView_.setText(DateFormatUtil.Date2String(ctx, date, ctx.getString(R.string.user_registration_birthday_date_format)));
                }
            }

            if (zipCodeView_ != null) {
                if (zipCodeView_.getText().length() == 0 && userSettings_.getZipCode() != null && userSettings_.getZipCode().length() > 0) {
                    zipCodeView_.setText(userSettings_.getZipCode());
                }
            }
        }
    }

    /**
     * 登録・更新に応じて入力欄とボタンの表示を切り替えます。
     */
    protected void configureInsertOrUpdate() {
        if (editType_ == USER_EDIT_TYPE_INSERT) {
            if (sexView_ != null) {
                sexView_.setEnabled(true);
            }
            if (birthdayView_ != null) {
                birthdayView_.setEnabled(true);
            }
            updateButton_.setVisibility(View.GONE);
            submitButton_.setVisibility(View.VISIBLE);
            skipButton_.setVisibility(View.VISIBLE);
        }
        if (editType_ == USER_EDIT_TYPE_UPDATE) {
            if (sexView_ != null) {
                sexView_.setEnabled(false);
            }
            if (birthdayView_ != null) {
                birthdayView_.setEnabled(false);
            }
            updateButton_.setVisibility(View.VISIBLE);
            submitButton_.setVisibility(View.GONE);
            skipButton_.setVisibility(View.GONE);
        }
        getView().requestLayout();
    }

    /**
     * Checks the displayed texts, not the picker values; callers read a failure message from
     * result under the key errorMessage.
     */
    protected boolean validate(Bundle result) {
        String zipCode = zipCodeView_.getText().toString();
        String sex = sexView_.getText().toString();
        String birthDay = birthdayView_.getText().toString();
        return UserRegistrationModule.userRegistrationFormValidator.validate(getActivity(), result, zipCode, sex, birthDay);
    }

    /**
     * After a drawer hides, focus moves to whichever action button is visible; if both were
     * visible, update would take it last.
     */
    private void clearFocusInternal(View v) {
        v.clearFocus();
        if (submitButton_ != null && submitButton_.getVisibility() != View.GONE) {
            submitButton_.requestFocus();
        }
        if (updateButton_ != null && updateButton_.getVisibility() != View.GONE) {
            updateButton_.requestFocus();
        }
    }

    /**
     * Creates the drawer for an input view; it is kept as a separate protected method so a
     * subclass can supply another drawer.
     */
    protected Hikidashi createHikidashi(View target, View inputArea, HikidashiOnCloseListener listener) {
        return new Hikidashi(target, inputArea, listener);
    }

    /**
     * Drawer that slides an input area up from below its target view. It passes itself to
     * HikidashiFsm as the HikidashiFsmAction, sends it open, close, start, stop and
     * animation-complete events, and the FSM calls back show, hide, the two animation starters and
     * setOpen.
     */
    protected class Hikidashi implements View.OnFocusChangeListener, View.OnClickListener, HikidashiFsmAction {

        private View target_;
        private View inputArea_;
        /**
         * Slide distance in pixels; it stays 0 until the first click or focus change copies in the
         * input area's measured height.
         */
        private float height_ = 0;
        private final HikidashiFsm fsm_;

        private HikidashiOnCloseListener listener_;

        public Hikidashi(View target, View inputArea, HikidashiOnCloseListener listener) {
            super();
            // Both views are required; a null one throws NullPointerException before any listener
            // is set.
            if (target == null) {
                throw new NullPointerException("target is null");
            }
            if (inputArea == null) {
                throw new NullPointerException("inputArea is null");
            }
            fsm_ = new HikidashiFsm(this);

            target_ = target;
            inputArea_ = inputArea;
            target.setOnClickListener(this);

            // The done button is optional; without it the drawer can still be closed through
            // close() from another drawer's listener.
            View doneButton = inputArea.findViewById(R.id.done_button);
            if (doneButton != null) {
                doneButton.setOnClickListener(this);
            }

            listener_ = listener;

            fsm_.enterStartState();
            fsm_.setDebugFlag(false);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The height is measured at event time, so the animation distance matches the panel's
            // current size.
            float height = inputArea_.getMeasuredHeight();
            setHeight(height);
            if (hasFocus) {
                open();
            } else {
                close();
            }
        }

        // タッチを許容した場合のタッチ処理
        @Override
        public void onClick(View v) {
            float height = inputArea_.getMeasuredHeight();
            setHeight(height);
            // 完了ボタンの場合はクローズ処理を実施します。
            if (v.getId() == R.id.done_button) {
                close();
                if (listener_ != null) {
                    listener_.onClick(v);
                }
            } else {
                // 入力欄がタッチされた場合は引き出しを開く
                if (v.getId() == target_.getId()) {
                    open();
                }
            }
        }

        private void open() {
            fsm_.open();
        }

        public void close() {
            fsm_.close();
        }

        public void start() {
            fsm_.start();
        }

        // 単一入力系の終了処理
        public void stop() {
            fsm_.stop();
        }

        @Override
        public void show() {
            inputArea_.setVisibility(View.VISIBLE);
        }

        /**
         * Besides hiding the area, it drops any pending animation and moves focus off the target
         * to an action button.
         */
        @Override
        public void hide() {
            inputArea_.setVisibility(View.GONE);
            inputArea_.clearAnimation();

            clearFocusInternal(target_);
        }

        @Override
        public void startOpenAnimation() {
            // Slides from height_ below its place up to 0 over 300 ms; on completion the FSM is
            // notified before the listener closes the other drawers.
            ObjectAnimator ani = ObjectAnimator.ofFloat(inputArea_, "translationY", getHeight(), 0);
            ani.setDuration(300);
            ani.setInterpolator(interpolator_);
            ani.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationComplete(Animator animation) {
                    super.onAnimationComplete(animation);
                    fsm_.notifyAnimationComplete();
                    if (listener_ != null) {
                        listener_.onHikidashiShow(null);
                    }
                }
            });
            ani.start();
        }

        @Override
        public void startCloseAnimation() {
            // Slides from 0 down by height_ over 400 ms and only notifies the FSM when done.
            ObjectAnimator ani = ObjectAnimator.ofFloat(inputArea_, "translationY", 0, getHeight());
            ani.setDuration(400);
            ani.setInterpolator(interpolator_);
            ani.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationComplete(Animator animation) {
                    super.onAnimationComplete(animation);
                    fsm_.notifyAnimationComplete();
                }
            });
            ani.start();
        }

        public float getHeight() {
            return height_;
        }

        public void setHeight(float height) {
            this.height_ = height;
        }

        @Override
        public void setOpen(boolean b) {
            // nothing at the moment
        }
    };

    /**
     * One static interpolator shared by the open and close animations of every drawer.
     */
    private final static Interpolator interpolator_ = new AccelerateDecelerateInterpolator();
}
