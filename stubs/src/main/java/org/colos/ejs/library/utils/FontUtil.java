package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Stand-in for the simulation runtime library: the simulation's font settings, which keep Swing's.
 */
public class FontUtil {
  public FontUtil(Simulation simulation) {
  }
}
