/*
 * Builds a cubic spline through a closed loop of samples at unit spacing and evaluates it at a
 * position from 0 to 1. The constructor wraps the array ends and solves for second derivatives,
 * and later lookups read both arrays.
 */
package org.nortavo.livewallpapertulips.common;

public class Spline {
	private double[] y2;
	private double[] y;

	public Spline(double[] y) {
		// The caller's array is changed in place and kept as this.y, so later edits to it alter
		// the curve.
		this.y = prepareSplineCoords(y);
		int n = y.length;
		y2 = new double[n];
		double[] u = new double[n];

		// Forward sweep of the tridiagonal system for unit spacing; indices 0 and n-1 keep a
		// second derivative of zero.
		for (int i = 1; i < n - 1; i++) {
			y2[i] = -1.0 / (y2[i - 1] + 4.0);
			u[i] = (6.0 * (y[i + 1] - 2.0 * y[i] + y[i - 1]) - u[i - 1])
					/ (y2[i - 1] + 4.0);
		}
		
		for (int i = n - 2; i >= 0; i--) {
			y2[i] = y2[i] * y2[i + 1] + u[i];
		}
	}


	public double getCurrentPoint(double position) {
		if (position == 0) {
			return y[2];
		} else if (position == 1) {
			return y[y.length - 2];
		} else {
			// Maps 0..1 onto indices 2..length-2; for example, length 8 and position 0.5 give i 4
			// and a 0, so the result is y[4].
			int i = (int) Math.floor((y.length - 4) * position + 2);
			double a = (y.length - 4) * position + 2 - i;
			return fn(i, a);
		}
	}
	

	public double fn(int i, double a) {
		return (1.0 - a) * y[i] + a * y[i + 1] - a * (1.0 - a)
				* ((2.0 - a) * y2[i] + (1.0 + a) * y2[i + 1]) / 6.0;
	}

	// Solving for (x,y) given X value; the result uses the spline's own y values
	public double xySplineFn(double[] y, double x) {
		double v, v3;
		double t = x / 3 + 0.3333333333;

		// Iterative refinement of t
		do {
			v = 1.0 - t;
			v3 = (y[0] * 1 * Math.pow(t, 3.0) + y[1] * 3
					* Math.pow(t, 2.0) * Math.pow(v, 1) + y[2] * 3
					* Math.pow(t, 1) * Math.pow(v, 2) + y[3] * 1
					* Math.pow(v, 3));

			t = t + ((v3 - t) / 2);

		} while (Math.pow((3 * (t - 0.3333333333)) - x, 2.0) > 0.0001);
		return (this.y[0] * 1 * Math.pow((1 - t), 3.0) + 3 * this.y[1]
				* Math.pow((1 - t), 2.0) * Math.pow(t, 1.0) + 3 * this.y[2]
				* Math.pow((1 - t), 1.0) * Math.pow(t, 2.0) + this.y[3] * 1
				* Math.pow(t, 3.0));
	}

	
	private double[] prepareSplineCoords(double[] source) {
		source[0] = source[source.length - 4];
		source[1] = source[source.length - 3];
		source[source.length - 2] = source[2];
		source[source.length - 1] = source[3];
		return source;
	}
}
