/*
 * Checks CurveList, which holds several curves but hands out one selected CurveModel object.
 * Switching or removing curves changes that object's points rather than handing out another model.
 * A GridModel set on the list snaps the points of every curve. Points are added through the
 * selected model after each newCurve, and the add helper returns that model's points as they
 * stand.
 */
package curve;

import static org.junit.Assert.*;

import gui.GridModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CurveListTest {

	private static List<ControlPoint> points(CurveModel curve) {
		List<ControlPoint> list = new ArrayList<ControlPoint>();
		for (ControlPoint point : curve)
			list.add(point);
		return list;
	}

	private static List<ControlPoint> add(CurveModel curve, int n, double y) {
		for (int i = 0; i < n; i++)
			curve.addControlPoint(new ControlPoint(0.111 * (i + 1), y));
		return points(curve);
	}

	@Test
	public void removingTheFirstCurveKeepsTheOthersPoints() {
		CurveModel selected = new CurveModel(new LaneRiesenfeld());
		CurveList curves = new CurveList(selected);
		add(selected, 2, 0.1);
		curves.newCurve();
		List<ControlPoint> b = add(selected, 3, 0.5);
		curves.newCurve();
		List<ControlPoint> c = add(selected, 1, 0.9);

		curves.setCurve(0);
		// Removing curve 0 while it is selected moves the second curve's points into the selected
		// model, and the third curve becomes index 1.
		curves.removeSelectedCurve();
		assertEquals(2, curves.nrOfCurves());
		assertSame(selected, curves.getSelectedCurve());
		assertEquals(b, points(selected));
		assertEquals(c, points(curves.getCurve(1)));
		curves.setCurve(1);
		assertEquals(c, points(selected));
		assertEquals(b, points(curves.getCurve(0)));
		// The third curve keeps its own label after being moved to index 1 and selected.
		assertEquals("curve 3", selected.getLabel());
	}

	@Test
	public void gridWithSnapMovesThePointsOfEveryCurve() {
		CurveModel selected = new CurveModel(new LaneRiesenfeld());
		CurveList curves = new CurveList(selected);
		GridModel grid = new GridModel();
		curves.setGridModel(grid);
		List<ControlPoint> a = add(selected, 2, 0.101);
		curves.newCurve();
		List<ControlPoint> b = add(selected, 2, 0.503);
		// With the default margin of 0.02, the y values 0.101 and 0.503 must land on 0.10 and
		// 0.50, including the points of the curve that is no longer selected.
		grid.toggleEnabled(true);
		for (List<ControlPoint> points : List.of(a, b))
			for (ControlPoint p : points)
				assertEquals(0, Math.abs(p.getHomY() / 0.02 - Math.round(p.getHomY() / 0.02)), 1e-9);
	}
}
