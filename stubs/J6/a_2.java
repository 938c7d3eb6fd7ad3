// The boxing function of commons-lang's ArrayUtils.toObject(double[]) under its minified name: element i of the array, boxed.
package J6;

import java.util.function.IntFunction;

public class a_2 implements IntFunction<Double> {
    public final double[] array;

    public a_2(double[] array) {
        this.array = array;
    }

    @Override
    public Double apply(int index) {
        return array[index];
    }
}
