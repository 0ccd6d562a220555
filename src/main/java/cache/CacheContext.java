package cache;

/**
 * What a CacheFactory is given along with the source object when it builds a value.
 */
public interface CacheContext {
}
