package com.galreren.scilla.clo_android.utility;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ViewAnimator;

/**
 * Card flip for a ViewAnimator: the shown side folds to its edge, then the next side unfolds.
 */
public class AnimationFactory {

    private static final int HALF_FLIP_DURATION = 200;

    /**
     * LEFT_RIGHT folds the shown side towards the right edge and unfolds the next one from the
     * left edge.
     */
    public enum FlipDirection {
        LEFT_RIGHT(1f, 0f);

        private final float outPivot;
        private final float inPivot;

        FlipDirection(float outPivot, float inPivot) {
            this.outPivot = outPivot;
            this.inPivot = inPivot;
        }
    }

    public static void flipTransition(ViewAnimator viewAnimator, FlipDirection direction) {
        Animation outAnimation = new ScaleAnimation(1f, 0f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, direction.outPivot, Animation.RELATIVE_TO_SELF, 0.5f);
        outAnimation.setDuration(HALF_FLIP_DURATION);
        Animation inAnimation = new ScaleAnimation(0f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, direction.inPivot, Animation.RELATIVE_TO_SELF, 0.5f);
        inAnimation.setDuration(HALF_FLIP_DURATION);
        inAnimation.setStartOffset(HALF_FLIP_DURATION);
        viewAnimator.setOutAnimation(outAnimation);
        viewAnimator.setInAnimation(inAnimation);
        viewAnimator.showNext();
    }
}
