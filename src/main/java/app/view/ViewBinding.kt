package app.view

/** AndroidX's ViewBinding (androidx.viewbinding) under the name the query relaxation rows bind. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
