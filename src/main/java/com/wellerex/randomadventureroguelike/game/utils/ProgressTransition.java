package com.wellerex.randomadventureroguelike.game.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Transition for TransitionManager.beginDelayedTransition that animates the progress of every
 * ProgressBar in the scene from its old to its new value, so bars slide instead of jumping. Other
 * views are left alone.
 */
public class ProgressTransition extends Transition {

    /**
     * Prefixed with the class name so the key can not clash with keys other transitions put in the
     * same values map.
     */
    private static final String PROPNAME_PROGRESS = "ProgressTransition:progress";

    public ProgressTransition() {
        super();
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        // Other views get no entry, so createAnimator returns null for them.
        if (transitionValues.view instanceof ProgressBar) {
            ProgressBar progressBar = (ProgressBar) transitionValues.view;
            // Stored boxed as Integer. createAnimator casts the value back to Integer, so both
            // sides must keep that type.
            transitionValues.values.put(PROPNAME_PROGRESS, progressBar.getProgress());
        }
    }

    /**
     * Returns null, meaning no animation, when the view is not a ProgressBar, a value is missing or
     * the progress did not change.
     */
    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // startValues is null for a view that appears and endValues is null for one that
        // disappears. Neither case is animated.
        if (startValues == null || endValues == null || !(endValues.view instanceof ProgressBar)) {
            return null;
        }
        Integer start = (Integer) startValues.values.get(PROPNAME_PROGRESS);
        Integer end = (Integer) endValues.values.get(PROPNAME_PROGRESS);
        if (start == null || end == null || start.equals(end)) {
            return null;
        }
        ProgressBar progressBar = (ProgressBar) endValues.view;
        // The bar already shows the end value; going back to the start avoids a one-frame jump.
        progressBar.setProgress(start);
        // The "progress" property is reached through setProgress(int). The duration comes from
        // this transition's settings.
        return ObjectAnimator.ofInt(progressBar, "progress", start, end);
    }
}
