package app.linking;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Opens the screen of the bottom tab that was tapped.
 */
public interface LinkListener extends NavigationBarView.OnItemSelectedListener {
}
