package listener;

/**
 * The host of FilterListFragment: the filter screen's activity, which the fragment's buttons close.
 */
public interface FragmentInteractionListener {
}
