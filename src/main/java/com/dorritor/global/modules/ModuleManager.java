/*
 * Holds one process-wide list of modules in load order and passes lifecycle events on to them.
 * newInstance creates the instance once and returns that same instance on every later call,
 * ignoring any later context, while getInstance returns null until newInstance has run. Intents
 * and push extras go to modules in load order and stop at the first one that returns true;
 * onCreate reaches every module, and the post-load hook reaches every SimpleModule.
 */
package com.dorritor.global.modules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;

public class ModuleManager {
    private static ModuleManager inst_ = null;
    private final ArrayList<Module> table_ = new ArrayList<Module>();
    private final Context applicationContext_;

    private ModuleManager(Context applicationContext){
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not retained by the long-lived instance.
        applicationContext_ = applicationContext.getApplicationContext();
   }

    public static ModuleManager newInstance(Context applicationContext){
        if(inst_ != null){
            return inst_;
        }else {
            inst_ = new ModuleManager(applicationContext);
            return inst_;
        }
    }

    public static ModuleManager getInstance(){
        return inst_;
    }
    
    public void loadModule(Module module){
        table_.add(module);
        // The module is added before onLoadModule so it is already in the table while its own load
        // callback runs.
        module.onLoadModule(this);
    }
    
    public void dispatchOnPostLoadModule() {
    	 for(Module m : table_){
    		 // Only SimpleModule subclasses get the post-load hook; plain Module implementations
    		 // such as BalaamModule are skipped.
    		 if(m instanceof SimpleModule){
    			 ((SimpleModule) m).onPostLoadModule();
    		 }
         }
    }
    
    public boolean dispatchOnNewIntent(Intent intent){
    	 for(Module m : table_){
             if(m.onNewIntent(intent))
                 return true;
         }
    	 return false;
    }

    public void dispatchOnPushNotificationReceived(Bundle extras){
    	 for(Module m : table_){
             if(m.onPushNotificationReceived(extras))
                 return;
         }
    }
    
    public void dispatchOnCreate(Bundle savedInstanceState){
    	 for(Module m : table_){
             m.onCreate(savedInstanceState);
         }
    }

    public Looper getMainLooper(){
        return applicationContext_.getMainLooper();
    }

    public Context getApplicationContext(){
        return applicationContext_;
    }
}
