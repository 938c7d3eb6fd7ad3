// Stand-in for ML Kit's detection continuation under its minified name: passes the detected barcodes on, or the detection's failure.
package m0;

import app.profile.e_2;
import n2.m_2;
import n2.p_2;

public final class H_2 implements m_2.Continuation {
    public final e_2 scanner;
    public final int width;
    public final int height;

    public H_2(e_2 scanner, int width, int height) {
        this.scanner = scanner;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object then(p_2 task) throws Exception {
        Exception e = task.getException();
        if (e != null) {
            throw e;
        }
        return task.getResult();
    }
}
