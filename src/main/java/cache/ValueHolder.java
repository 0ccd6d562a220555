/*
 * A holder lets the cache hand back the wrapped value directly instead of storing the wrapper
 * itself.
 */
package cache;

/**
 * Wraps a CacheValue that ReferenceCache.get unwraps instead of caching.
 */
public interface ValueHolder {
  CacheValue getValue();
}
