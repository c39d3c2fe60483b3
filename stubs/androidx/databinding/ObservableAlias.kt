// Stands for androidx.databinding.Observable (the interface every observable field implements) under its obfuscated name k_2.
package androidx.databinding

typealias k_2 = Observable
