package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Stand-in for the simulation runtime library: a PlottingPanel2D: a drawing panel with a title and
 * numbered axes.
 */
public class ControlPlottingPanel extends ControlDrawingPanel {
  @Override
  protected Object create() {
    return new PlottingPanel2D();
  }

  @Override
  protected void set(String name, Object value) {
    PlottingPanel2D panel = (PlottingPanel2D) getObject();
    switch (name) {
      case "title" -> panel.title = String.valueOf(value);
      case "titleX" -> panel.titleX = String.valueOf(value);
      case "titleY" -> panel.titleY = String.valueOf(value);
      case "showAxes" -> panel.showAxes = toBoolean(value);
      default -> super.set(name, value);
    }
  }
}
