/*
 * Linear interpolation: lerp(2, 10, 0.25) gives 1.5 + 2.5 = 4.
 */
package app.content;

public abstract class Interpolator {

    public static float lerp(float a, float b, float f) {
        return a * (1.0f - f) + (b * f);
    }

}
