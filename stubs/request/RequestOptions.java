// Glide's RequestOptions under a shortened package, with the minified option names of f1.f_2.
package request;

public class RequestOptions extends f1.f_2 {
}
