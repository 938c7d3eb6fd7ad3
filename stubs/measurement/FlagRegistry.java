// Stand-in for the Play services measurement flag registry under the name the app uses: every flag declared.
package measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    public static final List flags = new CopyOnWriteArrayList();
}
