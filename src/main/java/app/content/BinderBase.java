/*
 * Abstract base that is both a BaseStub and a RemoteCallback, built with super(null, 0);
 * defaultFlags is fixed at 0.
 */
package app.content;

import ipc.BaseStub;

public abstract class BinderBase extends BaseStub implements RemoteCallback {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected BinderBase() {
        super(null, 0);
    }
}
