/*
 * Maps control point coordinates to panel pixels and back through a square view. The view's side
 * is the panel's shorter edge times a zoom factor, and the view center (centerX, centerY) is
 * always drawn at the panel's middle. Zoom is held as a factor but set and read as a radius, which
 * is half the visible side in control point units. Each change of center or zoom is reported to
 * the registered coordinate listeners. The optimal zoom methods measure the bounding box of one
 * curve or of a list of curves and set the center and radius to fit it.
 */
package gui;

import curve.ControlPoint;
import curve.CurveList;
import curve.CurveModel;
import curve.CurvePoint;

import java.awt.Point;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JPanel;

/**
 * This implementation of the <code>CoordinateConvertor</code> maps
 * a square of the panel to an ideal unit square. Inside the ideal
 * unit square the coordinates are quantities between zero and one.
 * Outside the ideal unit square the coordinate values are proportional
 * to those coordinates.
 */
public class ZoomableCoordinateConvertor implements CoordinateConvertor {
	
	public void addCoordinateListener(CoordinateListener l) {
		listenerSet.add(l);
	}
	
	public void removeCoordinateListener(CoordinateListener l) {
		listenerSet.remove(l);
	}
	
	private Set<CoordinateListener> listenerSet =
		new HashSet<CoordinateListener>();
	
	protected void fireZoomChanged() {
		for (CoordinateListener listener : listenerSet)
			listener.coordinatesChanged();
	}
	
	/**
	 * the x and y coordinate of the center
	 * point of the view, in ControlPoint units. 
	 */
	private double centerX, centerY;

	private static final double MAX_FACTOR = 55;
	private static final double MIN_FACTOR = 0.01;

	public ZoomableCoordinateConvertor() {
		centerX = 0.5;
		centerY = 0.5;
	}

	private double zoomFactor = 1;

	/**
	 * Side of the view square in pixels, truncated to int; for a 400 by 300 panel it is 300 at
	 * zoom 1 and 600 at zoom 2.
	 */
	private int viewSize(JPanel panel) {
		return (int) (Math.min(panel.getHeight(),
				panel.getWidth()) * zoomFactor);
	}

	public Point getPanelPoint(JPanel panel, CurvePoint point) {

		int viewSize = viewSize(panel);
		int hMargin = (panel.getHeight() - viewSize) / 2;
		int wMargin = (panel.getWidth() - viewSize) / 2;
		int centerXpanel = panel.getWidth()/2;
		int centerYpanel = panel.getHeight()/2;
		int newCenterXpanel = wMargin + (int) (centerX * viewSize);
		int newCenterYpanel = hMargin + (int) (centerY * viewSize);

		int deltaX = centerXpanel - newCenterXpanel;
		int deltaY = centerYpanel - newCenterYpanel;

		// The margins cancel, so x is width/2 - (int)(centerX*viewSize) + (int)(homX*viewSize).
		// For a 400 by 300 panel at zoom 1 with center 0.5, homX 0 lands at 50 and homX 1 at 350,
		// while homY 0 and 1 land at 0 and 300.
		return new Point(
				wMargin + deltaX + (int) (point.getHomX() * viewSize),
				hMargin + deltaY + (int) (point.getHomY() * viewSize));
	}

	public ControlPoint getControlPoint(JPanel panel, Point point) {
		int viewSize = viewSize(panel);
		int hMargin = (panel.getHeight() - viewSize) / 2;
		int wMargin = (panel.getWidth() - viewSize) / 2;
		int centerXpanel = panel.getWidth()/2;
		int centerYpanel = panel.getHeight()/2;
		int newCenterXpanel = wMargin + (int) (centerX * viewSize);
		int newCenterYpanel = hMargin + (int) (centerY * viewSize);

		int deltaX = centerXpanel - newCenterXpanel;
		int deltaY = centerYpanel - newCenterYpanel;

		// Reverses getPanelPoint with double division, so a pixel gives a fractional coordinate;
		// in the 400 by 300 example pixel (200, 150) gives (0.5, 0.5).
		return new ControlPoint(
				(point.getX() - deltaX - wMargin) / viewSize, 
				(point.getY() - deltaY - hMargin) / viewSize);
	}

