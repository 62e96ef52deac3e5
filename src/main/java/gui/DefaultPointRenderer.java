package gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

/**
 * Draws a point as a "bull eye".
 */
public class DefaultPointRenderer implements PointRenderer {

	private Color innerColor;

	private double innerCircleFactor;

	private double innerCircleFactor2;

	/**
	 * Constructor.
	 * @param innerCircleFactor
	 * @param innerCircleFactor2
	 * @param innerColor
	 */
	public DefaultPointRenderer(double innerCircleFactor, double innerCircleFactor2, Color innerColor) {
		this.innerCircleFactor = innerCircleFactor;
		this.innerCircleFactor2 = innerCircleFactor2;
		this.innerColor = innerColor;
	}

	/**
	 * Default constructor with default parameters.
	 */
	public DefaultPointRenderer() {
		this(0.7, 0.5, Color.BLACK);
	}

	/**
	 * {@inheritDoc}
	 */
	public void drawPoint(Graphics2D g2, Point point, int size, boolean selected) {
		// Convenience form: grows by 1.5 when selected and paints blue, or red when selected.
		drawPoint(g2, (int)point.getX(), (int)point.getY(), size, 1.5, selected, Color.BLUE, Color.RED);
	}

	/**
	 * Draws a Bull Eye shaped point on a graphic surface.
	 *
	 * @param g2 The graphic surface on which the Point is drawn.
	 * @param centerX the x coordinate of the Point's center.
	 * @param centerY the y coordinate of the Point's center.
	 * @param size the size of the point (in pixels).
	 * @param selectedSizeFactor the factor by which the size increases when selected.
	 * @param selected draw the point selected if TRUE.
	 * @param color a paint object used to paint the point.
	 * @param selectedColor a paint object used to paint the point when selected.
	 */
	public void drawPoint(Graphics2D g2, int centerX, int centerY, int size, double selectedSizeFactor, boolean selected, Paint color, Paint selectedColor) {
		// Sizes below 7 get a plain filled disc. Any size of 7 or more takes the bull-eye branch,
		// whose size is fixed below.
		if(size < 7) {
			// A selected point grows by the factor and is truncated: size 6 with factor 1.5 gives
			// 9.
			size = selected ? (int)(size * selectedSizeFactor) : size;
			g2.setPaint(selected ? selectedColor : color);
			// Integer division centres odd sizes one pixel to the upper left: size 9 starts at
			// centre minus 4.
			g2.fill(new Ellipse2D.Double(centerX - size / 2, centerY - size / 2, size, size));
		} else {
			// Every size of 7 or more is drawn at 12 pixels. The passed size only chooses between
			// the two styles.
			size = 12;
			size = selected ? (int)(size * selectedSizeFactor) : size;
			// With the defaults, 12 gives outer radius 6 and inner radius (int)(6*0.7)=4. When
			// selected, 18 gives 9 and 6.
			int outerRadius = size / 2, innerRadius = (int)(outerRadius * this.innerCircleFactor);
			g2.setPaint(selected ? selectedColor : color);
			Area area = new Area(new Ellipse2D.Double(centerX - outerRadius, centerY - outerRadius, size, size));
			Area area2 = new Area(new Ellipse2D.Double(centerX - innerRadius, centerY - innerRadius, innerRadius * 2, innerRadius * 2));
			// Cutting the inner circle out leaves a ring, so the background shows between the ring
			// and the inner disc.
			area.subtract(area2);
			g2.fill(area); // flat ring
			
			// draw inner circle
			g2.setPaint(this.innerColor);
			// With the defaults this is (int)(6*0.5)=3. That is smaller than the hole of 4, so a
			// gap stays visible.
			int radius = (int)(outerRadius * this.innerCircleFactor2);
			g2.fill(new Ellipse2D.Double(centerX - radius, centerY - radius, radius * 2, radius * 2));
		}
	}
}
