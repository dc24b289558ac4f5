package org.colos.ejs.library.external;

/**
 * Stand-in for the simulation runtime library: the link to an outside program. None is connected,
 * so there are no initial conditions to reset.
 */
public class ExternalApp {
  public void resetIC() {
  }
}
