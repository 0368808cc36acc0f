package com.lanmenix.cleanoppromobilead.free;

import android.view.animation.Animation;

/**
 * Listens to the bottom title's fade on the start screen. The fade needs no follow-up, so each
 * callback is empty.
 */
class TitleAnimationListener implements Animation.AnimationListener {
    final ProMobileStartUpActivity activity;

    TitleAnimationListener(ProMobileStartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
