package util;

/**
 * Helpers for the app's numbered types (numbered from 1) and a StringBuilder shortcut.
 */
public abstract class IntArrays {

    /**
     * The values of a numbered type with count members: 1 to count.
     */
    public static int[] values(int count) {
        // A count of 3 gives {1, 2, 3}. Zero gives an empty array, and a negative count throws.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
