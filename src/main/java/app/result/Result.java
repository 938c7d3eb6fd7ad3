package app.result;

import java.io.Serializable;

/**
 * Base of results that may hold a failure.
 */
public abstract class Result implements Serializable {

    // the exception of a failed result, else null
    public static final Throwable exceptionOrNull (Object result) {
        // Returns null for any object that is not a Failure, including null itself.
        return ((result) instanceof Failure )? ((Failure) (result)).exception: null;
    }

    // a failed result: the exception it holds
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

}
