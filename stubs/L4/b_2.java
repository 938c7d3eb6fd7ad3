// FastAdapter's selectable item under its minified name: b = isSelected.
package L4;

public class b_2 {
    public boolean b;
}
