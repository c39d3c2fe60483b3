package account.settings

class SettingGroup(
    val primary: List<AccountSetting>,
    val secondary: List<AccountSetting>
) {
    /**
     * Builds primary + secondary at construction; the result is not kept.
     */
    init {
        primary + secondary
    }
}
