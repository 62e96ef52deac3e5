package gui;

import curve.ControlPoint;
import curve.CurveModel;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * This gui tool defines the functionalities of the rotate action.
 * Rotating the curve happens by dragging the mouse around. 
 * The default rotation center is the center of the panel; 
 * the default coordinates are quantities in 
 * the interval [0,1]. The rotation point  can be set by right clicking on its place.
 */
public class RotateTool extends CurvePanelToolAdapter {
	
	/**
	 * The curve that will be rotated
	 */
	private CurveModel model;
	
	/**
	 * The center of the rotation in control point
	 * coordinates. 
	 */
	private ControlPoint center;
	
	/**
	 * The rotation angle.
	 */
	private double angle;
	
	/**
	 * The previous x-coordinate in panel coordinates.
	 * This will be used in the mouseDragged() method
	 */
	private double oldX;
	
	/**
	 * The previous y-coordinate in panel coordinates.
	 * This will be used in the mouseDragged() method
	 */
	private double oldY;
	
	/**
	 * The center x-coordinate of the rotation in panel
	 * coordinates. 
	 */
	private int centerOldX;
	
	/**
	 * The center y-coordinate of the rotation in panel
	 * coordinates. 
	 */
	private int centerOldY;
	
	/**	 
	 * This contains the cumulative angle. 
	 * It is needed to calculate the 
	 * incremental angle
	 */
	private double oldPhi;
	
	/**
	 * The rendering default strategy of a control point,
	 * used to show the rotation point.
	 */
	private PointRenderer pointRenderer;
	
	/**
	 * True: repositioning the center point. False: rotating the curve.
	 */
	private boolean draggingPoint;
	
	/**
	 * True when <code>paintComponent()</code> is called 
	 * for the first time. Initialize the rotation center point.
	 */
	private boolean firstTimer;
	
	/**
	 * Construct a new rotate tool for the given curve on the given panel.
	 */
	public RotateTool(CurveViewPanel panel, CurveModel model) {
		// center stays null until the first paintComponent call or a right press; mouseDragged
		// needs it to be set.
		super(panel);
		this.model = model;
		pointRenderer = new DefaultPointRenderer();
		panel.repaint();
		firstTimer = true;
		draggingPoint = false;
	}

	
	/**
	 * Set the center of rotation for rotating the curve.
	 * @param center
	 */
	public void setRotationPoint(ControlPoint center) {
		this.center = center;
	}
	
	/**
	 * Get the center of rotation for rotating the curve.
	 * @param center
	 */
	public ControlPoint getRotationPoint(ControlPoint center) {
		return this.center;
	}


	@Override
	public void mousePressed(MouseEvent e) {
		/*
		 * Reposition the rotation point by right-clicking the mouse
		 */
		if (e.getButton() == MouseEvent.BUTTON3) {
			// Right press moves the rotation center, and the following drags keep moving it until
			// release.
			repositionRotationPoint(e);
			draggingPoint = true;
		} else if (e.getButton() == MouseEvent.BUTTON1) {
			// A drag turns the curve from the direction of the press on.
			oldPhi = getPhi(e);
		}
	}


	private void repositionRotationPoint(MouseEvent e) {
		CoordinateConvertor conv = panel.getCoordinateConvertor();
		ControlPoint rotationControlPoint = conv.getControlPoint(panel, e.getPoint()); 
		// Same pixel reach as the point tools; a press near a control point moves the center
		// onto that point.
		double distance = conv.convertPanelDistance(panel, CoordinateConvertor.GRABBING_DISTANCE);
		// When no control point is close enough, the center is placed exactly where the mouse was
		// pressed.
		center = model.locateClosestPoint(rotationControlPoint, distance);
		if (center == null)
		    center = conv.getControlPoint(panel, e.getPoint());
		panel.repaint();
	}
	
	
	/**
	 * The direction of the mouse from the rotation center, in panel coordinates.
	 */
	private double getPhi(MouseEvent e) {
		/*
		 * Get the rotation point in panel coordinates
		 */
		CoordinateConvertor conv = panel.getCoordinateConvertor();
		Point rotationPoint=conv.getPanelPoint(panel, center);
		
		// mu is the mouse offset from the rotation center in panel pixels; phi is the direction of
		// that offset.
		double muX = e.getX() - rotationPoint.getX();
		double muY = e.getY() - rotationPoint.getY();
		// Right on the center there is no direction, so the last one is kept.
		if (muX == 0 && muY == 0) return oldPhi;
		// With muY at 0 the quotient is infinite and atan returns plus or minus pi/2. For example,
		// with center (100,100) and mouse (150,100), phi is pi/2.
		double phi = Math.atan(muX / muY);
		// atan only covers half a turn; adding pi when the mouse is above the center gives phi a
		// range from -pi/2 to 3pi/2.
		if (muY < 0) phi += Math.PI;
		return phi;
	}

	@Override
	public void mouseDragged(MouseEvent e) {

		if (draggingPoint) {
		    repositionRotationPoint(e);
		    return;
		}
	
		/*
		 * Calculate the increment angle
		 */
		double phi = getPhi(e);
		// Only the change since the last drag event is applied, with its sign reversed. Moving
		// from (100,150) to (150,100) around (100,100) changes phi from 0 to pi/2, so the curve
		// rotates by -pi/2.
		angle=-(phi-oldPhi);
		model.rotate(angle,center);
	
		// Stored for the next drag event; the incremental rotation depends on oldPhi.
		oldX = e.getX();
		oldY = e.getY();
		oldPhi=phi;
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// The curve is snapped to the grid on every release, also after the center was only
		// repositioned.
		model.snapToGrid(model.getGridModel());
		draggingPoint = false;
	}
	
	@Override
	public void paintComponent(Graphics2D g2) {
		
		/*
		 * Draw the rotation point 
		 */
		CoordinateConvertor conv = panel.getCoordinateConvertor();
		
		/*
		 * First time: set rotation point to center of panel
		 */
		if (firstTimer) {
			// On the first paint the center is set to the panel middle, using the panel size at
			// that moment.
			Point panelCenter = new Point(panel.getWidth()/2,panel.getHeight()/2);
			center=conv.getControlPoint(panel, panelCenter);
			
			firstTimer=false;
		}
		/*
		 * Show rotation point; always in panel coordinates  
		 */
		Point rotationPoint=conv.getPanelPoint(panel, center);
		pointRenderer.drawPoint(g2, rotationPoint, 6, false);
		
		
	}
	
	/*
	 * The cursor image "rotate.png" is loaded from the
	 * "images" directory relative to this class.
	 */
	@Override
	public Cursor getCursor() {
		// Every call loads the image again and builds a new cursor, with its hotspot 5 pixels in
		// from the top left.
		return Toolkit.getDefaultToolkit().createCustomCursor(
				(new ImageIcon( RotateTool.class.getResource("images/rotate.png"))).getImage(), new Point(5,5), "rotate");
	}


}
