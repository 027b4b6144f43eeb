/*
 * Animator listener that makes a given view invisible once its animation ends, and ignores the
 * other animation events.
 */
package app.callbacks;

import android.animation.Animator;
import android.view.View;

/** Hides the view when the animation ends */
public final class HideOnEndListener implements Animator.AnimatorListener {
    public HideOnEndListener(final View view) {
        super();
		this.view = view;
    }
	
	public final View view;

    @Override
    public final void onAnimationCancel(final Animator animation) {
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
		// INVISIBLE keeps the view's layout space, so surrounding views do not shift.
		view.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
    }
}
