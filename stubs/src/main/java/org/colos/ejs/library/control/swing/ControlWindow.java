package org.colos.ejs.library.control.swing;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation runtime library: what a frame and a dialog share. A window that waits
 * for the reset shows, if visible, at the control's first reset; a captured window never shows.
 */
public abstract class ControlWindow extends ControlElement {
  /** Set when an applet shows the window's content instead. */
  public boolean captured;
  private boolean visible, waitForReset, revealed;

  @Override
  protected void reveal() {
    if (!revealed) {
      revealed = true;
      showWindow();
    }
  }

  private void showWindow() {
    ((Window) getObject()).setVisible(visible && !captured);
  }

  @Override
  protected void set(String name, Object value) {
    Window window = (Window) getObject();
    switch (name) {
      case "title" -> {
        if (window instanceof Frame) ((Frame) window).setTitle(String.valueOf(value));
        else ((Dialog) window).setTitle(String.valueOf(value));
      }
      case "visible" -> {
        visible = toBoolean(value);
        if (revealed || !waitForReset) showWindow();
      }
      case "waitForReset" -> waitForReset = toBoolean(value);
      case "location" -> {
        int[] location = toInts(value);
        Point origin = screenOrigin();
        window.setLocation(origin.x + location[0], origin.y + location[1]);
      }
      default -> super.set(name, value);
    }
  }
}
