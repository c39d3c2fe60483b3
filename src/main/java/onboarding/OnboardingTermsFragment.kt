package onboarding

import androidx.fragment.app.Fragment
import app.injection.Injectable

/**
 * The onboarding terms page, as the onboarding screen's injector map names it; it takes no
 * injected members.
 */
class OnboardingTermsFragment : Fragment(), Injectable
