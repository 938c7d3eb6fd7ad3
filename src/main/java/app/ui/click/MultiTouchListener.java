/*
 * A single touch listener whose behaviour is chosen by the kind passed to the constructor, with
 * target cast to a different type for each kind. Kind 0 stops the parent list from intercepting a
 * touch inside a price filter row. Kind 1 records quick repeat taps on a TapTracker. Any other
 * kind opens a picker for a form field when the finger lifts.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import app.content.DatePickerDialogs;
import app.gestures.TapTracker;
import app.handlers.IndexedListener;

import nl.ixlevik.ixlevik.R;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;
import nl.ixlevik.ixlevik.app.utils.InflatedFieldView;
import nl.ixlevik.ixlevik.app.utils.PopupMenuClickListener;
import nl.ixlevik.ixlevik.app.utils.ResourceStrings;

public final class MultiTouchListener implements View.OnTouchListener {
    /**
     * Must match the runtime type of target, or the cast in onTouch throws.
     */
    public final int kind;
    public final Object target;

    public MultiTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                PriceFilterViewHolder priceFilterViewHolder = (PriceFilterViewHolder) this.target;
                // Action 1 is MotionEvent.ACTION_UP. While the finger is down or moving, the
                // recycler view is told not to intercept, and on lift interception is allowed
                // again. The event is then handed to the view's own handler, whose result is
                // returned.
                if (motionEvent.getAction() == 1) {
                    priceFilterViewHolder.adapter.recyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    priceFilterViewHolder.adapter.recyclerView.requestDisallowInterceptTouchEvent(true);
                }
                return view.onTouchEvent(motionEvent);
            case 1:
                // Only lifts are handled, and false is returned so the event still reaches other
                // handlers. handleTap runs before tapped is set, so it sees false on a first tap
                // and true when the previous lift was within 300 ms. For example, lifts at 1000
                // and 1200 ms give a gap of 200, so tapped stays true.
                TapTracker tapTracker = (TapTracker) this.target;
                if (motionEvent.getAction() == 1) {
                    // A negative gap, as when the wall clock moves backwards, also resets the
                    // state.
                    long elapsed = System.currentTimeMillis() - tapTracker.lastTapTime;
                    // Taps more than 300 ms apart reset the tapped state
                    if (elapsed < 0 || elapsed > 300) {
                        tapTracker.tapped = false;
                    }
                    tapTracker.handleTap();
                    tapTracker.tapped = true;
                    tapTracker.lastTapTime = System.currentTimeMillis();
                }
                return false;
            default:
                InflatedFieldView inflatedFieldView = (InflatedFieldView) this.target;
                if (motionEvent.getAction() == 1) {
                    StartupConfig.FormField formField = inflatedFieldView.fieldModel;
                    // Mode 1 offers a popup with item ids 1 and 2 for customer-type or gender
                    // fields; other field types get an empty menu. Mode 2 opens a date picker for
                    // DATE fields, and other modes do nothing.
                    int i = inflatedFieldView.mode;
                    if (i == 1) {
                        PopupMenu popupMenu = new PopupMenu(inflatedFieldView.touchArea.getContext(), inflatedFieldView.touchArea);
                        switch (formField.getFieldType()) {
                            case CUSTOMERTYPE:
                                popupMenu.getMenu().add(0, 1, 1, ResourceStrings.getText(R.string.personal));
                                popupMenu.getMenu().add(0, 2, 2, ResourceStrings.getText(R.string.business));
                                break;
                            case GENDER:
                                popupMenu.getMenu().add(0, 1, 1, ResourceStrings.getText(R.string.gender_male));
                                popupMenu.getMenu().add(0, 2, 2, ResourceStrings.getText(R.string.gender_female));
                                break;
                            default:
                                break;
                        }
                        popupMenu.setOnMenuItemClickListener(new PopupMenuClickListener(inflatedFieldView));
                        popupMenu.show();
                    } else if (i == 2) {
                        Dialog dialog;
                        switch (formField.getFieldType()) {
                            case DATE:
                                dialog = DatePickerDialogs.createDialog(inflatedFieldView.touchArea.getContext(), new IndexedListener(14, inflatedFieldView));
                                break;
                            default:
                                dialog = null;
                                break;
                        }
                        dialog.show();
                    }
                }
                // Returning true consumes every event of this kind, including the down that comes
                // before the lift.
                return true;
        }
    }

}
