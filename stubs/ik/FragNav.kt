// fragnav's FragNavController (com.ncapdevi.fragnav, see stubs/com/ncapdevi/fragnav) under the obfuscated head ik.
package ik

typealias FragNavController = com.ncapdevi.fragnav.FragNavController
