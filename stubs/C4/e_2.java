// FastAdapter's IAdapterExtension under its minified name (only the R8-merged selection tracker implements it).
package C4;

import android.view.View;

public interface e_2 {
    e_2 a(d_2 adapter);

    void b(View view, int position, L4.b_2 item);

    void c(int position, int count);

    void d();

    void e();

    void f(View view, int position, L4.b_2 item);
}
