package gui;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;

/**
 * This renderer is in fact a small interface between
 * the model class and the graphics representation. 
 */
public interface PointRenderer {
	
	/**
	 * Draws a point without a stem; RotateTool calls it with radius 6 and filled false to mark the
	 * rotation center.
	 */
	public void drawPoint(Graphics2D g2, Point point, int radius, boolean filled);
	
	/**
	 * Render a point with a stem line. The angle
	 * is angle (in radians) representing the direction of 
	 * stem measured relative to the negative vertical
	 * axes.	 
	 */
	public void drawPoint(Graphics2D g2, int x, int y, int radius, double angle, boolean filled, Paint c, Paint fillColor);
	
}
