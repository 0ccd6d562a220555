/*
 * Memoizes CacheValue objects per key through soft references, so the garbage collector may drop
 * values under memory pressure. For each call, get decides whether to return the argument itself,
 * reuse a stored value or build a new one. Subclasses supply create and isCacheable.
 */
package app.reference;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.IdentityHashMap;
import java.util.Map;

import cache.CacheValue;
import cache.ValueHolder;

public abstract class ReferenceCache {

  private boolean enabled = false;

  /**
   * Keys are compared by identity, so two equal but distinct key objects get separate entries;
   * null while disabled.
   */
  private Map<Object, SoftEntry> entries = null;

  private ReferenceQueue<CacheValue> queue = null;

  protected ReferenceCache() {
  }

  /**
   * Enabling always starts a fresh empty map and queue, and disabling drops them, so toggling
   * discards every cached value.
   */
  public synchronized void setEnabled(boolean enabled) {
    this.enabled = enabled;

    if (this.enabled) {
      entries = new IdentityHashMap<>();
      queue = new ReferenceQueue<>();
    } else {
      entries = null;
      queue = null;
    }
  }

  private final CacheValue lookup(Object key) {
    SoftEntry entry;

    synchronized (entries) {
      entry = entries.get(key);
    }

    if (entry != null) {
      return entry.getReferent();
    }

    return null;
  }

  private final void store(CacheValue val, Object key) {
    synchronized (entries) {
      while (true) {
        // Drains references the collector has already cleared and removes their keys, so the map
        // does not keep dead entries.
        SoftEntry sentry = (SoftEntry) queue.poll();
        if (sentry == null) {
          break;
        }

        // Drop entries whose values have already been collected.
        entries.remove(sentry.key);
      }

      entries.put(key, new SoftEntry(val, key, queue));
    }
  }

  public void clear() {
    if (entries != null) {
      synchronized (entries) {
        entries.clear();
      }
    }
  }

  protected abstract boolean isCacheable(Object key);

  protected abstract CacheValue create(Object key);

  public CacheValue get(Object o) {
    CacheValue entry;

    // Values and holders bypass the cache entirely; only other objects are treated as keys.
    if (o instanceof CacheValue) {
      entry = (CacheValue) o;
    } else if (o instanceof ValueHolder) {
      entry = ((ValueHolder) o).getValue();
    } else {
      if (!this.enabled) {
        entry = create(o);
      } else if (isCacheable(o)) {
        entry = lookup(o);

        // A missing entry and one whose value was collected both lead to a new value being created
        // and stored.
        if (entry == null) {
          entry = create(o);
          store(entry, o);
        }
      } else {
        entry = create(o);
      }
    }

    return entry;
  }

  private static final class SoftEntry extends SoftReference<CacheValue> {

    Object key;

    SoftEntry(CacheValue val, Object key, ReferenceQueue<CacheValue> queue) {
      super(val, queue);

      this.key = key;
    }

    CacheValue getReferent() {
      return get();
    }
  }
}
