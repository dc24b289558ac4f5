package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation runtime library: a JPanel. */
public class ControlPanel extends ControlElement {
  @Override
  protected Object create() {
    return new JPanel();
  }
}
