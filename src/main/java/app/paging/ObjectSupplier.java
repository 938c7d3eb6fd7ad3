package app.paging;

/**
 * Provides access to object values.
 */
public interface ObjectSupplier {

  /**
   * Returns an object.
   *
   * @return object
   */
  Object getValue();

}
