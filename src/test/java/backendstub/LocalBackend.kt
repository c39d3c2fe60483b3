package backendstub

/** The backend stand-in on a free local port for one test class, with the app's "backend.url" setting pointed at it. */
object LocalBackend {
    private var server: BackendServer? = null

    val url: String get() = server!!.baseUrl()

    fun start() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", url)
    }

    fun stop() {
        System.clearProperty("backend.url")
        server?.stop()
        server = null
    }
}
