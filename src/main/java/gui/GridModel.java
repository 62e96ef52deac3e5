/*
 * Holds the grid settings (spacing, on or off, snapping) and tells every registered listener after
 * each setter runs. Spacing and snap changes take effect only while the grid is enabled, and
 * isSnapToGrid is true only when both flags are set. snapPointToGrid moves a control point to the
 * nearest of four surrounding grid corners.
 */
package gui;

import curve.ControlPoint;

import java.util.HashSet;
import java.util.Set;

public class GridModel {

	/**Listener set for this grid model.*/
	private Set<GridListener> listenerSet = new HashSet<GridListener>();
	
	/**Adds a grid listener.
	 * @param l	The grid listener that keeps track of changes in this model.
	 */
	public void addGridListener(GridListener l) {
		// A HashSet ignores a second add of the same listener, and the order of notification is
		// unspecified.
		listenerSet.add(l);
	}
		
	/**Removes a grid listener.
	 * @param l	The grid listener that stops to keep track of changes in this model.
	 */
	public void removeGridListener(GridListener l) {
		listenerSet.remove(l);
	}
	
	/**Informs all grid listeners that the grid has changed.
	 */
	protected void fireGridChanged() {
		for(GridListener l:listenerSet) l.gridChanged(this);
	}
	
	public static final boolean ENABLED=true;
	public static final boolean DISABLED=false;
	public static final boolean DEFAULT_GRID_MODE=DISABLED;
	public static final double DEFAULT_GRID_MARGIN=0.02;
	public static final double GRID_MINIMUM=0.01;
	
	public static final boolean SNAP_TO_GRID=true;
	public static final boolean NO_SNAP=false;
	
	public static final double STEP=0.01;
	
	private double gridMargin;
	private boolean enabled;
	private boolean snapToGrid;
	
	public GridModel(double gridMargin) {
		super();
		this.gridMargin = gridMargin;
		this.enabled=DEFAULT_GRID_MODE;
		this.snapToGrid=NO_SNAP;
	}
	public GridModel() {
		this(DEFAULT_GRID_MARGIN);
	}
	
	public double getGridMargin() {
		return gridMargin;
	}
	public void setGridMargin(double gridMargin) {
		// A disabled grid or a value below GRID_MINIMUM leaves the margin unchanged, but listeners
		// are still notified.
		if((this.enabled)&&(gridMargin>=GRID_MINIMUM)) 
			this.gridMargin = gridMargin;
		fireGridChanged();
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	public void setMode(boolean enabled) {
		this.enabled = enabled;
		fireGridChanged();
	}
	
	public void toggleEnabled() {
		setMode(!enabled);
	}
	/**
	 * Stores the snap flag without the enabled check that setSnapToGrid applies, so it can be
	 * changed while the grid is off.
	 */
	public void toggleEnabled(boolean snapToGrid) {
		this.snapToGrid=snapToGrid;
		setMode(!enabled);
	}
	public void setSnapToGrid(boolean snapToGrid) {
		// While the grid is disabled the flag is not changed and no listener is notified.
		if (this.enabled) {
			this.snapToGrid=snapToGrid;
			fireGridChanged();
		}
	}
	public void toggleSnapToGrid() {
		setSnapToGrid(!this.snapToGrid);
	}
	public boolean isSnapToGrid() {
		return this.enabled&&this.snapToGrid;
	}
	
	public ControlPoint snapPointToGrid(ControlPoint point) {
		
		// The int cast truncates toward zero: with margin 0.02, x = 0.05 gives 0.04 and x = -0.05
		// gives -0.04, so the neighbouring corner lies one margin further away from zero.
		double x=((int)(point.getHomX()/gridMargin))*gridMargin;
		double y=((int)(point.getHomY()/gridMargin))*gridMargin;
		// Zero counts as negative here, so for a coordinate of 0 the second candidate lies at
		// minus one margin.
		int signX=(point.getHomX()>0)?1:-1;
		int signY=(point.getHomY()>0)?1:-1;
		ControlPoint pointUL=new ControlPoint(x,y);
		ControlPoint pointUR=new ControlPoint(x+signX*gridMargin,y);
		ControlPoint pointDL=new ControlPoint(x,y+signY*gridMargin);
		ControlPoint pointDR=new ControlPoint(x+signX*gridMargin,y+signY*gridMargin);
		
		// select closest point
		double minDistance = gridMargin * 2;
		// The point itself is returned only if no corner is closer than twice the margin; because
		// the test is strict, a tie keeps the earlier corner in the order UL, UR, DL, DR.
		ControlPoint closestPoint = point;
		double distance = point.distance(pointUL);
		if(distance < minDistance) {minDistance = distance; closestPoint = pointUL;}
		distance = point.distance(pointUR);
		if(distance < minDistance) {minDistance = distance; closestPoint = pointUR;}
		distance = point.distance(pointDL);
		if(distance < minDistance) {minDistance = distance; closestPoint = pointDL;}
		distance = point.distance(pointDR);
		if(distance < minDistance) {minDistance = distance; closestPoint = pointDR;}
		
		return closestPoint;
	}
}
