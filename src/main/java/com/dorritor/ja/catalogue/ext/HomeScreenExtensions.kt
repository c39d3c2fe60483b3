package com.dorritor.ja.catalogue.ext

import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The activity this fragment is attached to, as the AppCompatActivity every screen runs in. */
fun Fragment.appCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

/** [appCompatActivity] as the screens that read it as a property name it. */
val Fragment.appCompatActivity: AppCompatActivity
    get() = appCompatActivity()

/** The order-and-pick sheet's arguments the intent carries, or null. */
fun bopBottomSheetArgs(intent: Intent): Parcelable? = intent.getBottomSheetExtra()
