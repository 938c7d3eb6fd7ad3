// Stand-in for the barcode drawable library's builder (library not identified, not served): holds the pipeline parts that o1.a_2 draws with.
package o1;

public class b_2 {
    public final Object[] parts;

    public b_2(Object... parts) {
        this.parts = parts;
    }
}
