package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

/**
 * Stand-in for the simulation runtime library: the classical Runge–Kutta solver, handing on to
 * commons-math3. Each step advances the ODE's state in place.
 */
public class RK4 {
  private final ODE ode;
  private double stepSize = 0.1;

  public RK4(ODE ode) {
    this.ode = ode;
  }

  public void initialize(double step) {
    stepSize = step;
  }

  public double getStepSize() {
    return stepSize;
  }

  public void setStepSize(double step) {
    stepSize = step;
  }

  public void step() {
    double[] state = ode.getState();
    FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
      public int getDimension() {
        return state.length;
      }

      public void computeDerivatives(double t, double[] y, double[] yDot) {
        ode.getRate(y, yDot);
      }
    };
    new ClassicalRungeKuttaIntegrator(stepSize).integrate(equations, 0, state, stepSize, state);
  }
}
