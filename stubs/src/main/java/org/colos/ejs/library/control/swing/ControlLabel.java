package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation runtime library: a JLabel. */
public class ControlLabel extends ControlElement {
  @Override
  protected Object create() {
    return new JLabel();
  }

  @Override
  protected void set(String name, Object value) {
    JLabel label = (JLabel) getObject();
    String text = String.valueOf(value);
    switch (name) {
      case "text" -> label.setText(text);
      case "alignment" -> label.setHorizontalAlignment(text.equalsIgnoreCase("LEFT") ? SwingConstants.LEFT
          : text.equalsIgnoreCase("RIGHT") ? SwingConstants.RIGHT : SwingConstants.CENTER);
      default -> super.set(name, value);
    }
  }
}
