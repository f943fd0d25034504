package org.nortavo.livewallpapertulips.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SplineTest {

	@Test
	public void loopPassesThroughItsPointsAndCloses() {
		// control points 3, 7, 1, 5; the two entries at each end are filled by Spline
		Spline spline = new Spline(new double[] { 0, 0, 3, 7, 1, 5, 0, 0 });
		assertEquals(3, spline.getCurrentPoint(0), 1e-9);
		assertEquals(7, spline.getCurrentPoint(0.25), 1e-9);
		assertEquals(5, spline.getCurrentPoint(0.75), 1e-9);
		assertEquals(3, spline.getCurrentPoint(0.9999), 0.01);
		assertEquals(3, spline.getCurrentPoint(1), 1e-9);
	}
}
