package curve;

import java.util.List;

/**
 * Interface CurveApproximator
 * 
 * API to the curve approximator
 * 
 * Purpose of the interface it to be able to write different adaptors do curve approximators
 * For example binary approximators etc
 * 
 * 
 */
public interface CurveApproximator {

	/* picks the next level from the first
	 * returns level that is generated 
	 */
	public CircularList approxCurve(int grade, int iterations, boolean closed, List<ControlPoint> controlPointList, CircularList recycle);
	
}
