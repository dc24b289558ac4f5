package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Stand-in for the simulation runtime library: a JFrame. With exit, closing it runs onExit, then
 * ends the program.
 */
public class ControlFrame extends ControlWindow {
  private boolean exit;

  @Override
  protected Object create() {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (!exit) return;
        runAction("onExit");
        System.exit(0);
      }
    });
    return frame;
  }

  @Override
  protected void set(String name, Object value) {
    if (name.equals("exit")) exit = toBoolean(value);
    else super.set(name, value);
  }
}
