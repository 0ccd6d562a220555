/*
 * Integer-valued Property that funnels writes into a primitive setValue; passing a null Integer
 * throws NullPointerException on unboxing.
 */
package app.property;

public abstract class IntegerProperty<T> extends Property<T, Integer> {
  public IntegerProperty(String name) {
    super(Integer.class, name);
  }

  public abstract void setValue(T o, int value);

  @Override
  public final void set(T o, Integer value) {
    this.setValue(o, value.intValue());
  }
}
