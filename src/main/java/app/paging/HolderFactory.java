package app.paging;

/**
 * Factory for the objects of a pool (ListingFactory).
 */
public interface HolderFactory {

  /**
   * Creates a new object for the pool.
   *
   * @return the new object
   */
  Object createHolder();

}
