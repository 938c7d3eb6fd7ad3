// Stand-in for material's SideSheetBehavior (added after material 1.6.0, which the build serves): the sheet's state and its view.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public WeakReference<V> viewRef;
    public int state = 5;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
