// Stands in for Play in-app update's AppUpdateManager under its obfuscated name: the project's own copy of that
// interface (app.consent2.AppUpdateManager), which the DI root hands to FlexibleUpdateViewModel.
package me

typealias b_2 = app.consent2.AppUpdateManager
