/*
 * Undoes zigzag encoding: 0 to 0, 1 to -1, 2 to 1, 3 to -2.
 */
package app.content;

public abstract class ZigZag {

    public static int decode(int zigZag) {
        return (zigZag >>> 1) ^ -(zigZag & 1);
    }

}
