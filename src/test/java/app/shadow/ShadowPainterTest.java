/*
 * Checks ShadowPainter's gradient colours: applyColor keeps the argument's RGB, sets alphas of
 * 0x44, 0x14 and 0 for start, middle and end, and gives tintPaint the start colour.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowPainterTest {
  @Test
  public void coloursFadeAlphaAndKeepRgb() {
    ShadowPainter painter = new ShadowPainter();
    assertEquals(0x44000000, painter.startColor);

    painter.applyColor(0xFF336699);
    assertEquals(0x44336699, painter.startColor);
    assertEquals(0x14336699, painter.midColor);
    assertEquals(0x00336699, painter.endColor);
    assertEquals(0x44336699, painter.tintPaint.getColor());
  }
}
