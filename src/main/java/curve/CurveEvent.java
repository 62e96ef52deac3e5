package curve;

/**
 * Class CurveEvent
 * 
 * Encode all curve events, we allow all the state changes to be propagated in a
 * single event do distinct notify events for all the events, encode the
 * delta-change
 * 
 * Difference can be compressed by current controlpoints and curvepoints
 * associated to this, but then we have to study the code of CurveModel to
 * remember what used what
 */
public class CurveEvent {

	/* kind of event */
	/* just one or more than one points added? */
	private boolean pointAdded;
	/* ... removed */
	private boolean pointRemoved;
	/* curve shape changes i.e. recalculate all curve levels associated to this */
	/* ... all controlpoint changes and those in combination with type switches! */
	private boolean shapeChanged;

	/*
	 * .. of configuration, this might also be a GUI thing to let this go to the
	 * right direction and thus just don't let receivers known
	 */
	private boolean configurationChanged;

	/* curveModel that generated this event */
	private CurveModel curveModel;

	/* get a private event */
	protected CurveEvent(CurveModel curveModel, boolean pointAdded,
			boolean pointRemoved, boolean shapeChanged,
			boolean configurationChanged) {
		// The constructor is protected, so outside the package events come from the static
		// factories or subclasses.
		this.curveModel = curveModel;
		this.pointAdded = pointAdded;
		this.pointRemoved = pointRemoved;
		this.shapeChanged = shapeChanged;
		this.configurationChanged = configurationChanged;
	}

	/* source of the curve event */
	public CurveModel getSource() {
		return curveModel;
	}

	/* difference in point settings? */
	public boolean isNrOfPointsChanged() {
		// True for an added or a removed point; full events set both flags.
		return pointAdded || pointRemoved;
	}

	/* a point has been added? */
	public boolean isPointAdded() {
		return pointAdded;
	}

	/* a point has been removed? */
	public boolean isPointRemoved() {
		return pointRemoved;
	}

	/* is the shape of the curve has been changed? (one or more controlpoints are */
	public boolean isShapeChanged() {
		return shapeChanged;
	}

	public boolean isConfigurationChanged() {
		return configurationChanged;
	}

	/* Event creator method */
	public static CurveEvent getPointAddedEvent(CurveModel source) {
		// Every factory sets shapeChanged, so isShapeChanged is true for all factory-made events.
		return new CurveEvent(source, true, false, true, false);
	}

	/* event that sends a point removed notification to all listeners */
	public static CurveEvent getPointRemovedEvent(CurveModel source) {
		return new CurveEvent(source, false, true, true, false);
	}

	/* a controlpoint of the current curve has changed */
	public static CurveEvent getCurveAdjustedEvent(CurveModel source) {
		// Same flags as getRotateEvent, so receivers cannot tell the two apart.
		return new CurveEvent(source, false, false, true, false);
	}

	/* configuration of model changes */
	public static CurveEvent getConfigurationEvent(CurveModel source) {
		// Configuration changes also mark the shape as changed, so the curve levels get
		// recalculated.
		return new CurveEvent(source, false, false, true, true);
	}

	/* rotate does not change points or adjust the curve configuration */
	/* just shape! */
	public static CurveEvent getRotateEvent(CurveModel source) {
		// todo only add shape when necessary
		return new CurveEvent(source, false, false, true, false);
	}

	/* acts as if an update changed a controlpoint or set points */
	public static CurveEvent getFullEvent(CurveModel source) {
		// All flags are set, so isNrOfPointsChanged is true even when no point count changed.
		return new CurveEvent(source, true, true, true, true);
	}

}
