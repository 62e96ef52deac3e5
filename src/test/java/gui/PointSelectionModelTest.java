/*
 * Checks PointSelectionModel: one point carries the selected flag at a time. Listeners hear only
 * real changes, not a second set to the same point or a second undo.
 */
package gui;

import static org.junit.Assert.*;

import curve.ControlPoint;

import org.junit.Test;

public class PointSelectionModelTest {

	@Test
	public void oneFlaggedPointAndEventsOnlyOnChange() {
		PointSelectionModel model = new PointSelectionModel();
		// A one-element array lets the lambda count the events it receives.
		int[] events = {0};
		model.addPointSelectionListener(m -> events[0]++);
		ControlPoint a = new ControlPoint(0, 0), b = new ControlPoint(1, 1);
		model.setSelection(a);
		model.setSelection(a);
		assertTrue(a.isSelected());
		assertEquals(1, events[0]);
		model.setSelection(b);
		assertFalse(a.isSelected());
		assertTrue(b.isSelected());
		assertEquals(2, events[0]);
		model.undoSelection();
		model.undoSelection();
		assertFalse(b.isSelected());
		assertFalse(model.isSelected());
		assertEquals(3, events[0]);
	}
}
