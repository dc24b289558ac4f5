package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.basic.ElementShape;

/**
 * Stand-in for the simulation runtime library: an ElementShape. A drag sets the variables bound to
 * x and y, then runs the dragAction.
 */
public class ControlShape2D extends ControlElement {
  @Override
  protected Object create() {
    ElementShape shape = new ElementShape();
    shape.onDrag = () -> {
      userSet("x", shape.x);
      userSet("y", shape.y);
      userAction("dragAction");
    };
    return shape;
  }

  @Override
  protected void set(String name, Object value) {
    ElementShape shape = (ElementShape) getObject();
    switch (name) {
      case "x" -> shape.x = toDouble(value);
      case "y" -> shape.y = toDouble(value);
      case "sizeX" -> shape.sizeX = toDouble(value);
      case "sizeY" -> shape.sizeY = toDouble(value);
      // In this stub any style other than RECTANGLE, compared without case, draws an ellipse,
      // whereas the library's shapes offer further styles besides ellipse and rectangle.
      case "style" -> shape.rectangle = "RECTANGLE".equalsIgnoreCase(String.valueOf(value));
      case "fillColor" -> shape.fillColor = toColor(value);
      case "lineColor" -> shape.lineColor = toColor(value);
      case "drawingFill" -> shape.drawingFill = toBoolean(value);
      case "drawingLines" -> shape.drawingLines = toBoolean(value);
      case "visible" -> shape.visible = toBoolean(value);
      case "enabledPosition" -> shape.enabledPosition = toBoolean(value);
      default -> super.set(name, value);
    }
  }
}
