package app.inject;

import app.lazy.LazyValue;

/**
 * A provider implementation which wraps an instance.
 */
public final class InstanceFactory implements Provider, LazyValue {
        public final int kind;
        public final Object instance;

        /**
         * kind is stored but get() returns the instance for every kind.
         */
        public InstanceFactory(int kind, Object instance)
        {
                this.kind = kind;
                this.instance = instance;
        }


  /**
   * Creates an instance factory.
   *
   * @param instance  given instance.
   * @return  wrapped instance.
   *
   * @throws   NullPointerException if instance is {@code null}.
   */
  public static InstanceFactory of(Object instance) {
    // Rejects null up front so get() never yields null from a factory built here.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceFactory(0, instance);

  }

  @Override
  public Object get() {
                 // Both branches return the wrapped instance; kind does not change the result.
                 switch(kind)
                 {
                         case  0:
                              return  instance;
                         default:
                                 return instance;
                 }

  }

}
