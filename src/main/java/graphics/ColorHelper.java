package graphics;

import androidx.core.graphics.ColorUtils;

/** Colour helpers over packed ARGB ints. */
public final class ColorHelper {
  /** The colour with its alpha replaced by alpha (0-255). */
  public static int withAlpha(int color, int alpha) {
    return ColorUtils.setAlphaComponent(color, alpha);
  }
}
