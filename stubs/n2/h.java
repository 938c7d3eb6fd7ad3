// Stand-in for Play services Tasks' Task under its minified name.
package n2;

import com.google.android.gms.tasks.Task;

public class h extends Task<Object> {
}
