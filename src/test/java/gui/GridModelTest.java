/*
 * Checks GridModel: snapPointToGrid rounds each coordinate to the nearest multiple of the margin,
 * and the margin and snap setters take effect only while the grid is enabled.
 */
package gui;

import static org.junit.Assert.*;

import curve.ControlPoint;

import org.junit.Test;

public class GridModelTest {

	@Test
	public void snapsToTheNearestCornerOnBothSidesOfZero() {
		GridModel grid = new GridModel();
		ControlPoint snapped = grid.snapPointToGrid(new ControlPoint(0.057, 0.031));
		assertEquals(0.06, snapped.getHomX(), 1e-9);
		assertEquals(0.04, snapped.getHomY(), 1e-9);
		// Rounding is to the nearest corner on the negative side too: -0.057 / 0.02 = -2.85 gives
		// -0.06, and -0.029 / 0.02 = -1.45 gives -0.02.
		snapped = grid.snapPointToGrid(new ControlPoint(-0.057, -0.029));
		assertEquals(-0.06, snapped.getHomX(), 1e-9);
		assertEquals(-0.02, snapped.getHomY(), 1e-9);
	}

	@Test
	public void marginAndSnapChangeOnlyWhileEnabled() {
		GridModel grid = new GridModel();
		grid.setGridMargin(0.05);
		grid.setSnapToGrid(true);
		grid.setMode(GridModel.ENABLED);
		assertEquals(0.02, grid.getGridMargin(), 1e-12);
		assertFalse(grid.isSnapToGrid());

		// Even while enabled, 0.005 is refused and the margin stays 0.02, while 0.05 is taken.
		grid.setGridMargin(0.005);
		assertEquals(0.02, grid.getGridMargin(), 1e-12);
		grid.setGridMargin(0.05);
		assertEquals(0.05, grid.getGridMargin(), 1e-12);

		grid.toggleEnabled(true);
		// toggleEnabled on an enabled grid turns it off; snapping reads false while off and true
		// again once the grid is enabled.
		assertFalse(grid.isEnabled());
		assertFalse(grid.isSnapToGrid());
		grid.setMode(GridModel.ENABLED);
		assertTrue(grid.isSnapToGrid());
	}
}
