package app.paging;

import j2.AnimationController;

import nl.ixlevik.ixlevik.app.utils.OptionalModuleUtils;

/**
 * Provides methods to create sources.
 */
public abstract class ListingFactory {
  /**
   * Built once when the class loads; every controller made by createSource shares this one cache
   * instance.
   */
  public static final OptionalModuleUtils cache = new OptionalModuleUtils(27);

  /**
   * Creates a controller for the given key and supplier, sharing the common cache.
   */
  public static AnimationController createSource(int size, ObjectSupplier supplier) {
    // The size becomes the controller's key, so equal sizes give equal keys over the same shared
    // cache.
    return new AnimationController(new R.SynchronizedObjectPool(size), supplier, cache);
  }

}
