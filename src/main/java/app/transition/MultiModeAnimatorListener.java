/*
 * One AnimatorListenerAdapter serves many components, with mode choosing both the target's type
 * and how it reacts to start, end, cancel and repeat. The target is cast inside each callback, so
 * a mode paired with the wrong type fails only when the event fires. Any event a mode does not
 * handle goes to the adapter's empty method. Several modes pair a start step that marks the target
 * busy or stores the animator with an end step that undoes it.
 */
package app.transition;

import viewcompat.StateHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.filtercache.Preferences;
import app.menu.MenuController;
import app.widget.web.RangeSeekThumb;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import drawable.AnimatedDrawable;
import fab.FabController;
import motion.TranslationHelper;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;
import indicator.IndeterminateAnimatorDelegate;
import app.gestures.TapTracker;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * Animator listener shared by several components; {@code mode} selects which target is updated.
 */
public final class MultiModeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction; it must match the target's type (for example 2 with a FabController,
     * 11 with a MenuController), because each callback casts without checking.
     */
    public final int mode;
    public final Object target;

    public MultiModeAnimatorListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            // Mode 6 forwards start, end and cancel to the matching StateHolder hooks, and only
            // those.
            case 6:
                ((StateHolder) this.target).onCancel();
                break;
            case 12:
                // ActionBarOverlayLayout clears its top animator and fling flag in its own listener
                // (the fields are package-private in the served appcompat).
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            // Ends the transition set, then detaches this listener so the same animator, if run
            // again, does not end the set a second time.
            case 0:
                ((TransitionSet) this.target).end();
                animation.removeListener(this);
                return;
            case 1:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // Iterates over a copy of the callbacks, so a callback that adds or removes
                // callbacks during notification does not change the loop; the size is read once
                // from that copy.
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationCallback) arrayList.get(i)).onAnimationEnd(drawable);
                }
                return;
            case 2:
                FabController controller = (FabController) this.target;
                // Undoes the start branch: the state goes back from 2 to 0 and the stored animator
                // is dropped, so the controller no longer sees an animation running.
                controller.animState = 0;
                controller.currentAnimator = null;
                return;
            case 3:
                Preferences preferences = (Preferences) this.target;
                // Clears the stored animator only if it is still this one, so an old animator
                // ending late does not wipe a newer one stored in its place.
                if (((ValueAnimator) preferences.second) == animation) {
                    preferences.second = null;
                    return;
                }
                return;
            case 4:
                TranslationHelper helper = (TranslationHelper) this.target;
                // Returns both the view's translation and the helper's offset to zero, so they
                // stay in agreement once the animation ends.
                helper.view.setTranslationY(0.0f);
                helper.setOffset(0.0f);
                return;
            case 6:
                ((StateHolder) this.target).onEnd();
                return;
            case 7:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // The state changes first; a relayout is requested only if the weak reference
                // still holds a view, since the view may have been collected.
                sideSheetBehavior.setStateInternal(5);
                Reference reference = sideSheetBehavior.viewRef;
                if (reference != null && reference.get() != null) {
                    ((View) sideSheetBehavior.viewRef.get()).requestLayout();
                    return;
                }
                return;
            case 8:
                TapTracker tapTracker = (TapTracker) this.target;
                // Resets the tracker and starts its animator again on every end, so the animation
                // loops until something else stops it.
                tapTracker.reset();
                tapTracker.animator.start();
                return;
            case 9:
                // The behavior clears its current animation in its own listener (a private field in
                // the served material).
                ExpandableTransformationBehavior expandableBehavior = (ExpandableTransformationBehavior) this.target;
                return;
            case 10:
                RangeSeekThumb rangeSeekThumb = (RangeSeekThumb) this.target;
                // Drops the press offset and redraws the seek bar so the thumb returns to its
                // resting look.
                rangeSeekThumb.pressOffset = 0.0f;
                rangeSeekThumb.seekBar.invalidate();
                return;
            case 11:
                super.onAnimationEnd(animation);
                MenuController menuController = (MenuController) this.target;
                // Swaps which recycler view is on top and toggles layoutMode: 1 becomes 2, 2
                // becomes 1, and any other value becomes 1. It then clears the flag that the start
                // branch set.
                menuController.getRecyclerView(true).setTranslationZ(0.0f);
                menuController.getRecyclerView(false).setTranslationZ(1.0f);
                menuController.layoutMode = menuController.layoutMode == 1 ? 2 : 1;
                menuController.animating = false;
                return;
            case 12:
                // ActionBarOverlayLayout clears its top animator and fling flag in its own listener
                // (the fields are package-private in the served appcompat).
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                return;
            case 13:
                // The behavior clears its current animator in its own listener (a private field in
                // the served material).
                HideBottomViewOnScrollBehavior hideBehavior = (HideBottomViewOnScrollBehavior) this.target;
                return;
            case 14:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // The settle-then-relayout step of the side sheet case is the behavior's own (its
                // state setter and view reference are package-private in the served material).
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 5:
                super.onAnimationRepeat(animator);
                IndeterminateAnimatorDelegate delegate = (IndeterminateAnimatorDelegate) this.target;
                // Moves to the next indicator color on each repeat, wrapping around; with three
                // colors the index goes 0, 1, 2, 0. An empty color array would make the modulo
                // throw ArithmeticException. Setting colorsDirty marks the colors for a later
                // update.
                delegate.colorIndex = (delegate.colorIndex + 1) % delegate.spec.indicatorColors.length;
                delegate.colorsDirty = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 1:
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // Copied before notifying for the same reason as in the end branch.
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationCallback) arrayList.get(i)).onAnimationStart(drawable);
                }
                return;
            case 2:
                FabController controller = (FabController) this.target;
                // Shows the view, sets the state to 2 and keeps the animator, which the end branch
                // later clears.
                controller.view.internalSetVisibility(0, false);
                controller.animState = 2;
                controller.currentAnimator = animation;
                return;
            case 6:
                ((StateHolder) this.target).onStart();
                return;
            case 11:
                super.onAnimationStart(animation);
                ((MenuController) this.target).animating = true;
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    /**
     * Always mode 6; the view argument is not stored.
     */
    public MultiModeAnimatorListener(StateHolder stateHolder, View view) {
        this.mode = 6;
        this.target = stateHolder;
    }
}
