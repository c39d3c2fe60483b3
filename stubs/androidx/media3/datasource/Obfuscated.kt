// AndroidX Media3's DataSource.Factory (androidx.media3.datasource) under the obfuscated name a_2.a_3, whose a()
// builds the source; createDataSource hands on to it.
package androidx.media3.datasource

/** DataSource (only its nested factory is named here). */
class a_2 private constructor() {

    /** DataSource.Factory */
    interface a_3 : DataSource.Factory {
        /** createDataSource */
        fun a(): DataSource

        override fun createDataSource(): DataSource = a()
    }
}
