/*
 * Animator update listener that writes each animated float into state on the sheet behavior's
 * drawable and redraws the drawable.
 */
package app.sheet;

import android.animation.ValueAnimator;

import f8.f_2;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheetBehavior;

    public SheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.sheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Assumes a Float-valued animator; any other value type throws ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        f_2 shapeDrawable = this.sheetBehavior.i;
        if (shapeDrawable != null) {
            f_2.b_2 drawableState = shapeDrawable.p;
            // Equal values skip both the write and the invalidate, so unchanged frames cause no
            // redraw.
            if (drawableState.j != floatValue) {
                drawableState.j = floatValue;
                shapeDrawable.t = true;
                shapeDrawable.invalidateSelf();
            }
        }
    }
}
