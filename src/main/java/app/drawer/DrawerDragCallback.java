/*
 * Drives dragging of one drawer inside a DrawerLayout. It keeps the drawer moving horizontally
 * within its side, captures drawers touched at an edge, and turns each position into an open
 * fraction and a visibility. On release it settles the drawer fully open or closed. When dragging
 * goes idle it flips the drawer's open flag, runs listener side effects and sends accessibility
 * events. The constructor does not set dragHelper, so it must be assigned before edge touches,
 * drag-state changes or releases arrive.
 */
package app.drawer;

import app.parcel.Runnable;

import app.holder.ActivityHolder;

import app.content.ViewDragCallback;

import app.drag.ViewDragHelper;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

import app.navigation.DrawerListenerHolder;

import app.animation.AnimationController;

import app.menu.MenuController;

import java.util.List;

import nl.ixlevik.ixlevik.app.activity.MainActivity;

public final class DrawerDragCallback
    extends ViewDragCallback {
  public final DrawerLayout drawerLayout;
  public final int gravity;
  public ViewDragHelper dragHelper;
  public final Runnable peekRunnable;

  public DrawerDragCallback(DrawerLayout layout, int gravity) {
    drawerLayout = layout;
    peekRunnable = new Runnable(18, this);
    this.gravity = gravity;
  }

  @Override
  public int clampHorizontal(View view, int left) {
    DrawerLayout layout = drawerLayout;
    // A drawer that passes a(view, 3) keeps left in [-width, 0]; with width 300, left -400 gives
    // -300 and left 50 gives 0. Otherwise left stays in [layoutWidth - width, layoutWidth]; 1080
    // and 300 give [780, 1080].
    if (layout.a(view, 3)) {
      return Math.max(-view.getWidth(), Math.min(left, 0));
    } else {
      int width = layout.getWidth();
      return Math.max(width - view.getWidth(), Math.min(left, width));
    }
  }

  @Override
  public int clampVertical(View view, int top) {
    // Returning the current top pins the drawer vertically.
    return view.getTop();
  }

  @Override
  public int getHorizontalRange(View view) {
    if (DrawerLayout.m(view)) {
      return view.getWidth();
    }

    return 0;
  }

  @Override
  public void onEdgeTouched(int edgeFlags, int pointerId) {
    DrawerLayout layout = drawerLayout;
    // Bit 1 of the edge flags selects d(3); flags without that bit select d(5).
    View drawer =
            (edgeFlags & 1) == 1 ?
                    layout.d(3) :
                    layout.d(5);
    // Capture happens only when a drawer exists on that side and g reports 0 for it.
    if (drawer != null && layout.g(drawer) == 0) {
      dragHelper.captureChildView(drawer, pointerId);
    }
  }

  @Override
  public void onEdgeDragStarted() {
    // Posts the peek runnable built in the constructor 160 ms later on the layout's queue.
    drawerLayout.postDelayed(peekRunnable, 160);
  }

  @Override
  public void onViewCaptured(View view, int activePointerId) {
    ((DrawerLayoutParams) view.getLayoutParams()).isPeeking = false;
    // Gravity 3 pairs with 5, and any other value pairs with 3; the drawer found on that opposite
    // side is passed to b.
    int gravityOther = gravity == 3 ? 5 : 3;
    DrawerLayout drawerLayout = this.drawerLayout;
    View viewOther = drawerLayout.d(gravityOther);
    if (viewOther != null) {
      drawerLayout.b(viewOther);
    }
  }

  @SuppressWarnings({"deprecation", "ConstantConditions"})
  @Override
  public void onViewDragStateChanged(int state) {
    ViewDragHelper helper = dragHelper;
    View capturedDrawer = helper.capturedView;
    DrawerLayout drawerLayout = this.drawerLayout;
    int startDragState = drawerLayout.r.a;
    int endDragState = drawerLayout.s.a;
    int minState;
    // minState merges two helper states: 1 wins if either is 1, then 2, else 0. For example, r.a =
    // 2 and s.a = 0 give 2.
    if (startDragState != 1 && endDragState != 1) {
      if (startDragState == 2 || endDragState == 2) {
        minState = 2;
      } else {
        minState = 0;
      }
    } else {
      minState = 1;
    }

    // Open and close handling runs only when dragging has gone idle (state 0) with a captured
    // drawer, and only at exact ratios 0 or 1; partial positions change nothing here.
    if (capturedDrawer != null && state == 0) {
      DrawerLayoutParams lp = ((DrawerLayoutParams) capturedDrawer.getLayoutParams());
      float drawerOpenRatio = lp.onScreen;
      // Drawer fully closed
      if (drawerOpenRatio == 0.0F) {
        DrawerLayoutParams _lp = ((DrawerLayoutParams) capturedDrawer.getLayoutParams());
        // Bit 0 of flags marks the drawer open, and the close work runs only while that bit is
        // set, so a repeated idle report at 0 does nothing. Assigning 0 also clears every other
        // bit.
        int gravity = _lp.flags & 1;
        if (gravity == 1) {
          _lp.flags = 0;
          List<DrawerListener> listenerList = drawerLayout.E;
          if (listenerList != null) {
            // Listeners run from the end of E backwards. Each entry is cast to
            // DrawerListenerHolder, so any other type throws.
            for (int i = listenerList.size() - 1; i >= 0; --i) {
              DrawerListenerHolder holder =
                      (DrawerListenerHolder) listenerList.get(i);
              ActivityHolder activityHolder = holder.holder.activityHolder;
              if (activityHolder != null) {
                if (MenuController.usesBackButton()) {
                  boolean alternateMenu = MenuController.isAlternateMenu();
                  // The menu pops to root when the back-button mode is on, unless the alternate
                  // menu is active with menu type 2.
                  boolean popToRoot1 =
                          !alternateMenu ||
                          ((MenuController) activityHolder.menuController).type != 2;
                  MenuController menuC = (MenuController) activityHolder.menuController;
                  if (popToRoot1) {
                    menuC.popToRoot();
                  }
                }
              }
            }
          }

          drawerLayout.r(capturedDrawer, false);
          drawerLayout.q(capturedDrawer);
          if (drawerLayout.hasWindowFocus()) {
            View rootView = drawerLayout.getRootView();
            if (rootView != null) {
              rootView.sendAccessibilityEvent(32);
            }

          }
        }
      // Drawer fully opened
      } else if (drawerOpenRatio == 1.0F) {
        DrawerLayoutParams _lp = ((DrawerLayoutParams) capturedDrawer.getLayoutParams());

        int gravity = _lp.flags & 1;
        // Mirrors the close branch: it acts only if the open bit was clear, then sets flags to
        // exactly 1.
        if (gravity == 0) {
          _lp.flags = 1;
          List<DrawerListener> listeners = drawerLayout.E;
          if (listeners != null) {
            int last = listeners.size() - 1;

            for (int index = last; index >= 0; --index) {
              DrawerListenerHolder listenerHolder = (DrawerListenerHolder) drawerLayout.E.get(index);
              ActivityHolder holder = listenerHolder.holder.activityHolder;
              if (holder != null) {
                AnimationController controller = (AnimationController) holder.animation;

                // The keyboard is hidden only when the activity has a focused view, since
                // hideSoftInputFromWindow needs its window token; "input_method" is the input
                // method service name.
                if (
                  ((MainActivity) controller.activity)
                          .getCurrentFocus() != null
                ) {
                  InputMethodManager manager =
                          (
                            (InputMethodManager) ((MainActivity) controller.activity)
                            .getSystemService("input_method")
                          );

                  manager.hideSoftInputFromWindow(((MainActivity) controller.activity)
                          .getCurrentFocus().getWindowToken(), 0);
                }
              }
            }
          }

          drawerLayout.r(capturedDrawer, true);
          drawerLayout.q(capturedDrawer);
          if (drawerLayout.hasWindowFocus()) {
            drawerLayout.sendAccessibilityEvent(32);
          }
        }
      }
    }

    // v holds the last merged state and is written only when that state changes.
    if (minState != drawerLayout.v) {
      drawerLayout.v = minState;
      List<DrawerListener> listenerList = drawerLayout.E;
      if (listenerList != null) {
        for (int i = listenerList.size() - 1; i >= 0; --i) {
          drawerLayout.E.get(i)
                  .getClass();
        }
      }
    }
  }

  @Override
  public void onViewPositionChanged(View changedView, int left, int top) {
    int childWidth = changedView.getWidth();
    float offset;
    DrawerLayout layout = drawerLayout;
    float visibleWidth;
    if (layout.a(changedView, 3)) {
      // Visible width is left + width on this side and layoutWidth - left otherwise. Width 300 at
      // left -150 gives 0.5, as does layoutWidth 1080 with left 930.
      visibleWidth = (float) (left + childWidth);
    } else {
      visibleWidth = layout.getWidth() - left;
    }

    offset = visibleWidth / childWidth;
    layout.p(changedView, offset);
    byte vis;
    // A drawer fully off screen becomes View.INVISIBLE (4); any visible part makes it View.VISIBLE
    // (0).
    if (offset == 0.0F) {
      vis = 4;
    } else {
      vis = 0;
    }

    changedView.setVisibility(vis);
    layout.invalidate();
  }

  @Override
  public void onViewReleased(View releasedChild, float xvel, float yvel) {
    DrawerLayout drawerLayout = this.drawerLayout;
    int[] drawerAttrs = DrawerLayout.U;
    float offset =
            (
                    (
                            (DrawerLayoutParams) releasedChild.getLayoutParams()
                    )
            ).onScreen;
    int childWidth = releasedChild.getWidth();
    int left = 0;
    if (drawerLayout.a(releasedChild, 3)) {
      // Opens at left 0 on a rightward fling, or with no velocity when more than half is shown;
      // otherwise it closes to -width. Offset 0.6 with xvel 0 opens, while offset 0.9 with any
      // leftward velocity closes.
      int settleLeft = xvel > 0.0f || xvel == 0.0f && offset > 0.5f ? 0 : -childWidth;
      left = settleLeft;
    } else {
      int width = drawerLayout.getWidth();
      // Mirrors the other side: a leftward fling, or no velocity with more than half shown,
      // settles at layoutWidth - width; otherwise it settles at layoutWidth.
      if (xvel < 0.0f || xvel == 0.0f && offset > 0.5f) {
        left = width - childWidth;
      } else {
        left = width;
      }
    }

    // Keeping the current top makes the settle purely horizontal.
    dragHelper.settleCapturedViewAt(left, releasedChild.getTop());
    drawerLayout.invalidate();
  }

  @Override
  public boolean tryCaptureView(View child, int pointerId) {
    DrawerLayout layout = drawerLayout;
    // A direct capture needs m to accept the child, the child to match this callback's gravity
    // through a, and g to report 0.
    return DrawerLayout.m(child) &&
            layout.a(child, gravity) &&
            layout.g(child) == 0;
  }
}
