// fragnav's tab history (com.ncapdevi.fragnav.tabhistory, see stubs/com/ncapdevi/fragnav) under the renamed package fragnav.tabhistory.
package fragnav.tabhistory

typealias UniqueTabHistoryStrategy = com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
