/*
 * Checks that ZoomableCoordinateConvertor maps panel pixels to curve coordinates and back, both
 * with its default view and after setZoomArea, and that setOptimalZoom picks a center and radius
 * that fit the control points of a single curve or of a whole CurveList.
 */
package gui;

import static org.junit.Assert.*;

import curve.ControlPoint;
import curve.CurveList;
import curve.CurveModel;
import curve.LaneRiesenfeld;

import java.awt.Point;

import javax.swing.JPanel;

import org.junit.Test;

public class ZoomableCoordinateConvertorTest {

	/**
	 * A fixed 800 by 600 size gives the conversions known panel dimensions without showing a
	 * window.
	 */
	private static JPanel panel() {
		JPanel panel = new JPanel();
		panel.setSize(800, 600);
		return panel;
	}

	@Test
	public void panelAndCurveCoordinatesRoundTrip() {
		JPanel panel = panel();
		ZoomableCoordinateConvertor zoom = new ZoomableCoordinateConvertor();
		assertEquals(new Point(100, 0), zoom.getPanelPoint(panel, new ControlPoint(0, 0)));
		for (int state = 0; state < 2; state++) {
			for (Point p : new Point[] {new Point(0, 0), new Point(123, 456), new Point(799, 599)})
				assertTrue(zoom.getPanelPoint(panel, zoom.getControlPoint(panel, p)).distance(p) <= 1);
			assertEquals(new Point(400, 300), zoom.getPanelPoint(panel, zoom.getCenterPoint()));
			zoom.setZoomArea(0.1, 0.3, 0.7);
		}
		zoom.setRadius(0);
		// A radius of zero is not kept as zero; it reads back as 1/110.
		assertEquals(1 / 110.0, zoom.getRadius(), 1e-9);
	}

	@Test
	public void optimalZoomCoversThePointsWithAMargin() {
		ZoomableCoordinateConvertor zoom = new ZoomableCoordinateConvertor();
		CurveModel curve = new CurveModel(new LaneRiesenfeld());
		zoom.setOptimalZoom(curve);
		assertEquals(0.5, zoom.getRadius(), 1e-12);

		curve.addControlPoint(new ControlPoint(0.2, 0.3));
		zoom.setOptimalZoom(curve);
		assertEquals(0.5, zoom.getRadius(), 1e-12);
		assertEquals(0.2, zoom.getCenterX(), 1e-12);

		curve.addControlPoint(new ControlPoint(0.6, 0.5));
		curve.addControlPoint(new ControlPoint(0.4, 0.45));
		zoom.setOptimalZoom(curve);
		// The points span 0.2 to 0.6 in x and 0.3 to 0.5 in y, so the center is (0.4, 0.4) and the
		// radius is half the larger span, 0.2, times a 1.02 margin.
		assertEquals(0.2 * 1.02, zoom.getRadius(), 1e-9);
		assertEquals(0.4, zoom.getCenterX(), 1e-12);
		assertEquals(0.4, zoom.getCenterY(), 1e-12);

		// a first curve of one point neither brings in the origin nor is zoomed to the maximum
		CurveList curves = new CurveList(new CurveModel(new LaneRiesenfeld()));
		curves.getSelectedCurve().addControlPoint(new ControlPoint(0.7, 0.7));
		curves.newCurve();
		curves.getSelectedCurve().addControlPoint(new ControlPoint(0.6, 0.5));
		curves.getSelectedCurve().addControlPoint(new ControlPoint(0.8, 0.9));
		// Across both curves y runs from 0.5 to 0.9, so half that span gives 0.2 before the
		// margin, and both center values come out at 0.7.
		zoom.setOptimalZoom(curves);
		assertEquals(0.2 * 1.02, zoom.getRadius(), 1e-9);
		assertEquals(0.7, zoom.getCenterX(), 1e-12);
		assertEquals(0.7, zoom.getCenterY(), 1e-12);
	}
}
