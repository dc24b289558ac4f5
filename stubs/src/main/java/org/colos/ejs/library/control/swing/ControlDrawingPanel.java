package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** Stand-in for the simulation runtime library: a DrawingPanel2D, repainted at every update. */
public class ControlDrawingPanel extends ControlElement {
  @Override
  protected Object create() {
    return new DrawingPanel2D();
  }

  @Override
  protected void update() {
    super.update();
    ((DrawingPanel2D) getObject()).repaint();
  }

  @Override
  protected void set(String name, Object value) {
    DrawingPanel2D panel = (DrawingPanel2D) getObject();
    switch (name) {
      case "minimumX" -> panel.minimumX = toDouble(value);
      case "maximumX" -> panel.maximumX = toDouble(value);
      case "minimumY" -> panel.minimumY = toDouble(value);
      case "maximumY" -> panel.maximumY = toDouble(value);
      case "autoscaleX" -> panel.autoscaleX = toBoolean(value);
      case "autoscaleY" -> panel.autoscaleY = toBoolean(value);
      case "square" -> panel.square = toBoolean(value);
      case "xMarginPercentage" -> panel.xMarginPercentage = toDouble(value);
      case "yMarginPercentage" -> panel.yMarginPercentage = toDouble(value);
      case "TLmessage" -> panel.messages[0] = String.valueOf(value);
      case "TRmessage" -> panel.messages[1] = String.valueOf(value);
      case "BLmessage" -> panel.messages[2] = String.valueOf(value);
      case "BRmessage" -> panel.messages[3] = String.valueOf(value);
      default -> super.set(name, value);
    }
  }
}
