// R8-merged lambda class under a minified name in Gson's package (no Gson class): kind 20 is the barcode detection's Play services Tasks failure listener, which logs the failure.
package com.google.gson.internal;

import android.util.Log;

import tasks.OnFailureListener;

public final class g_2 implements OnFailureListener {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("BarcodeProcessor", "Barcode detection failed!", exc);
    }
}
