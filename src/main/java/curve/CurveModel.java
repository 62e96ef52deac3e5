package curve;

import gui.GridModel;
import gui.PointSelectionModel;

import java.awt.Color;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * This class models curves, it is responsible for remembering what controlpoints the user has entered
 * snapping controlpoints to grid and giving a list of curve points to a panel.
 */
public class CurveModel implements Iterable<ControlPoint> {
	/**
	 * A HashSet ignores a second registration of the same listener, and the order in which
	 * listeners are notified is not defined.
	 */
	private Set<CurveListener> 		listenerSet = new HashSet<CurveListener>();
	/**
	 * While false, both fire methods do nothing, and that includes recomputing the approximation.
	 * Code that clears it must set it back and fire once afterwards.
	 */
	private boolean 				updateListeners = true;

    
    /**
     * Adds a Curvelistener to this class that will recieve events when the curve
     * changes.
     *
     * @param l The CurveListener
     */
    public void addCurveListener(CurveListener l) {
        listenerSet.add(l);
    }

    /**
     * Removes a CurveListener from this class.
     *
     * @param l The CurveListener
     */
    public void removeCurveListener(CurveListener l) {
        listenerSet.remove(l);
    }

    /**
     * Eventnotification for a ControlPoint added event
     */
    public final CurveEvent ADD_POINT 	= CurveEvent.getPointAddedEvent(this);
    /**
     * Eventnotification for a Point removal event
     */
    public final CurveEvent DEL_POINT 	= CurveEvent.getPointRemovedEvent(this);
    /**
     * Eventnotification for a Control point coordinate change
     */
    public final CurveEvent ADJ_CURVE 	= CurveEvent.getCurveAdjustedEvent(this);
    /**
     * Eventnotification for a Curve configuration change
     */
    public final CurveEvent CONFIG 		= CurveEvent.getConfigurationEvent(this);
    /**
     * Eventnotification for a Point rotation
     */
    public final CurveEvent ROTATE 		= CurveEvent.getRotateEvent(this);
    /**
     * Eventnotification for other operations (e.g. point removal) that require a full
     * repaint of the model
     */
    public final CurveEvent FULL 		= CurveEvent.getFullEvent(this);
    /**
     * Default number of iterations for Lane Riesenfeld
     */
    private static final int DEFAULT_ITERATIONS = 3;
    /**
     * Default grade for Lane Riesenfeld
     */
    private static final int DEFAULT_GRADE = 3;
    /**
     * Maximum number of iterations allowed
     */
    private static final int MAX_ITERATIONS = 10;
    /**
     * An open curve
     */
    public static final boolean OPEN = false;
    /**
     * A closed curve
     */
    public static final boolean CLOSED = true;
    
    // the number of iterations for the lane riesenfeld algorithm
    private int iterations;
    // the grade for the lane riesenfeld algorithm
    private int grade;
    // the list of controlpoints
    private List<ControlPoint> controlPointList;
    // the algorithm used to approximate the curve
    private CurveApproximator curveApproximator;
    // the model that keeps track of the selected point
    private PointSelectionModel selectionModel;
    // the list of all the approximated curve points
    private CircularList curvePoints;
    // if set create a closed approximation
    private boolean curveMode;
	// the gridmodel
    private GridModel gridModel;
	// the rotation applied to the curvemodel
	private double angle;
    /**
     * Fires a change event
     *
     * @param event the event
     */
    public void fireCurveChanged(CurveEvent event) {
		// When notifications are suppressed, curvePoints keeps the result from the last fire, so
		// approxCurve() can return a curve that no longer matches the control points.
		if(updateListeners) {
	        // The previous result is passed in so the approximator can reuse its storage.
	        // Listeners are notified only after the new approximation has been stored.
	        curvePoints = curveApproximator.approxCurve(grade, iterations, curveMode, controlPointList, curvePoints);
	        fireChanged(event);
		}
    }
    /**
     * Send a notification to all listeners
     *
     * @param event The event
     */
    public void fireChanged(CurveEvent event) {
		if(updateListeners) {
			// The HashSet iterator fails fast. A listener that adds or removes curve listeners
			// inside curveChanged will cause a ConcurrentModificationException.
			for(CurveListener listener : listenerSet) {
				listener.curveChanged(event);
			}
		}
    }
		

    /**
     * The color of the curve
     */
    private Color curveColor = Color.GREEN;
    /**
     * The label of the curvemodel
     */
    private String label = "curve";
    /**
     * Creates a curvemodel
     *
     * @param curveApproximator The algorithm to use
     * @param grade The grade used for Lane Riesenfeld
     * @param iterations The number of iterations used for Lane Riesenfeld
     */

