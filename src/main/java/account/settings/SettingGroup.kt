package account.settings

import hs.s

class SettingGroup(
    val primary: List<AccountSetting>,
    val secondary: List<AccountSetting>
) {
    /**
     * Runs s.f2 on both lists at construction, secondary passed before primary.
     */
    init {
        s.f2(secondary, primary)
    }
}
