package gui;

import curve.ControlPoint;
import curve.CurveEvent;
import curve.CurveListener;
import curve.CurveModel;
import curve.CurvePoint;

import java.awt.Point;

import javax.swing.JPanel;

/**
 * Converts panel coordinates to point coordinates, zooming so that the curve fits the panel
 */
public class CurveFittingCoordinateConvertor implements CoordinateConvertor, CurveListener, Disposable {
	/**
	 * Every conversion is delegated to zoom. This class only refits the zoom when the curve
	 * changes.
	 */
	private ZoomableCoordinateConvertor zoom;
	private CurveModel 					curveModel;
	
	public CurveFittingCoordinateConvertor(CurveModel curveModel) {
		// create the zoom class
		zoom = new ZoomableCoordinateConvertor();
		// installCurveModel
		this.curveModel = curveModel;
		// Registration comes before the first fit, so the convertor will also refit on every later
		// change.
		curveModel.addCurveListener(this);
		// And create an optimal zoom fit for the curve
		zoom.setOptimalZoom(curveModel);
	}
	/**
	 * @see CoordinateConvertor#addCoordinateListener(CoordinateListener)
	 */
	public void addCoordinateListener(CoordinateListener listener) {
		zoom.addCoordinateListener(listener);
	}
	/**
	 * @see CoordinateConvertor#removeCoordinateListener(CoordinateListener)
	 */
	public void removeCoordinateListener(CoordinateListener listener) {
		zoom.removeCoordinateListener(listener);
	}
	/**
	 * @see CoordinateConvertor#convertPanelDistance(JPanel, double) 
	 */
	public double convertPanelDistance(JPanel panel, double panelDistance) {
		return zoom.convertPanelDistance(panel, panelDistance);
	}
	/**
	 * @see CoordinateConvertor#convertPointDistance(JPanel, double)
	 */
	public double convertPointDistance(JPanel panel, double pointDistance) {
		return zoom.convertPointDistance(panel, pointDistance);
	}

	/* (non-Javadoc)
	 * @see gui.CoordinateConvertor#getControlPoint(javax.swing.JPanel, java.awt.Point)
	 */
	public ControlPoint getControlPoint(JPanel panel, Point panelPosition) {
		return zoom.getControlPoint(panel, panelPosition);
	}
	/* (non-Javadoc)
	 * @see gui.CoordinateConvertor#getPanelPoint(javax.swing.JPanel, curve.CurvePoint)
	 */
	public Point getPanelPoint(JPanel panel, CurvePoint point) {
		// Listeners are notified in no defined order, so other listeners may convert points with
		// the previous zoom before this one refits.
		return zoom.getPanelPoint(panel, point);
	}
	/* (non-Javadoc)
	 * @see curve.CurveListener#curveChanged(curve.CurveEvent)
	 */
	public void curveChanged(CurveEvent e) {
		// when the curve changes we need to zoom so that the curve uses the widgth and height of the panel completely
		zoom.setOptimalZoom(curveModel);
	}
	/**
	 * @see gui.Disposable#dispose()
	 */
	public void dispose() {
		// remove the listener from the curvemodel so we can GC
		curveModel.removeCurveListener(this);
		// After dispose, this convertor must not be used, because every delegating call would
		// throw NullPointerException.
		curveModel = null;
		zoom = null;
	}
}
