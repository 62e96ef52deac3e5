package gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A gui tool to zoom in or out on an area of the curve viewer panel.
 */
public class ZoomTool extends CurvePanelToolAdapter {

	/**
	 * The zooming area's start point, when not <code>null</code>.
	 */
	private Point grabbedPoint = null;
	
	/**
	 * The zooming area's end point, when <code>dragging</code> is 
	 * <code>true</code>. 
	 */
	private Point endPoint;
	
	/**
	 * True, when currently dragging the mouse.
	 */
	private boolean dragging = false;
	
	/**
	 * True while a zoom action is in progress, false otherwise.
	 */
	private boolean zooming = false;
	
	/**
	 * True when in the process or zooming, the left button was pressed, 
	 * false otherwise.
	 */
	private boolean zoomingIn;

	
	/**
	 * Zoom coordinate convertor containing zooming parameters.
	 */
	private ZoomableCoordinateConvertor zoomConvert;
	
	
	/**
	 * Construct and initialize a new zoom tool.
	 * @param p the panel to paint on
	 */
	public ZoomTool(CurveViewPanel p, ZoomableCoordinateConvertor zoomConvert) {
		super(p);
		this.zoomConvert = zoomConvert;
	}
	
	
	@Override
	public void mousePressed(MouseEvent e) {
		// A second press while a button is already held down is ignored until that button is
		// released.
		if (zooming)
			return;
		// grabbedPoint is set only for the left button, so only the left button can drag a zoom
		// rectangle.
		if (e.getButton() == MouseEvent.BUTTON1) {
			grabbedPoint = e.getPoint();
			zoomingIn = true;
		} else 
			// for all buttons other than BUTTON1, zoom out
			zoomingIn = false;
		
		zooming = true;
		
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		
		if (grabbedPoint == null)
			return;
		
		// Moves under 25 pixels from the press point are not treated as a drag, so a slightly
		// shaky click still zooms by a factor of 2.
		if (grabbedPoint.distance(e.getPoint()) < 25)
			return;

		dragging = true;
		endPoint = e.getPoint();
		
		panel.repaint();
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
		if (!zooming) 
			return;
		
		zooming = false;
		
		// Releasing a button other than the one that started a left-button zoom cancels the zoom
		// without changing the view.
		if (zoomingIn && e.getButton() != MouseEvent.BUTTON1) {
			grabbedPoint = null;
			dragging = false;
			zoomingIn = false;
			panel.repaint();
			return;
		}

		// A plain click zooms around the click point: the left button halves the radius (zoom in
		// 2x), any other button doubles it.
		if (!dragging) {

			// case no dragging, but click
			
			double radius = zoomConvert.getRadius();
			if (zoomingIn) {
				radius = radius/2;
			}
			else
				radius = radius * 2;
			zoomConvert.setZoomArea(radius, zoomConvert.getControlPoint(panel, e.getPoint()));

			grabbedPoint = null;
			return;
		}

		// case mouse is dragged


		dragging = false;

		Point2D begin = new Point2D.Double(Math.min(grabbedPoint.getX(),
												  endPoint.getX()),
										   Math.min(grabbedPoint.getY(),
												  endPoint.getY()));
		Point2D end = new Point2D.Double(Math.max(grabbedPoint.getX(),
												endPoint.getX()),
										 Math.max(grabbedPoint.getY(), 
												endPoint.getY()));
		
		// Example: a drag from (100,100) to (300,200) gives center (200,150) and half edges 100
		// and 50, so the radius is 50 pixels.
		Point center = new Point((int)((begin.getX()+end.getX())/2),
									 (int)((begin.getY()+end.getY())/2));
		
		//I need the smallest half edge 
		//to make a square as zooming area
		
		double radius = Math.min(center.getX() - begin.getX(),center.getY() - begin.getY()); 

		// The smaller half edge is used, so the square that becomes visible fits inside the
		// dragged rectangle. A zero-height drag gives radius 0, and the zoom factor is then capped
		// at its maximum.
		zoomConvert.setZoomArea(zoomConvert.convertPanelDistance(panel, radius),
									zoomConvert.getControlPoint(panel,center));

		grabbedPoint = null;
	}


	@Override
	public void paintComponent(Graphics2D g2) {

		if (!dragging)
			return;
		
		Point2D begin = new Point2D.Double(Math.min(grabbedPoint.getX(),
												  endPoint.getX()),
										   Math.min(grabbedPoint.getY(),
												  endPoint.getY()));
		Point2D end = new Point2D.Double(Math.max(grabbedPoint.getX(),
												endPoint.getX()),
										 Math.max(grabbedPoint.getY(), 
												endPoint.getY()));

		Rectangle2D.Double rect = new Rectangle2D.Double(begin.getX(),
															 begin.getY(),
															 end.getX() - begin.getX(),
															 end.getY() - begin.getY());
		// Alpha 127 makes the fill about half transparent, so the curve stays visible under it.
		g2.setColor(new Color(38, 71, 169, 127));
		g2.fill(rect);

		float[] dash =  {10, 10};
		g2.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL, 1, dash, 0));
		g2.setColor(new Color(150, 150, 150));
		// The outline starts one pixel up and to the left, and its right and bottom edges stay
		// where the fill ends.
		rect.setRect(rect.getX() - 1, rect.getY() - 1,
						 rect.getWidth() + 1, rect.getHeight() + 1);
		g2.draw(rect);

		
	}
	
	@Override
	public Cursor getCursor() {
		return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
	}

}
