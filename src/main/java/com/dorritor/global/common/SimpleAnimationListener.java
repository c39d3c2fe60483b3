/*
 * Adapter for animator callbacks: start and repeat are ignored, while both end and cancel route to
 * onAnimationComplete, so a subclass can override that one method to handle any finish.
 */
package com.dorritor.global.common;

import com.nineoldandroids.animation.Animator;

public class SimpleAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        onAnimationComplete(animation);
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        onAnimationComplete(animation);
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }

    public void onAnimationComplete(final Animator animation) {
    }
}
