package app.devicesettings

class SettingsFetchFunction(val repository: SettingsRepositoryImpl<*, *>) : (String) -> Any? {
    override fun invoke(it: String): Any? {
        // The incoming login hash is ignored; only its arrival matters, as the trigger for the
        // consent request.
        return repository.api.loadConsents()
    }
}
