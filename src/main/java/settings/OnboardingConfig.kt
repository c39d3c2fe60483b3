package settings

/**
 * The start-up settings that the onboarding applies when its services are initialised: the member id
 * that analytics reports the user under (empty for a guest).
 */
open class OnboardingConfig(val memberId: String)

/** The config of a first run, when no member is stored. */
object DefaultConfig : OnboardingConfig("")
