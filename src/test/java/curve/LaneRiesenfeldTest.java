/*
 * Checks LaneRiesenfeld.approxCurve(grade, iterations, closed, points, list). An open result has
 * 2^iterations * (n - grade) + grade points and a closed one 2^iterations * n. Closed averaging
 * wraps from the last point to the first, and weights act in homogeneous space without changing
 * the control points. Too few points and a recycled list are handled as well. The line helper puts
 * all points on the x axis, so only x values need comparing.
 */
package curve;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LaneRiesenfeldTest {

	private static List<ControlPoint> line(double... xs) {
		List<ControlPoint> points = new ArrayList<ControlPoint>();
		for (double x : xs)
			points.add(new ControlPoint(x, 0));
		return points;
	}

	private static double[] xs(CircularList list) {
		double[] xs = new double[list.size()];
		for (int i = 0; i < xs.length; i++)
			xs[i] = list.get(i).getHomX();
		return xs;
	}

	@Test
	public void openPassesAverageNeighboursAndShortenTheList() {
		LaneRiesenfeld lr = new LaneRiesenfeld();
		// Grade 1 on x = 0, 2, 4 gives 2 * (3 - 1) + 1 = 5 points with the midpoints filled in;
		// grade 2 averages once more and gives 2 * (3 - 2) + 2 = 4 points.
		assertArrayEquals(new double[] {0, 1, 2, 3, 4}, xs(lr.approxCurve(1, 1, false, line(0, 2, 4), null)), 1e-12);
		assertArrayEquals(new double[] {0.5, 1.5, 2.5, 3.5}, xs(lr.approxCurve(2, 1, false, line(0, 2, 4), null)), 1e-12);
		// 2^3 * (6 - 3) + 3
		assertEquals(27, lr.approxCurve(3, 3, false, line(0, 1, 2, 3, 4, 5), null).size());
	}

	@Test
	public void closedPassesWrapAround() {
		LaneRiesenfeld lr = new LaneRiesenfeld();
		// Closed, a sixth point appears: the midpoint of 4 and the wrapped-around 0.
		assertArrayEquals(new double[] {0, 1, 2, 3, 4, 2}, xs(lr.approxCurve(1, 1, true, line(0, 2, 4), null)), 1e-12);
		assertEquals(8 * 6, lr.approxCurve(3, 3, true, line(0, 1, 2, 3, 4, 5), null).size());
	}

	@Test
	public void weightsPullTheCurveAndControlPointsStay() {
		List<ControlPoint> points = line(0, 2, 4);
		points.get(1).setFactor(3);
		CircularList curve = new LaneRiesenfeld().approxCurve(1, 1, false, points, null);
		// (0 + 2*3) / (1 + 3)
		assertEquals(1.5, curve.get(1).getHomX(), 1e-12);
		assertEquals(2, points.get(1).getHomX(), 1e-12);
		assertEquals(3, points.get(1).getFactor(), 1e-12);
		assertEquals(0, points.get(0).getHomX(), 1e-12);
	}

	@Test
	public void tooFewPointsGiveTheControlPointsAndARecycledListIsRefilled() {
		LaneRiesenfeld lr = new LaneRiesenfeld();
		List<ControlPoint> points = line(0, 2, 4);
		// Grade 3 needs more than 3 points, so the control points themselves come back, the same
		// objects.
		CircularList few = lr.approxCurve(3, 2, false, points, null);
		assertEquals(3, few.size());
		assertSame(points.get(2), few.get(2));

		CircularList first = lr.approxCurve(1, 1, false, points, null);
		points.get(2).setHomX(8);
		// Passing the earlier result as the last argument refills that same list; the end point
		// moved to 8 gives the new midpoint (2 + 8) / 2 = 5.
		CircularList second = lr.approxCurve(1, 1, false, points, first);
		assertSame(first, second);
		assertArrayEquals(new double[] {0, 1, 2, 5, 8}, xs(second), 1e-12);
	}
}
