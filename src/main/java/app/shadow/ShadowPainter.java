/*
 * Holds the path, paints and colour values used to draw a fading shadow. applyColor derives three
 * alpha levels of one base colour: strongest at the start, faint in the middle and fully clear at
 * the end. It also tints tintPaint with the strongest level. The static stop arrays give positions
 * for three- and four-colour gradients to go with the shared colour arrays.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
  public static final int[] threeColors = new int[3];
  public static final float[] threeStops = new float[] {0f, .5f, 1f};

  public static final int[] fourColors = new int[4];
  public static final float[] fourStops = new float[] {0f, 0f, .5f, 1f};

  public final Path outline = new Path();

  public final Paint clearPaint = new Paint();

  public int startColor;

  public int midColor;

  public int endColor;

  public final Paint blurPaint;
  public final Paint fillPaint;

  public final Paint tintPaint = new Paint();

  public ShadowPainter() {
    applyColor(Color.BLACK);

    clearPaint.setColor(Color.TRANSPARENT);

    blurPaint = new Paint(Paint.DITHER_FLAG);
    blurPaint.setStyle(Paint.Style.FILL);

    // fillPaint copies blurPaint's dither flag and FILL style, so it must be created after
    // blurPaint is configured.
    fillPaint = new Paint(blurPaint);
  }

  /**
   * Example: for Color.BLACK the alphas are 68, 20 and 0 out of 255, so the start colour is about
   * 27% opaque while its RGB part is kept.
   */
  public final void applyColor(int color) {
    startColor = ColorUtils.setAlphaComponent(color, 68);
    midColor = ColorUtils.setAlphaComponent(color, 20);
    endColor = ColorUtils.setAlphaComponent(color, 0);
    tintPaint.setColor(startColor);
  }
}
