package app.lazy;

/**
 * A value that is made when it is first asked for, and the same value after that.
 */
public interface LazyValue {
    /**
     * This may be called many times, and only the first call should do the work.
     */
    Object get();
}
