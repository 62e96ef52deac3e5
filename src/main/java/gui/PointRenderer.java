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
	 * Draws a point, larger and in another colour when selected; RotateTool calls it with size 6
	 * and selected false to mark the rotation center.
	 */
	public void drawPoint(Graphics2D g2, Point point, int size, boolean selected);
	
	/**
	 * Render a point centred on (centerX, centerY). When selected, its size
	 * grows by selectedSizeFactor and it is painted with selectedColor
	 * instead of color.
	 */
	public void drawPoint(Graphics2D g2, int centerX, int centerY, int size, double selectedSizeFactor, boolean selected, Paint color, Paint selectedColor);
	
}
