package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation runtime library: what the simulation asks of a view. */
public interface View {
  ControlElement getElement(String name);

  void update();

  void reset();

  void initialize();

  void read();

  void read(String variable);

  void propagateValues();

  void resetTraces();
}
