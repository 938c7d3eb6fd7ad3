// androidx appcompat TwilightManager.TwilightState under its minified name.
package g;

public class J_2 {
    /** isNight */
    public boolean a;
    /** yesterdaySunset, todaySunrise, todaySunset, tomorrowSunrise, nextUpdate */
    public long b, c, d, e, f;
}
