/*
 * Wires up the start-up dialog feature when the module loads. It creates one model and registers
 * it under START_UP_DIALOG, the key the dialog's button handler uses to look it up. It builds one
 * controller from that model and the user preferences, then registers a plugin creator. Each
 * MainActivityBase the creator receives gets a new plugin that shares that single controller, and
 * the creator returns null for any other activity.
 */
package com.dorritor.global.modules.start_up_dialog;

import android.app.Activity;

import com.dorritor.global.MainActivityBase;
import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;

/**
 * アプリ起動時のダイアログ表示モジュール
 */
public class StartUpDialogModule extends SimpleModule {

    private final ModelManager modelManager_;

    public StartUpDialogModule( ModelManager modelManager ) {
        modelManager_ = modelManager;
    }

    @Override
    public void onLoadModule( ModuleManager moduleManager ) {

        final StartUpDialogModel dialogModel = new StartUpDialogModel();
        modelManager_.register( ModelKey.START_UP_DIALOG, dialogModel );

        final StartUpDialogController controller = new StartUpDialogController( dialogModel, modelManager_.getUserPreferences() );

        ActivityPluginFactory.getInstance().registerCreator( new ActivityPluginFactory.Creator() {
            @Override
            public ActivityPlugin create( Activity activity ) {
                return activity instanceof MainActivityBase ? new StartUpDialogActivityPlugIn( controller, (MainActivityBase) activity ) : null;
            }
        } );
    }
}
