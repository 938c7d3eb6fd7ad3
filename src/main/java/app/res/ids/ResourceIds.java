/*
 * Holds a fixed array of four int ids, filled once when the class loads.
 */
package app.res.ids;

public abstract class ResourceIds {

	public static final int[] ids;

	static {
		ids = new int[]{2130968641, 2130969014, 2130969139, 2130969898};
	}
}
