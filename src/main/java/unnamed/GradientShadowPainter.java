/*
 * Keeps the paints, the path and three alpha levels of one base color for gradient shadows. The
 * constructor sets black as the base color, makes the clear paint transparent, and builds a
 * dithered fill paint that the shadow paint copies.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the paints and colors used to draw gradient shadows.
 */
public final class GradientShadowPainter {
  public final Path path = new Path();
  public final Paint clearPaint = new Paint();
  public final Paint colorPaint = new Paint();

  public final Paint shadowPaint;
  public final Paint blurPaint;
  /**
   * Static, so every instance shares these color and stop arrays; positions4 puts two stops at 0.
   */
  public static final int[] colors3 = new int[3];
  public static final float[] positions3 = {0f, 0.5f, 1f};
  public static final int[] colors4 = new int[4];
  public static final float[] positions4 = {0f, 0f, 0.5f, 1f};
  public int strongColor;
  public int mediumColor;
  public int weakColor;

  public GradientShadowPainter() {
    setBaseColor(0xFF000000); // black
    clearPaint.setColor(Color.TRANSPARENT);

    // initialize paints
    blurPaint = new Paint(Paint.DITHER_FLAG);
    blurPaint.setStyle(Paint.Style.FILL);

    // Copying blurPaint carries its dither flag and fill style, so this must come after the style
    // is set.
    shadowPaint = new Paint(blurPaint);
  }

  public final void setBaseColor(int baseColor){
    // derive the shadow colors at decreasing alpha
    strongColor = ColorUtils.setAlphaComponent(baseColor, 68);
    mediumColor = ColorUtils.setAlphaComponent(baseColor, 20);
    weakColor = ColorUtils.setAlphaComponent(baseColor, 0);
    
    colorPaint.setColor(strongColor);
  }

}
