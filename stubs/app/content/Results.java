// Stand-in for the result list wrapper the merged settings callback hands its copy to.
package app.content;

import java.util.Collections;
import java.util.List;

public final class Results {
    public static Object fromList(List<?> list) {
        return Collections.unmodifiableList(list);
    }
}
