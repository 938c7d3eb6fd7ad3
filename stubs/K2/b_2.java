// material MaterialBackHandler under its minified name; material 1.6.0 has no back handling of its own (it came in 1.10.0).
package K2;

public interface b_2 {
}
