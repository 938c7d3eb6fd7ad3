package clicks;

import android.view.View;

import app.checkout.EmailEntryFragment;
import nl.ixlevik.ixlevik.app.activity.MainActivity;
import nl.ixlevik.ixlevik.app.utils.BoundFieldView;

/**
 * Click listener of a form field's label; kind 5 is the login form's "forgot password" label under
 * the password field, which opens the e-mail entry screen.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FieldClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                // Every kind is handled as kind 5. The label's context must be the MainActivity
                // itself, or the cast fails.
                BoundFieldView fieldView = (BoundFieldView) this.target;
                ((MainActivity) fieldView.valueLabel.getContext()).navigateTo(new EmailEntryFragment(), null);
                return;
        }
    }
}
