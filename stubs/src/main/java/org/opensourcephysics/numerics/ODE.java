package org.opensourcephysics.numerics;

/** Stand-in for the simulation runtime library: a system of first-order equations. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
