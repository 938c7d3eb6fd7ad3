// Stand-in for material's touch-exploration callback of a text field's end icon, under the name the merged attach listener uses.
package listeners;

public interface ClickCallback {
    void onTouchExplorationStateChanged(boolean enabled);
}
