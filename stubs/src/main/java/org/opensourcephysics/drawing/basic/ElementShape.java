package org.opensourcephysics.drawing.basic;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the simulation runtime library: an ellipse or a rectangle centred at (x, y), in
 * world units.
 */
public class ElementShape implements DrawingPanel2D.Drawable {
  public double x, y, sizeX = 0.2, sizeY = 0.2;
  public boolean rectangle, drawingFill = true, drawingLines = true, visible = true, enabledPosition;
  public Color fillColor = Color.BLUE, lineColor = Color.BLACK;
  /** Runs after a drag has set x and y. */
  public Runnable onDrag;

  private Shape toPixels(DrawingPanel2D panel) {
    int left = panel.toPixelX(x - Math.abs(sizeX) / 2), right = panel.toPixelX(x + Math.abs(sizeX) / 2);
    int top = panel.toPixelY(y + Math.abs(sizeY) / 2), bottom = panel.toPixelY(y - Math.abs(sizeY) / 2);
    return rectangle ? new Rectangle(left, top, right - left, bottom - top)
        : new Ellipse2D.Double(left, top, right - left, bottom - top);
  }

  public boolean contains(DrawingPanel2D panel, int pixelX, int pixelY) {
    return visible && toPixels(panel).getBounds().contains(pixelX, pixelY);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    Shape shape = toPixels(panel);
    if (drawingFill) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (drawingLines) {
      g.setColor(lineColor);
      g.draw(shape);
    }
  }

  @Override
  public double[] getBounds() {
    return new double[] { x - Math.abs(sizeX) / 2, x + Math.abs(sizeX) / 2, y - Math.abs(sizeY) / 2, y + Math.abs(sizeY) / 2 };
  }
}
