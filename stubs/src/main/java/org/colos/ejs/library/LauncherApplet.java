package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * Stand-in for the simulation runtime library: the base of a simulation's applet. The captured
 * window's content is shown inside the applet, and that window is never shown.
 */
public abstract class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  @Override
  public void init() {
  }

  /** The Frame the applet sits in, or null. */
  public Frame getParentFrame() {
    Container parent = getParent();
    while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
    return (Frame) parent;
  }

  public void captureWindow(AbstractModel model, String windowName) {
    ControlWindow window = (ControlWindow) model.getView().getElement(windowName);
    window.captured = true;
    RootPaneContainer frame = (RootPaneContainer) window.getObject();
    setContentPane(frame.getContentPane());
    frame.setContentPane(new JPanel());
  }

  public abstract void _reset();

  public abstract void _initialize();
}
