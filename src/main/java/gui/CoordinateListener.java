package gui;

/**
 * Callers get no event object, so new state must be read from its source.
 */
public interface CoordinateListener {

/**
 * The <code>coordinatesChanged</code> method should fire when something in the 
 * coordinate system(like factor) changes that should cause a repaint in the 
 * panel
 *
 * @see curve.CurveListener
 */
	public void coordinatesChanged();

}
