// Stand-in for fragnav's FragNavSwitchController (com.ncapdevi.fragnav; no registry serves it): the app's own tab switch, called when back returns to an earlier tab.
package com.ncapdevi.fragnav

interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}
