package com.dorritor.ja.catalogue.ext

import app.message.HomeTab

/** The index of the tab's page in the message box's tab row (the tabs stand in declaration order). */
val HomeTab.position: Int
    get() = ordinal
