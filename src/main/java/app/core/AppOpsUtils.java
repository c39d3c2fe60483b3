/*
 * Static wrappers that pass each call unchanged to Context.getSystemService or to AppOpsManager,
 * so callers reach these platform methods through one class.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsUtils {
	public static <T> T getSystemService(Context context, Class<T> serviceClass) {
		return context.getSystemService(serviceClass);
	}

	public static int noteProxyOp(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
		return appOpsManager.noteProxyOp(op, proxiedPackageName);
	}

	/**
	 * Unlike noteProxyOp, the platform's NoThrow variant returns an error mode instead of throwing
	 * SecurityException when the op is denied.
	 */
	public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
		return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
	}

	public static String permissionToOp(String permission) {
		return AppOpsManager.permissionToOp(permission);
	}
}