    public CurveModel(CurveApproximator curveApproximator, int grade, int iterations) {
        // A new model starts open and empty, with its own selection and grid models. The
        // approximation stays an empty list until the first fire.
        this.curveApproximator = curveApproximator;
        this.grade = grade;
        this.iterations = iterations;
        curveMode = OPEN;
        selectionModel = new PointSelectionModel();
        curvePoints = new CircularList(0);
        controlPointList = new LinkedList<ControlPoint>();
        gridModel = new GridModel();
    }
    /**
     * Creates a curvemodel with default grade and iterations
     *
     * @param curveApproximator The algorithm to use
     */
    public CurveModel(CurveApproximator curveApproximator) {
        this(curveApproximator, DEFAULT_GRADE, DEFAULT_ITERATIONS);
    }

	/**
	 *	Copy Constructor
	 * 
	 * @param copyModel the model to copy
	 */
	public CurveModel(CurveModel copyModel) {
		// The listener set is still empty here, so the FULL event fired by copy reaches nobody.
		// The new model shares the point list and the curve result with the source, but gets its
		// own selection and grid models.
		copy(copyModel);
		selectionModel = new PointSelectionModel();
		gridModel = new GridModel();
	}
    /**
     * Set or change the number of iterations for Lane Riesenfeld
     *
     * @param iterations The new number of iterations
     */
    public void setIterations(int iterations) {
        // Values outside 1..MAX_ITERATIONS are ignored without notice, but CONFIG is still fired
        // and the curve is recomputed.
        if (iterations > 0 && iterations <= MAX_ITERATIONS) {
            this.iterations = iterations;
        }
        fireCurveChanged(CONFIG);
    }

    /**
     * Sets the desired grade for Lane Riesenfeld.
     * Note: maximum is controlPoints.length - 1 !
     *
     * @param grade The new grade.
     */
    public void setGrade(int grade) {
        // There is no range check. If grade + 1 exceeds the number of points, the approximator
        // returns the control points unchanged. For example, grade 4 with 4 points gives back the
        // 4 points.
        this.grade = grade;
        fireCurveChanged(CONFIG);
    }

	/**
	 * Rotate the points of the model
	 * @param angle the rotation angle
	 * @param center the rotation center
	 */
	public void rotate(double angle, CurvePoint center) {
        // The angle is in radians. An angle of zero leaves the points untouched but still fires
        // ROTATE.
        if (angle != 0.0) {
			for (ControlPoint p : this) {
				double x = p.getHomX();
				double y = p.getHomY();
				// We have to use homogeneous coordinates because we need a translation also
				double t1 = -center.getHomX() *  Math.cos(angle) + center.getHomY() * Math.sin(angle) + center.getHomX();
				double t2 = -center.getHomX() *  Math.sin(angle) - center.getHomY() * Math.cos(angle) + center.getHomY();
				// rotate the points around the center
				double rotX = Math.cos(angle) * x - Math.sin(angle) * y + t1;
				double rotY = Math.sin(angle) * x + Math.cos(angle) * y + t2;

				// Points are changed in place, so references held by the selection model or the
				// sliders keep following them.
				p.setHomX(rotX);
				p.setHomY(rotY);
            }
        }
		// and only fire the event once =)
		fireCurveChanged(ROTATE);
    }
    /**
     * Set the algorithm
     *
     * @param curveApproximator The algorithm to apply
     */
    public void setCurveApproximator(CurveApproximator curveApproximator) {
        // This does not recompute or fire. The new algorithm takes effect at the next fire.
        this.curveApproximator = curveApproximator;
    }

    public CurveApproximator getCurveApproximator() {
    	return curveApproximator;
	}

    /**
     * Adds a ControlPoint while the curve is open.
     * If gridsnapping is enabled the point is snapped to the grid
     *
     * @param point The ControlPoint to add
     */
    public void addControlPoint(ControlPoint point) {
        // Points added while the curve is closed are dropped without notice.
        if (curveMode == OPEN) {
            // if it should be snapped to grid, transform it
            if (gridModel.isSnapToGrid()) {
                // The snapped point returned here is the one that gets stored and labelled, not
                // the argument.
                point = gridModel.snapPointToGrid(point);
            }
            // set the label
			point.setCurveModel(this);
            // The label is the index the point is about to take (0 for the first point). Points
            // are only ever removed from the end, so labels stay equal to list positions.
            point.setLabel(getNrOfPoints());
            controlPointList.add(point);
            fireCurveChanged(ADD_POINT);
        }
    }

