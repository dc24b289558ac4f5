package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** Stand-in for the simulation runtime library: a trace of points, connected by lines or not. */
public class InteractiveTrace implements DrawingPanel2D.Drawable {
  public Color color = Color.BLACK;
  public boolean connected = true, norepeat;
  private final List<double[]> points = new CopyOnWriteArrayList<>();

  /** Adds the point; with norepeat, not when it equals the last one. */
  public void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] { x, y });
  }

  public void clear() {
    points.clear();
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(2));
    int[] previous = null;
    for (double[] point : points) {
      int x = panel.toPixelX(point[0]), y = panel.toPixelY(point[1]);
      if (connected && previous != null) g.drawLine(previous[0], previous[1], x, y);
      else g.fillOval(x - 2, y - 2, 4, 4);
      previous = new int[] { x, y };
    }
  }

  @Override
  public double[] getBounds() {
    if (points.isEmpty()) return null;
    double[] bounds = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] point : points) {
      bounds[0] = Math.min(bounds[0], point[0]);
      bounds[1] = Math.max(bounds[1], point[0]);
      bounds[2] = Math.min(bounds[2], point[1]);
      bounds[3] = Math.max(bounds[3], point[1]);
    }
    return bounds;
  }
}
