package com.instabug.library;

import javax.inject.Provider;

/**
 * Thread-safe memoizer: the provider runs at most once, using double-checked locking on volatile
 * fields.
 */
public class LazyProvider<T> implements Provider<T> {
  /**
   * A private sentinel lets null be cached as a real value.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object value = UNINITIALIZED;
  public volatile Provider<T> provider;

  public LazyProvider(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public T get() {
    Object memoizedValue = value;
    if (memoizedValue == UNINITIALIZED) {

      synchronized (this) {

        memoizedValue = value;

        if (memoizedValue == UNINITIALIZED) {
          // Initialize our value and make sure to set provider to null so we don't accidentally
          // access it after this!
          value = memoizedValue = provider.get();
          // Dropping the provider releases whatever it holds; it is never read again once value is
          // set.
          provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T outValue = (T) memoizedValue;
    return outValue;
  }
}
