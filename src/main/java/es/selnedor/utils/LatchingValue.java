package es.selnedor.utils;

public class LatchingValue<E> {
  E currentValue;
  final E defaultValue;
  final E latchedValue;

  /**
   * Create an instance of LatchingValue<E>.
   * 
   * @param defaultValue   The initial value 
   * @param latchedValue   The latched value to set after the default is returned
   */
  public LatchingValue(E defaultValue, E latchedValue) {
    this.defaultValue = defaultValue;
    this.currentValue = this.defaultValue;
    this.latchedValue = latchedValue;
  }

  /**
   * Reset to default value.
   */
  public void reset() {
    this.currentValue = this.defaultValue;
  }

  /**
   * Get value.
   *
   * @return  The current value
   */
  public E getValue() {
    // The first read after construction or reset() returns the default, and every later read
    // returns the latched value. Example: with (true, false), reads give true, false, false until
    // the next reset().
    E tmp = this.currentValue;
    this.currentValue = this.latchedValue;
    return tmp;
  }
}
