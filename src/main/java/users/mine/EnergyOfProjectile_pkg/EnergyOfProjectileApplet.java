package users.mine.EnergyOfProjectile_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * EnergyOfProjectileApplet
 */
public class EnergyOfProjectileApplet extends LauncherApplet {

  /**
   * Sets up the Applet.
   */
  @Override
  public void init() {
    super.init();
    // Resources are searched for both under the applet's code base and on the plain relative path.
    ResourceLoader.addSearchPath(getCodeBase() + "users/mine/");
	ResourceLoader.addSearchPath("users/mine/");
    // Only a run with a parent frame gets the "MainFrame" simulation name; otherwise the name is
    // null.
    if (getParentFrame() != null && getParentFrame() instanceof Frame) {
      _model = new EnergyOfProjectile("MainFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new EnergyOfProjectile(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Called only after the model, simulation and view all exist.
    _simulation.initEmersion();
  }

  /**
   * Calls the _reset method of the model.
   */
  @Override
  public void _reset() {
    _model._reset();
  }

  /**
   * Calls the _initialize method of the model.
   */
  @Override
  public void _initialize() {
    _model._initialize();
  }

  /**
   * Calls the _onExit method of the model.
   */
  @Override
   public void stop() {
    _model._onExit();
  }

}
