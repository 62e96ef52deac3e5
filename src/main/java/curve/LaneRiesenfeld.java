package curve;

import java.util.List;

/**
 * An implementation of the Lane Riesenfeld algorithm
 *
 * WARNING: optimalization opportunities for this class not explored yet
 */
public class LaneRiesenfeld implements CurveApproximator {
    /**
     * Returns an approximation of the curve defined by the controlpoints using the
     * Lane Riesenfeld algorithm.
     *
     * @param grade		The grade of the polynome
     * @param iterations The number of iterations
     * @param closed Whether the curve is closed
     * @param controlPointList List of controlpoints defining the curve
     * @param recycle A previous result list that may be reused
     *
     * @return an circularlist of approximated curve points
     */
    public CircularList approxCurve(int grade, int iterations, boolean closed, List<ControlPoint> controlPointList, CircularList recycle) {
        // if we have less controlpoints then we need for grade return them
        if (controlPointList.size() < grade + 1) {
            // With too few points, the control points are returned as a fresh list and recycle is
            // not used.
            return new CircularList(controlPointList);
        } else {
            int nrOfCurvePoints = 0;
            CircularList curveList = null;
            if (closed) {
                // Closed: 2^iterations × n. For example, 4 points and 3 iterations give 32.
                nrOfCurvePoints = (1 << iterations) * controlPointList.size();
            } else {
                // unfortunately we do not know this count immeadiately so we must compute it
                nrOfCurvePoints = (1 << iterations) * (controlPointList.size() - grade) + 2 * grade;
            }
            // if we can reuse our old list we do so
            if (recycle != null && recycle.getMaxSize() == nrOfCurvePoints) {
                // Reuse needs an exact capacity match, so changing the point count, grade or
                // iterations allocates a new list.
                curveList = recycle;
            } else {
                // create output listcurve
                curveList = new CircularList(nrOfCurvePoints);
            }
            // here the actually work is done
            return runLaneRiesenfeld(grade, iterations, closed, controlPointList, curveList);
        }
    }

    /**
     * The work is done in place on list, and that same object, which may be recycle, is returned.
     */
    private CircularList runLaneRiesenfeld(int grade, int iterations, boolean closed, List<ControlPoint> controlPointList, CircularList list) {
        // make sure the size is correct for the given number of controlpoints
        // NOTE: maybe we should free some memory by shrinking the list in some occasions?
        list.setSize(controlPointList.size());
        // and now start filling our new found treasures =) (pre-allocated memory)
        for (int i = 0; i < list.size(); i++) {
            list.set(i, controlPointList.get(i));
        }
        // Each iteration doubles the list, then runs grade averaging passes.
        for (int iteration = 0; iteration < iterations; iteration++) {
            // ok, not very nice but it saves memory =)
            list.doubleList();
            // A closed doesnt have a lenght so there is a point in closing it but only if the nr of controlpoints > the grade
            if (closed) {
                // this causes time complexity <= O(n^2)
                for (int gradeIteration = 0; gradeIteration < grade; gradeIteration++) {
                    // remember the first point, it is needed for the last center
                    CurvePoint firstPoint = list.get(0);
                    // go through the list of points
                    // calculating the actual center point between the points
                    for (int i = 0; i < list.size() - 1; i++) {
                        // Index 0 is overwritten in the first step of this loop. That is why
                        // firstPoint was saved beforehand for the wrap-around average.
                        list.set(i, CurvePoint.getCenterPoint(list.get(i), list.get(i + 1)));
                    }
                    // add the first point to the last center && copy it where it was before (pre-allocated memory baby ;-))
                    int lastIndex = list.size() - 1;
                    // The last point averages with the original first point, so a closed pass
                    // keeps the size and wraps around.
                    list.set(lastIndex, CurvePoint.getCenterPoint(list.get(lastIndex), firstPoint));
                }
            } else {
                // continue as long as the grade
                for (int gradeIteration = 0; gradeIteration < grade; gradeIteration++) {
                    // we need to iterate once less than size of the final list (size-1)
                    for (int i = 0; i < list.size() - 1; i++) {
                        // now we can simply copy the averaged point over our list again (see algorithm details)
                        list.set(i, CurvePoint.getCenterPoint(list.get(i), list.get(i + 1)));
                    }
                    // The last element has no right neighbour, so each open pass shortens the list
                    // by one. Its stale value stays beyond size().
                    list.setSize(list.size() - 1);
                    // the last point is lingering around in our circular list so we make it invisible
                }
            }
        }
        return list;
    }
}
