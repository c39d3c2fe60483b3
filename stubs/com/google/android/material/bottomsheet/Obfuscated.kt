// Material's BottomSheetDialogFragment (com.google.android.material.bottomsheet) under its obfuscated name.
package com.google.android.material.bottomsheet

typealias c_2 = BottomSheetDialogFragment
