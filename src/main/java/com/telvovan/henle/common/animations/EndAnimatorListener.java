/*
 * Animator listener that sends both end and cancel to one onEnd hook and ignores start and repeat;
 * a cancelled animation reports both, so onEnd may run twice.
 */
package com.telvovan.henle.common.animations;

import android.animation.Animator;

abstract public class EndAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        onEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    protected abstract void onEnd(Animator animation);
}
