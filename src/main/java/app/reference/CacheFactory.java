/*
 * Produces a CacheValue from a source object and a CacheContext.
 */
package app.reference;

import cache.CacheContext;
import cache.CacheValue;

public interface CacheFactory {
  CacheValue create(Object source, CacheContext context);
}
