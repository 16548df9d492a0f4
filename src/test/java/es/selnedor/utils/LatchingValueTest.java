/*
 * Checks that LatchingValue gives its default on the first read, the latched value on each later
 * read, and the default once more after reset.
 */
package es.selnedor.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LatchingValueTest {

  @Test
  public void givesTheDefaultOnceThenTheLatchedValueUntilReset() {
    LatchingValue<Boolean> value = new LatchingValue<>(true, false);
    assertEquals(true, value.getValue());
    assertEquals(false, value.getValue());
    assertEquals(false, value.getValue());
    value.reset();
    assertEquals(true, value.getValue());
    assertEquals(false, value.getValue());
  }
}
