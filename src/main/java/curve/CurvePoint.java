package curve;

/**
 * Class CurvePoint
 * 
 * A point in the homogeneous space: (x, y, z) is drawn at xh = x/z, yh = y/z,
 * z being the weight of the point.
 */
public class CurvePoint {

	/* homogeneous coordinates, z is the weight */
	protected double x, y, z;

	/* point at (xh, yh) with weight 1 */
	public CurvePoint(double xh, double yh) {
		this(xh, yh, 1.0);
	}

	/* point with an explicit homogeneous weight z */
	public CurvePoint(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getHomX() {
		return x / z;
	}

	public double getHomY() {
		return y / z;
	}

	/* moves the point, its weight stays */
	public void setHomX(double xh) {
		x = xh * z;
	}

	public void setHomY(double yh) {
		y = yh * z;
	}

	/* new point halfway between a and b in the homogeneous space, a and b stay untouched */
	public static CurvePoint getCenterPoint(CurvePoint a, CurvePoint b) {
		return new CurvePoint((a.x + b.x) / 2, (a.y + b.y) / 2, (a.z + b.z) / 2);
	}
}
