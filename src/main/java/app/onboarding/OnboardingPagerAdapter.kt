/*
 * Pager adapter that creates a new onboarding fragment for each requested position and passes the
 * position as an argument.
 */
package app.onboarding

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.lang.ref.WeakReference

class OnboardingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = SparseArray<WeakReference<OnboardingFragment>>()

    override fun getItem(position: Int): Fragment {
        val fragment = OnboardingFragment()
        val bundle = Bundle().apply {
            putInt("position", position)
        }
        fragment.arguments = bundle
        // Entries are never removed, so only the first fragment this adapter ever creates is
        // marked to animate on resume.
        if (fragments.size() == 0) {
            fragment.shouldPlayAnimation = true
        }
        fragments.put(position, WeakReference(fragment))
        return fragment
    }

    override fun getCount(): Int = OnboardingPage.allOnboardings.size
}
