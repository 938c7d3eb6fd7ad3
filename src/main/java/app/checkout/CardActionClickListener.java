/*
 * Runs one of two AccountFragment calls with the context and the two string values stored at
 * construction: code 0 fetches the profile, and any other code logs in.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

public final class CardActionClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;
    public final AccountFragment host;
    public final String primaryValue;
    public final String secondaryValue;

    public CardActionClickListener(
            AccountFragment f, Context ctx, String primary, String secondary, int a) {
        this.action = a;
        this.host = f;
        this.context = ctx;
        this.primaryValue = primary;
        this.secondaryValue = secondary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String sec = this.secondaryValue;
        String pri = this.primaryValue;
        Context ctx = this.context;
        AccountFragment f = this.host;
        // Both branches get the same three arguments, so only the method called changes with the
        // code.
        switch (this.action) {
            case 0:
                f.fetchProfile(ctx, pri, sec);
                break;
            default:
                f.login(ctx, pri, sec);
                break;
        }
    }
}
