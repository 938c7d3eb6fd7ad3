// Stand-in for ML Kit's detection job under its minified name: the scanner's engine reads the image.
package j2;

import java.util.concurrent.Callable;

import app.profile.e_2;

public final class o0_2 implements Callable<Object> {
    private final e_2 scanner;
    private final u4.a_2 image;

    public o0_2(e_2 scanner, u4.a_2 image) {
        this.scanner = scanner;
        this.image = image;
    }

    @Override
    public Object call() {
        return scanner.engine.process(image);
    }
}
