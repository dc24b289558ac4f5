package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;

/**
 * Stand-in for the simulation runtime library: a drawing panel with a title, axis titles and
 * numbered axes.
 */
public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "", titleX = "", titleY = "";
  public boolean showAxes = true;

  public PlottingPanel2D() {
    gutter = new Insets(25, 55, 40, 15);
  }

  @Override
  protected void paintAxes(Graphics2D g) {
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, metrics.getAscent() + 4);
    g.drawString(titleX, (getWidth() - metrics.stringWidth(titleX)) / 2, getHeight() - 4);
    AffineTransform upright = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(getHeight() + metrics.stringWidth(titleY)) / 2, metrics.getAscent() + 2);
    g.setTransform(upright);
    if (!showAxes) return;
    int left = gutter.left, right = getWidth() - gutter.right, top = gutter.top, bottom = getHeight() - gutter.bottom;
    g.drawRect(left, top, right - left, bottom - top);
    DecimalFormat format = new DecimalFormat("0.##");
    double step = tickStep(toWorldX(right) - toWorldX(left));
    for (double x = Math.ceil(toWorldX(left) / step) * step; x <= toWorldX(right); x += step) {
      String label = format.format(x + 0.0);
      g.drawLine(toPixelX(x), bottom, toPixelX(x), bottom - 5);
      g.drawString(label, toPixelX(x) - metrics.stringWidth(label) / 2, bottom + metrics.getAscent() + 2);
    }
    step = tickStep(toWorldY(top) - toWorldY(bottom));
    for (double y = Math.ceil(toWorldY(bottom) / step) * step; y <= toWorldY(top); y += step) {
      String label = format.format(y + 0.0);
      g.drawLine(left, toPixelY(y), left + 5, toPixelY(y));
      g.drawString(label, left - metrics.stringWidth(label) - 3, toPixelY(y) + metrics.getAscent() / 2);
    }
  }

  /** A round spacing (1, 2 or 5 times a power of ten) for about five ticks over the range. */
  private static double tickStep(double range) {
    double rough = range / 5, power = Math.pow(10, Math.floor(Math.log10(rough)));
    return power * (rough < 2 * power ? 1 : rough < 5 * power ? 2 : 5);
  }
}
