// The ThreadLocal of jsoup's SoftPool under its minified name: each thread gets values from the given factory.
package V6;

import java.util.function.Supplier;

public class c_2 extends ThreadLocal<Object> {
    public final Supplier<?> factory;
    public final int kind;

    public c_2(Supplier<?> factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return factory.get();
    }
}
