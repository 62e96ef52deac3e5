package curve;

/**
 * an interface to use to behave on position events while in curveselection mode
 * this is handled by draging the position indicator on the imagemanipulator
 * This class is informed of based on mousemovements (dragged messages) on the panel.
 * WARNING: Maybe use some nice javabean magic to implement this?
 */

public interface CurveSelectionListener {

/**
 * This function is called when the mouse moves over the imagemanipulator while the curveselection tool
 * is active.
 *
 * @param curves The selected curves
 */
	public void selectionChanged(CurveList curves);

}
