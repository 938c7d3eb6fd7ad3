package app.rollouts;

import remoteconfig.RolloutState;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;

/**
 * Runnable that passes a rollout state to a {@link CrashlyticsRemoteConfigListener}.
 */
public final class RolloutsNotifier implements Runnable {
  /**
   * Selects a branch in run(); every value, including 0, ends in the same onRolloutsStateChanged
   * call.
   */
  public final int variant;

  public final CrashlyticsRemoteConfigListener listener;

  public final RolloutState state;

  public RolloutsNotifier(CrashlyticsRemoteConfigListener listener, RolloutState state, int variant) {
    this.variant = variant;
    this.listener = listener;
    this.state = state;
  }

  @Override
  public final void run() {
    // Every variant delivers the state the same way.
    switch (variant) {
      case 0:
        // The state is passed on unchanged, so whatever is stored is delivered.
        listener.onRolloutsStateChanged(state);
        return;
      default:
        listener.onRolloutsStateChanged(state);
        return;
    }
  }
}
