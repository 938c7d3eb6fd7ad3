package app.adapters;

import app.checkout.StartupFragment;
import app.checkout.StartupStep;
import app.task.OnCompleteListener;
import app.task.Task;

/**
 * Task completion by kind: 21 marks StartupFragment's remote config step done, whether the fetch
 * succeeded or not, and lets the startup go on.
 */
public final class CallbackAdapter implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            // Every kind ends here, so the step is marked done whatever the task's outcome.
            default:
                StartupFragment fragment = (StartupFragment) target;
                // The flag is set before proceedAfterStartup so that call already sees the step as
                // done.
                fragment.remoteFetchFlags.put(StartupStep.FIREBASE_REMOTE_CONFIG, true);
                fragment.proceedAfterStartup();
        }
    }
}
