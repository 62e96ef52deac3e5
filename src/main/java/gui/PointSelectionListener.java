package gui;

/**
 * A <code>PointSelectionListener</code> can be registered on a
 * <code>PointSelectionModel</code> to be notified whenever the 
 * selected point changes.
 */
public interface PointSelectionListener {

	/**
	 * Called to notify this listener about changes
	 * of the value of the selected point (that is
	 * a <code>ControlPoint</code> object or null).
	 */
	public void valueChanged(PointSelectionModel model);
	
}
