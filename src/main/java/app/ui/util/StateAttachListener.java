/*
 * Reacts to a view attaching or detaching, and kind decides what target is. Kind 0 registers an
 * OnDrawOnceListener on attach. Kind 1 adds or removes a touch-exploration listener for
 * HomePageSettings. Kinds 2 and 3 remove a popup's global layout listener on detach. Any other
 * kind treats target as a View and applies its pending requests on attach. Every kind except 1
 * unregisters this listener after acting, so it acts once.
 */
package app.ui.util;

import listeners.ClickCallback;

import views.ViewRequests;
import views.ViewStore;

import widgets.HomePageSettings;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

import popup.CustomerFieldLayoutSettings;
import popup.ProductPageEighteenFragment;

public final class StateAttachListener implements View.OnAttachStateChangeListener {

    public final int kind;

    public final Object target;

    public StateAttachListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (this.kind) {
            case 0:
                ViewTreeObserver observer = v.getViewTreeObserver();
                // Removing this listener right after adding the draw listener means a later
                // reattach cannot register the draw listener a second time.
                observer.addOnDrawListener(((OnDrawOnceListener) target));
                v.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                HomePageSettings settings = (HomePageSettings) this.target;
                if (settings.touchExplorationListener != null) {
                    ClickCallback callback = settings.touchExplorationListener;
                    AccessibilityManager accessibilityManager = settings.accessibilityManager;
                    if (accessibilityManager != null) {
                        WeakHashMap weakHashMap = ViewStore.viewMap;
                        // The touch-exploration listener is added only when there is a callback
                        // and an AccessibilityManager, and settings is already attached to a
                        // window.
                        if (settings.isAttachedToWindow()) {
                            accessibilityManager.addTouchExplorationStateChangeListener(new accessibility.TouchExplorationListener(callback));
                            return;
                        }
                    }
                }
                return;
            case 2:
            // Kinds 2 and 3 do nothing on attach, because their work happens on detach.
            case 3:
                return;
        }
        // This is reached only for kinds outside 0 to 3, and target must be a View. The listener
        // is removed from target rather than from v before the pending requests are applied.
        View targetView = (View) this.target;
        targetView.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewStore.viewMap;
        ViewRequests.applyPending(targetView);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.kind) {
            case 0:
                v.removeOnAttachStateChangeListener(this);
                return;
            // Detach needs both the callback and the AccessibilityManager; if either is null,
            // nothing is removed.
            case 1:
                HomePageSettings settings = (HomePageSettings) this.target;
                ClickCallback callback = settings.touchExplorationListener;
                if (callback != null) {
                    AccessibilityManager accessibilityManager = settings.accessibilityManager;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(new accessibility.TouchExplorationListener(callback));
                        return;
                    }
                }
                return;
            case 2:
                this.detachFirst(v);
                return;
            case 3:
                this.detachSecond(v);
                return;
        }
    }

    /**
     * Runs for kind 2 with a CustomerFieldLayoutSettings target. If the target has a stored
     * observer, its layoutListener is removed from it. The view stops reporting attach changes
     * even when there was no observer.
     */
    private void detachFirst(View view) {
        CustomerFieldLayoutSettings popup = (CustomerFieldLayoutSettings) this.target;
        ViewTreeObserver observer = popup.treeObserver;
        if (observer != null) {
            // A dead observer can no longer be used, so take the view's current one
            if (!observer.isAlive()) {
                popup.treeObserver = view.getViewTreeObserver();
            }
            popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
        }
        view.removeOnAttachStateChangeListener(this);
    }

    /**
     * Runs for kind 3 and takes the same steps as detachFirst, with a ProductPageEighteenFragment
     * target.
     */
    private void detachSecond(View view) {
        ProductPageEighteenFragment popup = (ProductPageEighteenFragment) this.target;
        ViewTreeObserver observer = popup.treeObserver;
        if (observer != null) {
            // A dead observer can no longer be used, so take the view's current one
            if (!observer.isAlive()) {
                popup.treeObserver = view.getViewTreeObserver();
            }
            popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
