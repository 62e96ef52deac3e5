package curve;

/**
 * Class ControlPoint
 * 
 * Control point in the homogeneous space.
 * 
 * When we move in the homogeneous space, we have x,y,z represented as: xh =
 * x/z, yh = y/z altering z hence moves point in Euclidean plane (Po'
 * \Affine{R}^2)
 */

public class ControlPoint extends CurvePoint {
	
	/* the curvemodel of this controlpoint to notify any updates on this point (if not null) */
	protected CurveModel model;
	
	/*
	* selection and label are only possible for controlpoints, if one want's to worry about selection, we have to have models and
	* control points of sorts, and how those on there choice
	*/
	/* some current selection mask */
	protected boolean selected;
	
	/* a label controlpoint to be drawn in a swing way (if used!) */
	protected int label;
	
	public ControlPoint(double xh, double yh) {
		super(xh,yh);
	}
	
	/* point with an explicit homogeneous weight z */
	public ControlPoint(double x, double y, double z) {
		super(x,y,z);
	}

	/* TODO set curvemodel whenever a controlpoint gets moved within the curvemodel to which it belongs! */
	public void setCurveModel(CurveModel model) {
		this.model = model;
	}
	
	/**
	 * Listeners are notified only when a model has been attached.
	 */
	private void fireCurveChanged(String msg) {
		if (model != null)
			model.fireCurveChanged(model.ADJ_CURVE);
	}

	/**
	 * Distance between the homogeneous positions; the weights do not enter.
	 */
	public double distance(ControlPoint point) {
		return Math.sqrt((getHomX() - point.getHomX()) * (getHomX() - point.getHomX()) + (getHomY() - point.getHomY()) * (getHomY() - point.getHomY()));
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Zero is ignored. Otherwise the weight becomes factor, and x and y are the current
	 * homogeneous coordinates times it: homX 2 with factor 3 gives x 6, z 3.
	 */
	public void setFactor(double factor) {
		if (factor == 0)
			return;
		double newX = getHomX();
		double newY = getHomY();
		x = newX * factor;
		y = newY * factor;
		z = factor;
		fireCurveChanged("setFactor");
	}

	public double getFactor() {
		return z;
	}

	public void copy(ControlPoint point) {
		// Takes the other point's homogeneous position but keeps this point's own weight;
		// selection and label are not copied.
		x = point.getHomX() * z;
		y = point.getHomY() * z;
		fireCurveChanged("copy from point");
	}
	
	/* get label for this controlpoint */
	public int getLabel() {
		return label;
	}
	
	public void setLabel(int label) {
		this.label = label;
	}
	
}// ControlPoint
