// material MaterialBackOrchestrator's API 34 back-callback delegate under its minified name; absent from material 1.6.0.
package K2;

public class g_2 extends e_2 {
}
