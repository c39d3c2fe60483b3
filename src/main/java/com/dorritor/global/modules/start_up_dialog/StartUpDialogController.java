/*
 * Shows a message dialog when the app starts. onStart remembers the activity weakly, subscribes to
 * the model and fires its request. When the model announces a new result, the message ID is
 * compared with the last ID saved in user settings. A non-cancelable alert opens unless that ID
 * was already saved or the message is empty. The ID is saved only when the dialog's button is
 * pressed, so a message that was never acknowledged can be shown again on a later start.
 */
package com.dorritor.global.modules.start_up_dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.MainActivityBase;
import com.dorritor.global.R;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.story.StoryManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;

/**
 * Controller クラス
 */
public class StartUpDialogController {

    // ---- 定数 ----
    private static final String TAG_DIALOG_FRAGMENT_START_UP_DIALOG = "TAG_DIALOG_FRAGMENT_START_UP_DIALOG";

    // ---- インスタンス変数 ----
    private final StartUpDialogModel dialogModel_;
    /**
     * Holds the ID of the last acknowledged message.
     */
    private final UserSettingsModel settings_;

    /**
     * Weak, so this controller, which every plugin from the module shares, does not keep a
     * finished activity reachable.
     */
    private WeakReference<MainActivityBase> activityRef_;

    /**
     * コンストラクタ
     * @param dialogModel
     * @param settings
     */
    public StartUpDialogController( StartUpDialogModel dialogModel, UserSettingsModel settings ) {
        dialogModel_ = dialogModel;
        settings_ = settings;
    }

    public void onStart( MainActivityBase activityBase ) {

        // Replaced on every start, so the dialog opens only for the most recently started
        // activity.
        activityRef_ = new WeakReference<>( activityBase );

        // java.util.Observable does not add the same observer twice, so repeated starts do not
        // cause duplicate checks.
        dialogModel_.addObserver( observer_ );

        // APIリクエストを飛ばす
        try {
            // A failure is only printed and no dialog follows.
            dialogModel_.startRequest();
        } catch ( IOException e ) {
            e.printStackTrace();
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
    }

    public void onStop() {
        // After removal, results from the model no longer reach checkMessageId.
        dialogModel_.deleteObserver( observer_ );
    }

    Observer observer_ = new Observer() {
        @Override
        public void update( Observable observable, Object o ) {
            // The model sends an android Message whose what field names the changed item, and only
            // msg_item triggers the check.
            Message msg = (Message) o;
            if ( msg.what == R.id.msg_item ) {
                checkMessageId();
            }
        }
    };

    /**
     * アプリ起動時ダイアログ表示したかどうか
     */
    private void checkMessageId() {

        // IDs are compared as strings, the same form that the click listener stores through
        // String.valueOf.
        String messageId = String.valueOf( dialogModel_.getResult().getMessageId() );

        String lastMessageId = settings_.getStartUpMessageId();

        // For example, a saved "41" and a result ID of 42 differ, so the message is shown; a
        // missing saved value also counts as different.
        if ( lastMessageId == null || !TextUtils.equals( lastMessageId, messageId ) ) {  // IDが以前起動時の値と違うか保存されていない場合

            String message = dialogModel_.getResult().getMessage();
            if ( !TextUtils.isEmpty( message ) ) {  // messageが返ってきた場合
                showDialog( message );
            }
        }
    }

    /**
     * ダイアログ表示
     * @param message
     */
    private void showDialog( @NonNull String message ) {

        // If the activity has already been collected, nothing is shown.
        MainActivityBase activity = activityRef_.get();
        if ( activity != null ) {
            AlertDialogFragment prev = (AlertDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag( TAG_DIALOG_FRAGMENT_START_UP_DIALOG );
            // The tag lookup stops a second dialog from stacking on one that is already attached.
            if ( prev == null ) {
                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance( message );
                StoryManager.getInstance().openDialogFragment( dialogFragment, TAG_DIALOG_FRAGMENT_START_UP_DIALOG );
            }
        }
    }


    /**
     * AlertDialog表示Fragment
     */
    public static class AlertDialogFragment extends DialogFragment {

        private static final String BUNDLE_KEY_DIALOG_MESSAGE = "BUNDLE_KEY_DIALOG_MESSAGE";

        public static AlertDialogFragment newInstance( String message ) {
            Bundle bundle = new Bundle();
            bundle.putString( BUNDLE_KEY_DIALOG_MESSAGE, message );
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments( bundle );
            // The dialog is not cancelable, so the button, which records the ID, is the only way
            // to close it.
            fragment.setCancelable( false );
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog( Bundle savedInstanceState ) {

            String message = getArguments().getString( BUNDLE_KEY_DIALOG_MESSAGE );

            AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
            builder.setMessage( message );

            // Pressing this button dismisses the dialog and runs clickListener_.
            builder.setNegativeButton( GlobalConfig.getStringOK( getActivity() ), clickListener_ );

            builder.create();
            Dialog dlg = builder.create();

            dlg.setCancelable( false );
            return dlg;
        }

        DialogInterface.OnClickListener clickListener_ = new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialogInterface, int i ) {

                // This static fragment holds no controller reference, so it fetches the model by
                // its registered key.
                StartUpDialogModel dialogModel = (StartUpDialogModel) ModelStore.get( ModelKey.START_UP_DIALOG );
                if ( dialogModel.getResult() == null ) {
                    return;
                }

                // The ID saved here is the one checkMessageId later reads through
                // getStartUpMessageId.
                UserSettingsModel settingsModel = dialogModel.getManager().getUserPreferences();

                // UserPreferencesにmessageId保存
                UserSettingsModel.Editor editor = settingsModel.edit();
                settingsModel.setStartUpMessageId( String.valueOf( dialogModel.getResult().getMessageId() ), editor );
                // After the commit, the same message ID is no longer treated as new.
                editor.commit();
            }
        };
    }
}
