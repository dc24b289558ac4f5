package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation runtime library: a JButton bound to a boolean variable. While it is
 * true the button shows imageOn and a click runs actionOn; else imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
  private boolean state;
  private Icon imageOn, imageOff;

  @Override
  protected Object create() {
    JButton button = new JButton();
    button.addActionListener(e -> {
      boolean wasOn = state;
      userSet("variable", !wasOn);
      userAction(wasOn ? "actionOn" : "actionOff");
    });
    return button;
  }

  @Override
  protected void set(String name, Object value) {
    switch (name) {
      case "variable" -> state = toBoolean(value);
      case "imageOn" -> imageOn = toIcon(String.valueOf(value));
      case "imageOff" -> imageOff = toIcon(String.valueOf(value));
      default -> {
        super.set(name, value);
        return;
      }
    }
    ((JButton) getObject()).setIcon(state ? imageOn : imageOff);
  }
}
