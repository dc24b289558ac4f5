package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing.basic.ElementText;

/** Stand-in for the simulation runtime library: an ElementText. */
public class ControlText2D extends ControlShape2D {
  @Override
  protected Object create() {
    return new ElementText();
  }

  @Override
  protected void set(String name, Object value) {
    if (name.equals("text")) ((ElementText) getObject()).text = String.valueOf(value);
    else super.set(name, value);
  }
}
