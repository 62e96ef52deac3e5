/*
 * Checks CurveModel rules that editing relies on: a closed curve ignores added points, and
 * removing a point reopens it. It also checks that points snap as they are added when the grid is
 * on, and that rotation keeps each point's weight. Finally, a model built with the copy
 * constructor shows its added point in the original too.
 */
package curve;

import static org.junit.Assert.*;

import org.junit.Test;

public class CurveModelTest {

	@Test
	public void closedCurveTakesNoPointsAndRemovingReopensIt() {
		CurveModel curve = new CurveModel(new LaneRiesenfeld());
		for (int i = 0; i < 4; i++)
			curve.addControlPoint(new ControlPoint(0.1 * i, 0.2));
		curve.setCurveMode(CurveModel.CLOSED);
		curve.addControlPoint(new ControlPoint(0.9, 0.9));
		assertEquals(4, curve.getNrOfPoints());
		curve.removeLastPoint();
		assertFalse(curve.getCurveMode());
		curve.addControlPoint(new ControlPoint(0.9, 0.9));
		// The fourth point sits 0.01 away, inside the 0.02 radius, and its label is 3; at 0.95 the
		// distance is 0.05, so nothing is found.
		assertEquals(3, curve.locateClosestPoint(new ControlPoint(0.91, 0.9), 0.02).getLabel());
		assertNull(curve.locateClosestPoint(new ControlPoint(0.95, 0.9), 0.02));
	}

	@Test
	public void pointsSnapWhenAddedAndRotationKeepsWeights() {
		CurveModel curve = new CurveModel(new LaneRiesenfeld());
		curve.getGridModel().toggleEnabled(true);
		curve.addControlPoint(new ControlPoint(0.123, 0.457));
		ControlPoint point = curve.iterator().next();
		assertEquals(0.12, point.getHomX(), 1e-9);
		assertEquals(0.46, point.getHomY(), 1e-9);

		point.setFactor(2);
		// Half a turn about (0.1, 0.5) maps the snapped (0.12, 0.46) to (0.2 - 0.12, 1.0 - 0.46) =
		// (0.08, 0.54).
		curve.rotate(Math.PI, new CurvePoint(0.1, 0.5));
		assertEquals(0.08, point.getHomX(), 1e-9);
		assertEquals(0.54, point.getHomY(), 1e-9);
		assertEquals(2, point.getFactor(), 1e-9);

		CurveModel copy = new CurveModel(curve);
		copy.addControlPoint(new ControlPoint(0.3, 0.3));
		// The original held one point, so counting two means the copy added to the same point
		// list.
		assertEquals(2, curve.getNrOfPoints());
	}
}
