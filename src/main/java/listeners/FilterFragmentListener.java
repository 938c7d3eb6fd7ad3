package listeners;

/**
 * The host of FilterBottomSheet: the filter screen's activity, which the sheet's buttons close.
 */
public interface FilterFragmentListener {
}