	private void setZoomFactor(double zoomFactor) {
		// Changes under 0.0001 are ignored; otherwise the nested ifs, each else binding to the
		// nearest if, clamp the factor to [MIN_FACTOR, MAX_FACTOR].
		if (Math.abs(zoomFactor - this.zoomFactor) >= 0.0001) if (zoomFactor > MIN_FACTOR)
			if (zoomFactor < MAX_FACTOR)
				this.zoomFactor = zoomFactor;
			else
				this.zoomFactor = MAX_FACTOR;
		else
			this.zoomFactor = MIN_FACTOR;
		
		// Listeners are notified even when the factor was left unchanged, so setZoomArea calls
		// that only move the center are still reported.
		fireZoomChanged();
	}
	
	public double convertPointDistance(JPanel panel, double distance) {
		return distance * viewSize(panel);
	}

	/**
	 * Pixels to control point units; with a view of 300 pixels, 30 pixels become 0.1.
	 */
	public double convertPanelDistance(JPanel panel, double distance) {
		return distance / viewSize(panel);
	}
	
	public void translateX(double x) {
		this.centerX += x;
		fireZoomChanged();
	}

	public void translateY(double y) {
		this.centerY += y;
		fireZoomChanged();
	}

	public void setCenterPoint(CurvePoint point) {
		this.centerX = point.getHomX();
		this.centerY = point.getHomY();
		fireZoomChanged();
	}
	
	public void setCenterPoint(double centerX, double centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
		fireZoomChanged();
	}

	public double getCenterX() {
		return this.centerX;
	}

	public double getCenterY() {
		return this.centerY;
	}
	
	public CurvePoint getCenterPoint() {
		return new CurvePoint(centerX, centerY);
	}
	
	/**
	 * Radius and factor are reciprocal: radius 0.5 gives factor 1 and radius 0.25 gives factor 2,
	 * so the usable radius lies between about 0.009 and 50. A radius of zero gives an infinite
	 * factor, which is clamped to MAX_FACTOR, and a negative one ends at MIN_FACTOR.
	 */
	public void setRadius(double radius) {
		setZoomFactor(1/(2*radius));
	}

	public double getRadius() {
		return 1/(2*zoomFactor);
	}

	/**
	 * This is to be used for a rectangular zoom.
	 * The height of the rectangle is twice
	 * the <code>radius</code> and the center point of the rectangle
	 * is the <code>point</code>.
	 */
	public void setZoomArea(double radius, CurvePoint point) {
		centerX = point.getHomX();
		centerY = point.getHomY();
		setZoomFactor(1/(2*radius));
	}
	
	/**
	 * This is to be used for a rectangular zoom.
	 * The height of the rectangle is twice <code>radius</code>
	 * and the center point of the rectangle is (<code>centerX</code>,<code>centerY</code>).
	 */
	public void setZoomArea(double radius, double centerX, double centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
		setZoomFactor(1/(2*radius));
	}

	public void restoreDefault() {
		centerX = 0.5;
		centerY = 0.5;
		setZoomFactor(1);
		
	}
	
	/**
	 * Bounding box of a curve in control point units; validRange is true only when the high and
	 * low bounds were filled from the curve's points, otherwise only radius and center hold
	 * values.
	 */
	private class ZoomArea {
		private boolean validRange = false;
		private double highX, lowX, highY, lowY, radius;
		private CurvePoint center;
	}
	
	public void setOptimalZoom(CurveModel curveModel) {
		ZoomArea area = calcOptimalZoom(curveModel);
		if (area != null)
		    setZoomArea(area.radius, area.center);
	}

