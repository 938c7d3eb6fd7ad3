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

}
