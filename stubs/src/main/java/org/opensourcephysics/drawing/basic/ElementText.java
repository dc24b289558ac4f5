package org.opensourcephysics.drawing.basic;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** Stand-in for the simulation runtime library: a text centred at (x, y), in its line colour. */
public class ElementText extends ElementShape {
  public String text = "";

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(lineColor);
    g.drawString(text, panel.toPixelX(x) - metrics.stringWidth(text) / 2, panel.toPixelY(y) + metrics.getAscent() / 2);
  }
}
