// Stand-in for Firebase Remote Config's RolloutsState under its minified name: the set of rollout assignments.
package Z3;

import java.util.Set;

public final class d_2 {
    public final Set assignments;

    public d_2(Set assignments) {
        this.assignments = assignments;
    }
}
