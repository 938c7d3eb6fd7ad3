// An emoji2-package action under its minified name, handed to ML Kit's cleaner as the cleanup to run; it has nothing to release.
package h0;

public class l_2 implements Runnable {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
