/*
 * Passes play, pause, step, reset and initialize on to the simulation; _onExit pauses before
 * freeing memory, and _format applies a DecimalFormat pattern.
 */
package org.colos.ejs.library;

import java.text.DecimalFormat;

import org.colos.ejs.library.external.ExternalApp;

/** Stand-in for the simulation runtime library: the base of a model, run by its simulation. */
public abstract class AbstractModel {
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  public ExternalApp _external = new ExternalApp();

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public abstract void _resetSolvers();

  public abstract String _externalInitCommand(String name);

  public abstract void _externalSetValues(boolean computeAlways, ExternalApp external);

  public abstract void _externalGetValues(boolean computeAlways, ExternalApp external);

  public void _play() {
    getSimulation().play();
  }

  public void _pause() {
    getSimulation().pause();
  }

  public void _step() {
    getSimulation().step();
  }

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    getSimulation().initialize();
  }

  public void _onExit() {
    _pause();
    _freeMemory();
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  public String _format(double value, String pattern) {
    return new DecimalFormat(pattern).format(value);
  }
}
