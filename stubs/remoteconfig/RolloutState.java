// Stand-in for Firebase Remote Config's RolloutsState under the name the Crashlytics listener uses.
package remoteconfig;

import java.util.Set;

public final class RolloutState {
    public final Set assignments;

    public RolloutState(Set assignments) {
        this.assignments = assignments;
    }
}
