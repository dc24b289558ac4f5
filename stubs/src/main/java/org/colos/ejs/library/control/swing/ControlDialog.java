package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;

/**
 * Stand-in for the simulation runtime library: a JDialog, owned by the control's frame when it has
 * one; closing hides it.
 */
public class ControlDialog extends ControlWindow {
  @Override
  protected Object create() {
    return new JDialog(owner());
  }
}
