package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Stand-in for the simulation runtime library: an InteractiveTrace that adds the point (x, y) at
 * every update.
 */
public class ControlTrace extends ControlElement {
  private double x, y;

  @Override
  protected Object create() {
    return new InteractiveTrace();
  }

  @Override
  protected void update() {
    super.update();
    ((InteractiveTrace) getObject()).addPoint(x, y);
  }

  @Override
  protected void clear() {
    ((InteractiveTrace) getObject()).clear();
  }

  @Override
  protected void set(String name, Object value) {
    InteractiveTrace trace = (InteractiveTrace) getObject();
    switch (name) {
      case "x" -> x = toDouble(value);
      case "y" -> y = toDouble(value);
      case "norepeat" -> trace.norepeat = toBoolean(value);
      case "connected" -> trace.connected = toBoolean(value);
      case "color" -> trace.color = toColor(value);
      default -> super.set(name, value);
    }
  }
}
