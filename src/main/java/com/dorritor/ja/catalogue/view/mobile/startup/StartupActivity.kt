/*
 * Shows a splash animation on launch, then passes the launching intent to the injected navigator
 * and finishes itself. If the injected flag configuration is a SplashSkippingFlags, it sets no
 * layout and navigates immediately. The injected fields must be set before onCreate reads them.
 */
package com.dorritor.ja.catalogue.view.mobile.startup

import android.animation.Animator
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dorritor.ja.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.binding.Destination as ActivityStartupBinding
import javax.inject.Inject
import app.settings.FeatureFlagsConfiguration
import rl.SplashSkippingFlags
import app.navigation.Navigator
import dagger.android.HasAndroidInjector

class StartupActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var featureFlagsConfiguration: FeatureFlagsConfiguration

    /**
     * Only initialised in the animation branch, so reading it after the skip path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityStartupBinding

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Some configurations skip the splash animation entirely
        if (featureFlagsConfiguration is SplashSkippingFlags) {
            navigateNext()
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_startup)
            binding.splashAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) = Unit

                override fun onAnimationEnd(animation: Animator?) {
                    // Detaching first means a later end event cannot call navigateNext and finish
                    // a second time.
                    binding.splashAnimation.removeAllAnimatorListeners()
                    navigateNext()
                }

                override fun onAnimationCancel(animation: Animator?) = Unit

                override fun onAnimationStart(animation: Animator?) = Unit
            })
        }
    }

    /**
     * Forwards this activity's own intent so the navigator can use its extras. Finishing keeps the
     * splash screen out of the back stack.
     */
    fun navigateNext() {
        navigator.navigate(intent = intent)
        finish()
    }

}