	private ZoomArea calcOptimalZoom(CurveModel curveModel) {
		
		ZoomArea zoomArea = new ZoomArea();
		
		if (curveModel.getNrOfPoints() < 1)
			return null;
		
		Iterator<CurvePoint> curvePointIterator = curveModel.approxCurve().iterator();
		Iterator<ControlPoint> controlPointIterator = curveModel.iterator();

		if (curveModel.getNrOfPoints() == 1) {
			// A lone point has no extent, so the view takes the default radius of 0.5 around that
			// point.
			zoomArea.radius = 0.5;
			zoomArea.center = controlPointIterator.next();
		}
		else {
			CurvePoint point = curvePointIterator.next();
			zoomArea.highX = zoomArea.lowX = point.getHomX();
			zoomArea.highY = zoomArea.lowY = point.getHomY();
			zoomArea.validRange = true;

			while (curvePointIterator.hasNext()) {
				point = curvePointIterator.next();
				
				if (zoomArea.highX < point.getHomX())
					zoomArea.highX = point.getHomX();

				if (zoomArea.highY < point.getHomY())
					zoomArea.highY = point.getHomY();

				if (zoomArea.lowX > point.getHomX())
					zoomArea.lowX = point.getHomX();

				if (zoomArea.lowY > point.getHomY())
					zoomArea.lowY = point.getHomY();

			}

			// Control points are scanned too, so the box holds both the approximated curve and
			// every control point.
			while (controlPointIterator.hasNext()) {
				point = controlPointIterator.next();
				
				if (zoomArea.highX < point.getHomX())
					zoomArea.highX = point.getHomX();

				if (zoomArea.highY < point.getHomY())
					zoomArea.highY = point.getHomY();

				if (zoomArea.lowX > point.getHomX())
					zoomArea.lowX = point.getHomX();

				if (zoomArea.lowY > point.getHomY())
					zoomArea.lowY = point.getHomY();

			}

			zoomArea.center = CurvePoint.getCenterPoint(new CurvePoint(zoomArea.highX, zoomArea.highY),
					new CurvePoint(zoomArea.lowX,zoomArea.lowY));

			// Half the longer side plus a 2 percent margin; x from 0 to 1 and y from 0.2 to 0.6
			// give center (0.5, 0.4) and radius 0.51. If all points coincide the radius is 0 and
			// the zoom ends at MAX_FACTOR.
			zoomArea.radius = Math.max(Math.abs(zoomArea.lowX-zoomArea.highX),
					Math.abs(zoomArea.lowY-zoomArea.highY)) / 2 * 1.02;
		}
		
		return zoomArea;
	}

	public void setOptimalZoom(CurveList curveList) {
		
		ZoomArea area,
		 zoomArea = calcOptimalZoom(curveList.getCurve(0));
		
		// Bounds of curves whose validRange is false are not merged. Such an area is taken as it
		// is only while no curve with a valid range has been found.
		for (int i = 1; i < curveList.nrOfCurves(); i++) {
			area = calcOptimalZoom(curveList.getCurve(i));
			if (area != null && (zoomArea == null || !zoomArea.validRange && area.validRange))
				zoomArea = area;
			else if (area != null && area.validRange) {
				if (zoomArea.highX < area.highX)
					zoomArea.highX = area.highX;
				if (zoomArea.highY < area.highY)
					zoomArea.highY = area.highY;

				if (zoomArea.lowX > area.lowX)
					zoomArea.lowX = area.lowX;

				if (zoomArea.lowY > area.lowY)
					zoomArea.lowY = area.lowY;
			}
		}

		if (zoomArea != null) {
			// Merging moved the bounds but not the center and radius, so both are recomputed here.
			// Without a valid range, the area of the first single-point curve is used as it is.
			if (zoomArea.validRange) {
				zoomArea.center = CurvePoint.getCenterPoint(new CurvePoint(zoomArea.highX, zoomArea.highY),
						new CurvePoint(zoomArea.lowX,zoomArea.lowY));
				zoomArea.radius = Math.max(Math.abs(zoomArea.lowX-zoomArea.highX),
						Math.abs(zoomArea.lowY-zoomArea.highY)) / 2 * 1.02;
			}

			setZoomArea(zoomArea.radius, zoomArea.center);
		}
	}

}
