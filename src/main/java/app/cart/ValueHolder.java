/*
 * Keeps the b_2 passed to the constructor plus three c_2.b() values; primary and secondary can be
 * reassigned, tertiary cannot.
 */
package app.cart;

import a5.b_2;
import a5.c_2;

import java.io.Serializable;

public final class ValueHolder implements Serializable {

    public final b_2 context;
    
    public ValueHolder(b_2 context) {
        this.context = context;
    }

    public c_2 secondary = c_2.b();
    
    public final c_2 tertiary = c_2.b();
    
    public c_2 primary = c_2.b();
}
