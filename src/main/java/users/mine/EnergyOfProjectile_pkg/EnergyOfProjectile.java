package users.mine.EnergyOfProjectile_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The EJS model class. It holds the variables and methods that the simulation
 * and the view need to run.
 *
 * The model follows a projectile launched from a height and keeps track of
 * its kinetic, gravitational potential and total energy.
 */
public class EnergyOfProjectile extends AbstractModel {
	/**
	 * This is the model's simulation reference.
	 */
	public EnergyOfProjectileSimulation _simulation = null;
	/**
	 * This is the model's view reference.
	 */
	public EnergyOfProjectileView _view = null;
	/**
	 * This is a reference to the model itself.
	 */
	public EnergyOfProjectile _model = this;

	/**
	 * Returns the path of the EJS model file.
	 */
	public static String _getEjsModel() {
		return "users/mine/EnergyOfProjectile.xml";
	}

	public static String _getModelDirectory() {
		return "users/mine/";
	}

	/**
	 * Returns the set of auxiliary resources used by the model.
	 */
	public static Set<String> _getEjsResources() {
		Set<String> set = new HashSet<>();
		set.add("users/mine/dropframe.gif");
		set.add("users/mine/bargraph.gif");
		return set;
	}

	/**
	 * This is the basic java start method that calls the simulation.
	 */
	public static void main(String[] _args) {

		String _lookAndFeel = null;
		boolean _decorateWindows = true;
		if (_args != null) {
			for (int i = 0; i < _args.length; i++) {
				if (_args[i].equals("-_lookAndFeel")) {
					// Consumes the following argument as the look-and-feel name and skips it in
					// the loop.
					_lookAndFeel = _args[++i];
				} else if (_args[i].equals("-_decorateWindows")) {
					_decorateWindows = true;
				} else if (_args[i].equals("-_doNotDecorateWindows")) {
					_decorateWindows = false;
				}
			}
		}
		if (_lookAndFeel != null) {
			OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
		}
		ResourceLoader.addSearchPath("users/mine/");
		boolean _ejsStandalone = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary(
						"/Users/someuser/Documents/Open Source Physics/EJS/EJS_4.1/bin/config/");
				_ejsStandalone = true;
			}
		} catch (Exception e) {
			_ejsStandalone = false;
		}
		try {
			// If the screen property is absent or not an integer, the parse throws, and the
			// exception is ignored so the default screen is kept.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception e) {
		}
		if (!_ejsStandalone) {

			Simulation.setPathToLibrary(
					"/Users/someuser/Documents/Open Source Physics/EJS/EJS_4.1/bin/config/");

		}

		new EnergyOfProjectile(_args);
	}

	/**
	 * This is the basic constructor. It creates the simulation and the model.
	 */
	public EnergyOfProjectile() {
		this(null, null, null, null, null, false);
	}

	/**
	 * This is the basic constructor. It creates the simulation and the model.
	 */
	public EnergyOfProjectile(String[] _args) {
		this(null, null, null, null, _args, true);
	}

	/**
	 * This creates the simulation and the model.
	 */
	public EnergyOfProjectile(String _simulationName, Frame _parent, URL _codebase, LauncherApplet _applet,
			String[] _args, boolean _enclosedInTabbedPane) {
		__theArguments = _args;
		__theApplet = _applet;

		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat) {
			DecimalFormat df = (DecimalFormat) numberFormat;
			DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
			dfs.setDecimalSeparator('.');
		}

		_simulation = new EnergyOfProjectileSimulation(this, _simulationName, _parent, _codebase,
				_enclosedInTabbedPane);
		_view = (EnergyOfProjectileView) _simulation.getView();
		_simulation.processArguments(_args);
	}

	/**
	 * This returns the view.
	 */
	@Override
	public View getView() {
		return _view;
	}

	/**
	 * This returns the simulation.
	 */
	@Override
	public Simulation getSimulation() {
		return _simulation;
	}

	/**
	 * Resets the ODE solver and the initial conditions of the external
	 * application.
	 */
	@Override
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	/**
	 * Returns the initialization command for external applications; this model
	 * has none, so it is empty.
	 */
	@Override
	public String _externalInitCommand(String _name) {
		return "";
	}

	@Override
	public synchronized void _externalSetValues(boolean _computeAlways, ExternalApp _external) {
	}

	@Override
	public synchronized void _externalGetValues(boolean _computeAlways, ExternalApp _external) {
	}

	public double m = 2.0;
	public double h = 2.0;
	public double g = -9.81;
	public double voy = 2.0;
	public double vy = voy;
	public double v0x = 2.0;
	public double vx = v0x;
	/**
	 * Field initializers run in declaration order, so vy and vx are already set here. With the
	 * defaults, v = sqrt(4+4) ≈ 2.83, K = 8, U = 39.24 and E = 47.24.
	 */
	public double v = Math.sqrt(vx * vx + vy * vy);
	public double t = 0.0;
	public double x = 0.0;
	public double K = 0.5 * m * v * v;
	public double U = -m * g * h;
	public double E = K + U;
	private _ODE_evolution1 _ODEi_evolution1;

	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		private double[] __state = null;

		_ODE_evolution1() {
			initArrays();
			resetSolver();
		}

		private void initArrays() {
			// Slots are vy, h, x, t in that order; resetSolver, step and getRate all index the
			// array by this same order.
			__state = new double[4]; // The dimension is the same as the number
										// of equations
		}

		void resetSolver() {
			int index = 0;
			__state[index++] = vy; // element in ODE array: state
			__state[index++] = h; // element in ODE array: state
			__state[index++] = x; // element in ODE array: state
			__state[index++] = t; // element in ODE array: state
			__solver = new RK4(this);
			__solver.initialize(.03);
		}

		void step() {
			// The step size is set again only if the solver reports a different value.
			if (.03 != __solver.getStepSize())
				__solver.setStepSize(.03);
			int index = 0;
			// Fields are copied in before every step because drags and sliders write vy, h and x
			// directly, and the solver must start from those values.
			__state[index++] = vy; // element in ODE array: state
			__state[index++] = h; // element in ODE array: state
			__state[index++] = x; // element in ODE array: state
			__state[index++] = t; // element in ODE array: state

			__solver.step();

			int i = 0;
			vy = __state[i++];
			h = __state[i++];
			x = __state[i++];
			t = __state[i++];
		}

		public double[] getState() {
			return __state;
		}

		public void getRate(double[] _state, double[] _rate) {
			int _index = 0;
			double vy = _state[_index++];
			double h = _state[_index++];
			double x = _state[_index++];
			double t = _state[_index++];

			// d(vy)/dt = g, dh/dt = vy, dx/dt = vx, dt/dt = 1
			int _index1 = 0;
			// The order must match the state slots. vx is read from the field, so horizontal speed
			// stays constant for the whole flight.
			_rate[_index1++] = g;
			_rate[_index1++] = vy;
			_rate[_index1++] = vx;
			// Time is integrated as a state variable, so t advances by exactly the step size, 0.03
			// s, per step.
			_rate[_index1++] = 1.0;
		}
	}

	public void _constraints1() {
		v = Math.sqrt(vx * vx + vy * vy);
		K = .5 * m * v * v;
		// At or below .01 m the ball counts as landed: the height is pinned to 0 and all of the
		// total energy from the previous update becomes kinetic, so E stays unchanged and U
		// becomes 0. Because of the pause, this runs once per landing.
		if (h <= .01) {
			h = 0;
			K = E;
			v = Math.sqrt(2 * K / m);
			_pause();
		}
		U = -m * g * h;
		E = K + U;
	}

	public String _method_for_drawingPanel_TLmessage() {
		return "height = " + _format(h, "0.00");
	}

	public String _method_for_drawingPanel_TRmessage() {
		return "GPE = " + _format(U, "0.00");
	}

	public String _method_for_drawingPanel_BLmessage() {
		return "v = " + _format(v, "0.00");
	}

	public String _method_for_drawingPanel_BRmessage() {
		return "KE = " + _format(K, "0.00");
	}

	public void _method_for_ball_dragAction() {
		// The loop is held off while fields change, so no step sees a half-updated state.
		_simulation.disableLoop();
		x = 0;
		vx = 0;
		vy = 0;
		v = 0;
		K = 0;
		// The dragged height is held to [.01, 2]. A height of exactly .01 still meets the landing
		// test in _constraints1 on the next update.
		if (h < .01)
			h = .01;
		if (h > 2)
			h = 2;
		U = -m * g * h;
		// The ball is released from rest, so the total energy is all potential.
		E = U;
		_view.resetTraces();
		_simulation.enableLoop();
	}

	/**
	 * This is a method defined for Element: playPauseButton
	 */
	public void _method_for_playPauseButton_actionOn() {
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}

	/**
	 * This is a method defined for Element: playPauseButton
	 */
	public void _method_for_playPauseButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	/**
	 * This is a method defined for Element: stepButton
	 */
	public void _method_for_stepButton_action() {
		_simulation.disableLoop();
		_step();
		_simulation.enableLoop();
	}

	/**
	 * This is a method defined for Element: resetButton
	 */
	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		// After a reset the simulation stays paused until Play is pressed.
		_pause();
		_simulation.enableLoop();
	}

	/**
	 * This is a method defined for Element: vSlider
	 */
	public void _method_for_vSlider_action() {
		_simulation.disableLoop();
		// The slider writes voy, and this copies it into the live vertical velocity.
		vy = voy;
		_simulation.enableLoop();
	}

	/**
	 * This is a method defined for Element: vxSlider
	 */
	public void _method_for_vxSlider_action() {
		_simulation.disableLoop();
		vx = v0x;
		_simulation.enableLoop();
	}

	public double _method_for_kBar2_y() {
		// Bars are drawn at half the energy value; for example, E = 47.24 gives a bar of 23.62.
		return .5 * K;
	}

	public double _method_for_uBar2_y() {
		return .5 * U;
	}

	public double _method_for_eBar2_y() {
		return .5 * E;
	}

	public synchronized void reset() {
		m = 2.0;
		h = 2.0;
		g = -9.81;
		voy = 2.0;
		vy = voy;
		v0x = 2.0;
		vx = v0x;
		v = Math.sqrt(vx * vx + vy * vy);
		t = 0.0;
		x = 0.0;
		K = .5 * m * v * v;
		U = -m * g * h;
		E = K + U;
		// A new solver is built so its state holds the values just reset above.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	public synchronized void initialize() {
		// Reloads the solver state from the current fields and resets the external app's initial
		// conditions.
		_resetSolvers();
	}

	public synchronized void step() {
		_ODEi_evolution1.step();
		// Solvers used: _ODEi_evolution1
	} // step

	public synchronized void update() {
		_constraints1();
	}

	public void _freeMemory() { // helps the JVM GC
		_ODEi_evolution1 = null;
		System.gc();
	}

} // end of class
