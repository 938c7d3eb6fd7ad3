// androidx AppCompatActivity under its minified name.
package g;

import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
    /** getSupportFragmentManager */
    public m0.M_2 i() {
        // A new wrapper each call; androidx returns the same manager.
        return new m0.M_2(getSupportFragmentManager());
    }
}
