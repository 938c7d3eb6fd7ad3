// Stands in for material's package-private indeterminate progress animator delegate: the spec's colours and the colour in use.
package indicator;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

public class IndeterminateAnimatorDelegate {
    public final BaseProgressIndicatorSpec spec;
    public int colorIndex;
    public boolean colorsDirty;

    public IndeterminateAnimatorDelegate(BaseProgressIndicatorSpec spec) {
        this.spec = spec;
    }
}
