// Glide's RequestOptions under its minified name; the options are Glide's own (see a_2).
package f1;

public class f_2 extends a_2<f_2> {
}
