/*
 * Checks rotation in the window: key R turns the curve a quarter about the panel's middle. The
 * rotate tool turns the curve by the angle the mouse sweeps around a centre, which a right click
 * sets first. Both tests start from two clicked points, one at the middle and one 100 pixels to
 * its right. They compare positions in panel pixels or angles in curve coordinates.
 */
package gui;

import static gui.Swing.*;
import static org.junit.Assert.*;

import curve.ControlPoint;
import curve.CurveModel;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.AbstractButton;

import org.junit.Test;

/**
 * Job 10: key R and the rotate tool turn the curve in the window.
 */
public class RotateTest {

	/** A window with a control point at the panel's middle and one 100 pixels to its right. */
	private static CurveViewWindow windowWithTwoPoints() {
		CurveViewWindow window = new CurveViewWindow();
		CurveViewPanel panel = panel(window);
		click(panel, panel.getWidth() / 2, panel.getHeight() / 2, MouseEvent.BUTTON1);
		click(panel, panel.getWidth() / 2 + 100, panel.getHeight() / 2, MouseEvent.BUTTON1);
		return window;
	}

	private static double angle(ControlPoint from, ControlPoint to) {
		// Direction in radians from one point to the other, in curve coordinates.
		return Math.atan2(to.getHomY() - from.getHomY(), to.getHomX() - from.getHomX());
	}

	@Test
	public void keyRTurnsAQuarterAroundThePanelsMiddle() throws Throwable {
		edt(() -> {
			CurveViewWindow window = windowWithTwoPoints();
			CurveViewPanel panel = panel(window);
			Iterator<ControlPoint> points = panel.getCurveModel().iterator();
			ControlPoint middle = points.next(), beside = points.next();
			double x = middle.getHomX(), y = middle.getHomY();
			key(window, "R");
			// The middle point lies on the centre of rotation, so it must stay put.
			assertEquals(x, middle.getHomX(), 1e-9);
			assertEquals(y, middle.getHomY(), 1e-9);
			Point turned = panel.getCoordinateConvertor().getPanelPoint(panel, beside);
			// A quarter turn brings the right-hand point 100 pixels below the middle in panel
			// pixels; 1.5 pixels allow for rounding to whole pixels.
			assertTrue(turned.toString(), turned.distance(panel.getWidth() / 2, panel.getHeight() / 2 + 100) <= 1.5);
			window.dispose();
		});
	}

	@Test
	public void rotateToolTurnsAsFarAsTheMouseAroundTheCentre() throws Throwable {
		edt(() -> {
			CurveViewWindow window = windowWithTwoPoints();
			CurveViewPanel panel = panel(window);
			((AbstractButton) tooltip(window, "Rotatie Tool")).doClick();
			assertTrue(panel.getTool() instanceof RotateTool);
			int x = panel.getWidth() / 2, y = panel.getHeight() / 2;
			// A right press and release at the middle sets the centre of rotation.
			mouse(panel, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON3);
			mouse(panel, MouseEvent.MOUSE_RELEASED, x, y, MouseEvent.BUTTON3);
			// Dragging from 100 pixels right of the centre to 10 pixels lower sweeps atan2(10,
			// 100), about 0.0997 radians, and the points must turn by that much.
			drag(panel, x + 100, y, x + 100, y + 5, x + 100, y + 10);

			CurveModel curve = panel.getCurveModel();
			Iterator<ControlPoint> points = curve.iterator();
			ControlPoint middle = points.next(), beside = points.next();
			assertEquals(Math.atan2(10, 100), angle(middle, beside), 0.02);
			// right over the centre the direction is kept, so going there and back turns nothing
			drag(panel, x + 100, y + 10, x, y, x + 100, y + 10);
			assertEquals(Math.atan2(10, 100), angle(middle, beside), 0.02);
			window.dispose();
		});
	}
}
