/*
 * Test Application that loads the native core library when it is created.
 */
package com.dorritor.ja.catalogue.tests;

import android.app.Application;

public class UnitTestingApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("uniqlo-core-jp-v40");
	}

}
