// fragnav (com.ncapdevi.fragnav, see stubs/com/ncapdevi/fragnav) under the renamed package fragnav.
package fragnav

typealias FragNavController = com.ncapdevi.fragnav.FragNavController
typealias FragNavTransactionOptions = com.ncapdevi.fragnav.FragNavTransactionOptions
typealias FragNavSwitchController = com.ncapdevi.fragnav.FragNavSwitchController
