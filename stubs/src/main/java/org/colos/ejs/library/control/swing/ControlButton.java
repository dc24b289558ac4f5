package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation runtime library: a JButton whose click runs its action. */
public class ControlButton extends ControlElement {
  @Override
  protected Object create() {
    JButton button = new JButton();
    button.addActionListener(e -> userAction("action"));
    return button;
  }

  @Override
  protected void set(String name, Object value) {
    if (name.equals("image")) ((JButton) getObject()).setIcon(toIcon(String.valueOf(value)));
    else super.set(name, value);
  }
}
