/*
 * Named accessor of a V value on a T object; set throws UnsupportedOperationException naming the
 * property unless a subclass overrides it.
 */
package app.property;

public abstract class Property<T, V> {
  private final String name;

  public Property(Class<V> clazz, String name) {
    this.name = name;
  }

  public abstract V get(T object);

  public String getName() {
    return this.name;
  }

  public void set(T o, V v) {
    throw new UnsupportedOperationException("Property " + this.getName() + " is read-only");
  }
}
