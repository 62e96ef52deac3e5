/*
 * Checks CircularList: indices passed to get and set wrap modulo the size in both directions. It
 * also checks that doubleList repeats each point in place, and that only the size given to setSize
 * limits get, iteration and last. The points helper makes n distinct points on the x axis so that
 * assertSame can tell them apart.
 */
package curve;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CircularListTest {

	private static CurvePoint[] points(int n) {
		CurvePoint[] points = new CurvePoint[n];
		for (int i = 0; i < n; i++)
			points[i] = new CurvePoint(i, 0);
		return points;
	}

	@Test
	public void indicesWrapAroundBothWays() {
		CurvePoint[] points = points(5);
		CircularList list = new CircularList(points);
		assertSame(points[4], list.get(-1));
		assertSame(points[0], list.get(5));
		// -8 wraps as -8 + 2 * 5 = 2, so negative indices are taken modulo the size rather than
		// rejected.
		assertSame(points[2], list.get(-8));
		CurvePoint p = new CurvePoint(9, 9);
		list.set(-2, p);
		assertSame(p, list.get(3));
		list.set(7, p);
		assertSame(p, list.get(2));
	}

	@Test
	public void doubleListRepeatsEachPointAndOnlySizeCounts() {
		CurvePoint[] points = points(3);
		// Capacity 6 leaves room for doubleList to turn the 3 points set below into 6 entries.
		CircularList list = new CircularList(6);
		list.setSize(3);
		for (int i = 0; i < 3; i++)
			list.set(i, points[i]);
		list.doubleList();
		assertArrayEquals(new CurvePoint[] {points[0], points[0], points[1], points[1], points[2], points[2]}, list.toArray());
		// Shrinking to 4 of the 6 doubled entries: iteration stops after 4, get(4) wraps to index
		// 0 (points[0]) and last is index 3, the second copy of points[1].
		list.setSize(4);
		List<CurvePoint> walked = new ArrayList<CurvePoint>();
		for (CurvePoint p : list)
			walked.add(p);
		assertEquals(4, walked.size());
		assertSame(points[0], list.get(4));
		assertSame(points[1], list.last());
	}
}
