// Stand-in for Crashlytics' listener of Remote Config rollouts.
package com.google.firebase.crashlytics.internal;

import remoteconfig.RolloutState;

public interface CrashlyticsRemoteConfigListener {
    void onRolloutsStateChanged(RolloutState state);
}
