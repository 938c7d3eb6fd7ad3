package app.paging;

/**
 * Factory for a CustomerField.
 */
public interface HolderFactory {

  /**
   * Creates a CustomerField.
   *
   * @return CustomerField instance
   */
  CustomerField createHolder();

}
