package listeners;

/**
 * The host of SortByFragment: the sort screen's activity, which reads the choice back on close.
 */
public interface SortingListener {
}
