// Stands in for a page indicator's listener (index and offset changes) under the names the merged holder uses.
package app.widget;

public interface IndicatorListener {
    void onIndexChanged(int index);

    void onIndexReset(int index);

    void onOffsetChanged(int index, float offset);
}
