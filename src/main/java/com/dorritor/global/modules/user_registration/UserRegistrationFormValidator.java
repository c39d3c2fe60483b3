/*
 * Declares form validation for user registration: validate takes a context, a Bundle, and the
 * postcode, address and town, and returns a boolean.
 */
package com.dorritor.global.modules.user_registration;

import android.content.Context;
import android.os.Bundle;

/**
 * ユーザ登録画面のフォームバリデータ定義
 */
public interface UserRegistrationFormValidator {
	
	public static final String ERROR_MESSAGE_KEY = "errorMessage";
	
	public boolean validate(Context context, Bundle args, String postcode, String address, String town);

}
