// material MaterialBackOrchestrator's API 33 back-callback delegate under its minified name; absent from material 1.6.0.
package K2;

public class e_2 {
    /** the callback registered on the window's OnBackInvokedDispatcher */
    public Object a;
}
