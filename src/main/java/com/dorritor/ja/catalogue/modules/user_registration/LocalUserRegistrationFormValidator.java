/*
 * Checks the zip code, sex and birthday of a registration form in a fixed order and reports only
 * the first failure. The message goes back through the shared Bundle: a localized text is stored
 * under "errorMessage" on failure, and that key is removed on success. Callers read both the
 * boolean and the bundle.
 */
package com.dorritor.ja.catalogue.modules.user_registration;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.dorritor.global.modules.user_registration.UserRegistrationFormValidator;
import com.dorritor.ja.catalogue.R;

public class LocalUserRegistrationFormValidator implements UserRegistrationFormValidator {

	@Override
	public boolean validate(Context context, Bundle params, String zipCode, String sex, String birthDay) {

		String errorMessage = null;
		Resources resources = context.getResources();

		// Inputs must be non-null because length() is called on each one. A required field counts
		// as missing when it is the empty string. The length check runs first, so "123" gets the
		// length message and never reaches the content check.
		if (zipCode.length() != 7) {
			errorMessage = resources.getString(R.string.user_registration_error_postal_code_validation_length);
		} else if ("0000000".equals(zipCode) || "9999999".equals(zipCode)) {
			errorMessage = resources.getString(R.string.user_registration_error_postal_code_validation_content);
		} else if (sex.length() == 0) {
			errorMessage = resources.getString(R.string.user_registration_error_postal_code_validation_sex);
		} else if (birthDay.length() == 0) {
			errorMessage = resources.getString(R.string.user_registration_error_postal_code_validation_birthday);
		}

		boolean result;

		// Removing the key on success clears a message left in the reused bundle by an earlier
		// failed call.
		if (errorMessage == null) {
			params.remove("errorMessage");
			result = true;
		} else {
			params.putString("errorMessage", errorMessage);
			result = false;
		}

		return result;
	}

}
