/*
 * A CacheValue that also exposes a key object.
 */
package app.reference;

import cache.CacheValue;

public interface KeyedResource extends CacheValue {
  Object getKey();
}
