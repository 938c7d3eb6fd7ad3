// constraintlayout-core BasicMeasure.Measure under its minified name: behaviours and sizes in, measured sizes out.
package A;

public class b_2 {
    /** horizontalBehavior, verticalBehavior (ordinals), horizontalDimension, verticalDimension */
    public int a, b, c, d;
    /** measuredWidth, measuredHeight, measuredBaseline */
    public int e, f, g;
    /** measuredHasBaseline, measuredNeedsSolverPass */
    public boolean h, i;
    /** measureStrategy */
    public int j;
}
