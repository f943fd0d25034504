/*
 * Combines three separate closed splines into one 3D curve, evaluating each axis at the same
 * position. getCurrentPoint overwrites and returns one shared Point3D, so callers must copy it
 * before the next call.
 */
package org.nortavo.livewallpapertulips.common;

public class Spline3D {
	private Spline splineX;
	private Spline splineY;
	private Spline splineZ;
	private Point3D currentPoint;

	public Spline3D(double[] x, double[] y, double[] z) {
		splineX = new Spline(x);
		splineY = new Spline(y);
		splineZ = new Spline(z);
		currentPoint = new Point3D();
	}

	public Point3D getCurrentPoint(double position) {
		currentPoint.x = (float) splineX.getCurrentPoint(position);
		currentPoint.y = (float) splineY.getCurrentPoint(position);
		currentPoint.z = (float) splineZ.getCurrentPoint(position);
		return currentPoint;
	}
}
