package gui;

import curve.ControlPoint;
import curve.CurvePoint;

import java.awt.Point;

import javax.swing.JPanel;

/**
 * The CoordinateConvertor converts coordinates from/to panel/"image" (point) coordinates.
 * It also keeps hold of the current state of the panel (zoom,position,size).
 * To be able to do this it needs also a lot of change information...
 *
 * NOTE: what scale to use for point coordinates (choices include: 0.0 - 1.0, 0.0 - 100.0 or real imagewidth and imageheight...)
 */
public interface CoordinateConvertor {
	/**
	 * Default amount of pixels for a point to be from point in order to be selected (when manipulating)
	 */
	public static final int GRABBING_DISTANCE = 12;
	/**
	 * Get the panel position from a known point
	 * 
	 * @param panel the panel
	 * @param point the curve point
	 * 
	 * @return The panel coordinate for the point
	 * 
	 */
	public Point getPanelPoint(JPanel panel, CurvePoint point);

	/**
	 * Get the approximate point from a known panel position
	 * 
	 * @param panel the panel
	 * @param panelPosition of the point
	 * @return The point coordinate for the point
	 * 
	 */
	public ControlPoint getControlPoint(JPanel panel, Point panelPosition);

	/**
	 * add a different coordinatelistener
	 * 
	 * @param listener the listener to add
	 * @see CoordinateListener
	 */
	public void addCoordinateListener(CoordinateListener listener);
	/**
	 * removes a coordinatelistener
	 * 
	 * @param listener the listener to remove
	 * @see CoordinateListener
	 */
	public void removeCoordinateListener(CoordinateListener listener);
	/**
	 * returns the "real" distance given a distance in panelcoordinates
	 * 
	 * @param panelDistance The distance in pixels
	 * @return The distance in point coordinates
	 * @see CurvePoint
	 */
	public double convertPanelDistance(JPanel panel, double panelDistance);
	/**
	 * returns the number of pixels a certain distance on the point plane represents
	 * 
	 * @param pointDistance The distance on the point plane
	 * 
	 * @return The corresponding distance in pixels
	 */
	public double convertPointDistance(JPanel panel, double pointDistance);



}
