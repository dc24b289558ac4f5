package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing.basic.ElementShape;

/**
 * Stand-in for the simulation runtime library: a panel that draws its elements, in plain Java 2D,
 * in the world window minimumX..maximumX by minimumY..maximumY (or what they span, with autoscale),
 * widened by the margins, with texts in its corners. A press on a shape whose position is enabled,
 * then a drag, moves it.
 */
public class DrawingPanel2D extends JPanel {
  /** What a panel draws. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);

    /** { minimum x, maximum x, minimum y, maximum y } of what it draws, or null for nothing. */
    double[] getBounds();
  }

  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, xMarginPercentage, yMarginPercentage;
  public boolean autoscaleX, autoscaleY, square;
  /** The texts at the top left, top right, bottom left and bottom right. */
  public final String[] messages = new String[4];
  /** Room kept free around the world window. */
  protected Insets gutter = new Insets(0, 0, 0, 0);
  private final List<Drawable> drawables = new ArrayList<>();
  private double originX, originY, scaleX = 1, scaleY = 1;
  private ElementShape grabbed;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        grabbed = null;
        if (!SwingUtilities.isLeftMouseButton(e)) return;
        fitWorld();
        for (Drawable drawable : drawables) {
          if (drawable instanceof ElementShape && ((ElementShape) drawable).enabledPosition
              && ((ElementShape) drawable).contains(DrawingPanel2D.this, e.getX(), e.getY())) grabbed = (ElementShape) drawable;
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (grabbed == null) return;
        grabbed.x = toWorldX(e.getX());
        grabbed.y = toWorldY(e.getY());
        if (grabbed.onDrag != null) grabbed.onDrag.run();
        repaint();
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        grabbed = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  public int toPixelX(double x) {
    return (int) Math.round(originX + scaleX * x);
  }

  public int toPixelY(double y) {
    return (int) Math.round(originY - scaleY * y);
  }

  public double toWorldX(int pixel) {
    return (pixel - originX) / scaleX;
  }

  public double toWorldY(int pixel) {
    return (originY - pixel) / scaleY;
  }

  /** Fits the world window, with its margins, into the panel less its gutter. */
  private void fitWorld() {
    double[] world = { minimumX, maximumX, minimumY, maximumY };
    for (Drawable drawable : drawables) {
      double[] bounds = drawable.getBounds();
      for (int i = 0; bounds != null && i < 4; i++) {
        if (i < 2 ? autoscaleX : autoscaleY) world[i] = i % 2 == 0 ? Math.min(world[i], bounds[i]) : Math.max(world[i], bounds[i]);
      }
    }
    double marginX = (world[1] - world[0]) * xMarginPercentage / 100, marginY = (world[3] - world[2]) * yMarginPercentage / 100;
    int width = getWidth() - gutter.left - gutter.right, height = getHeight() - gutter.top - gutter.bottom;
    scaleX = width / (world[1] - world[0] + 2 * marginX);
    scaleY = height / (world[3] - world[2] + 2 * marginY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = gutter.left + width / 2.0 - scaleX * (world[0] + world[1]) / 2;
    originY = gutter.top + height / 2.0 + scaleY * (world[2] + world[3]) / 2;
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    fitWorld();
    paintAxes(g);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    FontMetrics metrics = g.getFontMetrics();
    for (int i = 0; i < 4; i++) {
      if (messages[i] == null || messages[i].isEmpty()) continue;
      int width = metrics.stringWidth(messages[i]) + 8, height = metrics.getHeight() + 4;
      int x = i % 2 == 0 ? gutter.left + 2 : getWidth() - gutter.right - width - 3;
      int y = i < 2 ? gutter.top + 2 : getHeight() - gutter.bottom - height - 3;
      g.setColor(new Color(255, 255, 204));
      g.fillRect(x, y, width, height);
      g.setColor(Color.BLACK);
      g.drawRect(x, y, width, height);
      g.drawString(messages[i], x + 4, y + 2 + metrics.getAscent());
    }
  }

  /** Drawn under the elements; a plotting panel draws its axes here. */
  protected void paintAxes(Graphics2D g) {
  }
}
