// The boxing function of commons-lang's ArrayUtils.toObject(double[]) (J6.a_2) under a readable name.
package arrays;

public class DoubleBoxer extends J6.a_2 {
    public DoubleBoxer(double[] array) {
        super(array);
    }
}
