package cache;

/**
 * A value that ReferenceCache hands out and may keep behind a soft reference.
 */
public interface CacheValue {
}
