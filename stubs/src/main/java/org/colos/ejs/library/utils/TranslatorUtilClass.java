package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Stand-in for the simulation runtime library: the translator. The project ships no translation
 * files, so every key takes its default.
 */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {
  }

  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }
}