    /**
     * Removes the last added ControlPoint
     */
    public void removeLastPoint() {
        if (controlPointList.size() > 0) {
            // Taking away a point always reopens the curve.
            controlPointList.remove(controlPointList.size() - 1);
            curveMode = OPEN;
            fireCurveChanged(DEL_POINT);
        }
    }

	/**
	 * Finds the point closest to the comparePoint if less than the maxDistance pixels away
	 * 
	 * @param comparePoint	the point to compare with
	 * @param maxDistance the maximum distance
	 * @return the closest point, or null if none is close enough
	 */
	public ControlPoint locateClosestPoint(ControlPoint comparePoint, double maxDistance) {
		// initilize the distance
		double distance = 2 * maxDistance;
		// no point found yet
		ControlPoint closestPoint = null;

		// compare all points
		for(ControlPoint point : this) {
		
			// The search starts at twice maxDistance, so only nearer points can become candidates.
			// Because the comparison is strict, the first of several equally close points wins. An
			// empty model returns null.
			double newDistance = comparePoint.distance(point);
			// if the new distance is smaller then record the new point as closestpoint
			if (newDistance < distance) {
				distance = newDistance;
				closestPoint = point;
			}
		}
		// return the closest point if we are in the neighbourhood (else return null)
		return (distance <= maxDistance) ? closestPoint : null;
	}

    /**
     * return the lane riesenfeld iterations
     *
     * @return The number of iterations used for Lane Riesenfeld
     */
    public int getIterations() {
        return iterations;
    }

    /**
     * Return the grade used for lane riesenfeld
     *
     * @return The grade used for Lane Riesenfeld
     */
    public int getGrade() {
        return grade;
    }

    /**
     * Sets the curveMode
     *
     * @param curveMode >true< for a closed curve
     */
    public void setCurveMode(boolean curveMode) {
        this.curveMode = curveMode;
        fireCurveChanged(CONFIG);
    }

    /**
     * Returns the curvemode
     *
     * @return >true< if curvemode closed
     */
    public boolean getCurveMode() {
        return curveMode;
    }

    /**
     * return >true< if the grade can be decremented
     *
     * @return >true< if grade > 1
     */
    public boolean canDecrGrade() {
        // Because of this guard, decrGrade never takes the grade below 1. incrGrade has no upper
        // bound.
        return grade > 1;
    }

    /**
     * Check if the number of iterations can be decremented
     *
     * @return true if iterations > 1
     */
    public boolean canDecrIterations() {
        return iterations > 1;
    }

    /**
     * This function takes care of incrementing grade (remember grade < controlpoints.length - 1)
     */
    public void incrGrade() {
        setGrade(grade + 1);
    }

    /**
     * This functions decrements grade (remember grade < controlpoints.length - 1)
     */
    public void decrGrade() {
        if (canDecrGrade()) {
            setGrade(grade - 1);
        }
    }

    public void incrIterations() {
        // Past MAX_ITERATIONS the value stays the same, but CONFIG still fires.
        setIterations(iterations + 1);
    }

    public void decrIterations() {
        // set the number of iterations
        if (canDecrIterations()) {
            setIterations(iterations - 1);
        }
    }

    public void toggleCurveMode() {
        setCurveMode(!curveMode);
    }
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
    /**
     * Clears all controlpoints and opens the curve
     */
    public void clearCurve() {
        // Clearing the points also reopens the curve, so addControlPoint accepts points again.
        controlPointList.clear();
        curveMode = OPEN;
        fireCurveChanged(FULL);
    }


    /**
     * Returns an iterator over all the controlpoints
     *
     * @return The ControlPoint iterator
     */
    public Iterator<ControlPoint> iterator() {
        // This iterates the live list. Adding a point during the iteration throws
        // ConcurrentModificationException, and removing through the iterator bypasses events.
        return controlPointList.iterator();
    }
    /**
     * Returns the list of CurvePoints
     *
     * @return a list of the approximated curve points
     */
    public CircularList approxCurve() {
		// This returns the result cached at the last fire. Nothing is computed here.
		return curvePoints;
    }

    /**
     * Sets the color of the curve
     *
     * @param curveColor The Color
     */
    public void setCurveColor(Color curveColor) {
        this.curveColor = curveColor;
    }

    /**
     * Returns the curvecolor
     *
     * @return The curve color
     */
    public Color getCurveColor() {
        return curveColor;
    }
	/**
	 * Returns the number of controlpoint in the model
	 * @return 	nr of controlpoints
	 */
	public int getNrOfPoints() {
		return controlPointList.size();
	}
	/**
	 * retrieves the point selection model of this model
	 * @return The PointSelectionModel
	 * @see PointSelectionModel
	 */
	public PointSelectionModel getPointSelectionModel() {
		return selectionModel;
	}

