// Stand-in for Firebase Cloud Messaging's background jobs (kind 2: fetch the token; kind 3: download a notification image), each completing its task source.
package A1;

import com.google.firebase.messaging.FirebaseMessaging;

import F3.s_2;
import n2.i;

public final class e_2 implements Runnable {
    private final Object owner;
    private final int kind;
    private final i source;

    public e_2(Object owner, int kind, i source) {
        this.owner = owner;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 2:
                    source.a.setResult(((FirebaseMessaging) owner).blockingGetToken());
                    break;
                case 3:
                    source.a.setResult(((s_2) owner).blockingDownload());
                    break;
                default:
                    throw new IllegalArgumentException("kind " + kind);
            }
        } catch (Exception e) {
            source.a.setException(e);
        }
    }
}
