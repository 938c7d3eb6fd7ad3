// Glide's RequestOptions under an older build's minified name; the options are Glide's own (see a_2).
package e.c.a.r;

public class f extends a_2<f> {
}