	/**
	 * Sets the grid model used for this curvemodel
	 * @param gridModel		The gridmodel to use
	 * @see GridModel
	 */
	public void setGridModel(GridModel gridModel) {
		this.gridModel = gridModel;
	}
	/**
	 * Returns the grid model used for this class
	 * @return 	The GridModel
	 * @see GridModel
	 */
	public GridModel getGridModel() {
		return gridModel;
	}
	/**
	 * snaps the controlpoints of this curve to grid
	 * 
	 */
	public void snapToGrid(GridModel gridModel) {
		// The snap setting of the argument is used, not that of this model's own grid model.
		if(gridModel.isSnapToGrid()) {
			// don't fire events while changing coordinates
			updateListeners = false;
			// replace all points with a new snapped point
			for(ControlPoint point : this) {
				// The snapped coordinates are copied into the existing objects so outside
				// references stay valid. Events are suppressed around this loop so a single FULL
				// is fired.
				point.copy(gridModel.snapPointToGrid(point));
			}
			// listen up again
			updateListeners = true;
			// inform all listeners that they should update
			fireCurveChanged(FULL);
		}
	}
	/**
	 * Copies the settings and points of another model into this one
	 * 
	 * @param model the model to copy
	 */
	public void copy(CurveModel model) {
		// Fields are shared by reference, not duplicated. The grid model, selection model and
		// listeners are not copied, and FULL is fired without recomputing the curve.
		iterations = model.iterations;
		grade = model.grade;
		controlPointList = model.controlPointList;
		curveApproximator = model.curveApproximator;
		curvePoints = model.curvePoints;
		curveMode = model.curveMode;
		curveColor = model.curveColor;
		label = model.label;		
		
		fireChanged(FULL);
	}
	
	/**
	 * The list and result are compared by identity, so two models are equal only when they share
	 * them, as they do after copy. Color and label are not compared.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof CurveModel)) {
			return false;
		}
		CurveModel model = (CurveModel) o;
		return (iterations == model.iterations)  && (grade == model.grade)  && (controlPointList == model.controlPointList)  && (curveApproximator == model.curveApproximator)  && (curvePoints == model.curvePoints) && (curveMode == model.curveMode);
	}
	/**
	 * write the curvemodel to the file
	 * 
	 * @param filename the file to write to
	 */
	public void writeToFile(String filename) throws Exception {
		// open file, delete current contents; it is closed also when writing fails
		try (RandomAccessFile file = new RandomAccessFile(filename, "rw")) {
			// The file is truncated so a smaller model leaves no old bytes at the end.
			file.setLength(0);
			// We do not loop though the controlpoints but write the class properties explicitly 
			// write curvetype,iterations,grade,size
			file.writeBoolean(curveMode);
			// Layout: boolean, iterations, grade, point count, then three doubles per point.
			// readFromFile reads them in this same order. Three points take 1 + 3·4 + 3·24 = 85 bytes.
			file.writeInt(iterations);
			file.writeInt(grade);
			file.writeInt(this.getNrOfPoints());
			// for each point, write the homx, homy and factor
			for(ControlPoint point : this) {
				file.writeDouble(point.getHomX());
				file.writeDouble(point.getHomY());
				file.writeDouble(point.getFactor());
			}
		}
	}

	public void readFromFile(String filename) throws Exception {
		// Listeners are suppressed so the setters and each added point do not recompute the curve.
		// A single FULL is fired at the end, also when reading fails.
		updateListeners = false;
		// The file is closed before the finally block runs, also when reading fails.
		try (RandomAccessFile file = new RandomAccessFile(filename, "r")) {
			// clean up
			clearCurve();
			// read curvetype,iterations,grade,size; the curvetype is set after the points are
			// added, because a closed curve takes no new points
			boolean curveMode = file.readBoolean();
			iterations = file.readInt();
			grade      = file.readInt();
			// use algorithm mutators
			setIterations(iterations);
			setGrade(grade);
			// The point count comes after the three header fields and says how many 24-byte records
			// follow.
			int length = file.readInt();
			// for each point, read the homx, homy and factor
			for(int i = 0; i<length; i++) {
				double homX = file.readDouble();
				double homY = file.readDouble();
				double factor = file.readDouble();
				// Create point 
				ControlPoint p = new ControlPoint(homX, homY);
				p.setFactor(factor);
				// And add it to the model
				addControlPoint(p);
			}
			setCurveMode(curveMode);
		} finally {
			// This must be true again before the last fire, otherwise that fire does nothing.
			updateListeners = true;	
			fireCurveChanged(FULL);
		}
	}
}
