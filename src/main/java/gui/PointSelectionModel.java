package gui;

import curve.ControlPoint;

import java.util.HashSet;
import java.util.Set;

/**
 * A <code>PointSelectionModel</code> manages the selection
 * state of a curves control points. 
 * When a control point is selected, 
 * it gets highlighted. 
 */
public class PointSelectionModel {
	
	/**
	 * The HashSet keeps a listener added twice only once, and the order of notification is
	 * unspecified.
	 */
	public void addPointSelectionListener(PointSelectionListener l) {
		listenerSet.add(l);
	}
	
	public void removePointSelectionListener(PointSelectionListener l) {
		listenerSet.remove(l);
	}
	
	private Set<PointSelectionListener> listenerSet = new HashSet<PointSelectionListener>();

    private final static ControlPoint NO_SELECTION = null;

	/**
	 * Adding or removing a listener from inside valueChanged changes the set during iteration,
	 * which makes the HashSet iterator throw ConcurrentModificationException.
	 */
	protected void fireSelectionChanged() {
		for (PointSelectionListener listener : listenerSet) 
			listener.valueChanged(this);		
	}

	
	/**
	 * Contains the selection state of a curves control point. When
	 * no point is selected, the selection state points to null. 
	 */
	private ControlPoint selectedPoint = NO_SELECTION;
	
	/**
	 * Returns the selected control point 
	 * or <code>null</code> if no control point is 
	 * explicitly selected.
	 */
	public ControlPoint getSelectedPoint() {
		return selectedPoint;
	}
	
	/**
	 * Undo the selection of the selected point, so the 
	 * selected point is null. 
	 */
	public void undoSelection() {
		
		if (selectedPoint != NO_SELECTION) {

			selectedPoint.setSelected(false);			
			selectedPoint = NO_SELECTION;
			
			fireSelectionChanged();
		}
		
	}
	
	/** 
	 * Returns <code>true</code> when a control point is explicitly selected,
	 * returns <code>false</code> when there is currently no control point selected.
	 */
	public boolean isSelected() {
		return selectedPoint != NO_SELECTION;
	}
	
	/**
	 * Explicitly set the selection to <code>newPoint</code>.
	 */
	public void setSelection(ControlPoint newPoint) {
		// Reference comparison: re-selecting the same point or passing null while nothing is
		// selected does nothing and fires no event.
		if (selectedPoint != newPoint) {

			// The old point's flag is cleared before the new point's flag is set, so at most one
			// point is marked selected.
			if (selectedPoint != NO_SELECTION) {
				selectedPoint.setSelected(false);
			}

			selectedPoint = newPoint;
			
			if (selectedPoint != NO_SELECTION) {
				selectedPoint.setSelected(true);
			}

			fireSelectionChanged();
		}
	}

	
}
