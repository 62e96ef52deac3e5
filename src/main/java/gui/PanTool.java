/*
 * Drag tool that pans the view. A left press records the mouse point and the converter's current
 * centre, each drag sets the centre to that recorded centre plus the dragged panel distance
 * converted to curve units, and release ends the drag. Because every offset is measured from the
 * press position, rounding does not add up over many drag events.
 */
package gui;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

public class PanTool extends CurvePanelToolAdapter {

	private Point grabbedPoint = null;
	private double originalX;
	private double originalY;
	
	private ZoomableCoordinateConvertor zoomConvert;
	
	/**
	 * @param p
	 * @param zoomConvert
	 */
	public PanTool(CurveViewPanel p, ZoomableCoordinateConvertor zoomConvert) {
		super(p);
		this.zoomConvert = zoomConvert;
	}



	/** {@inheritDoc} */
	@Override
	public void mousePressed(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			grabbedPoint = e.getPoint();
			originalX = zoomConvert.getCenterX();
			originalY = zoomConvert.getCenterY();
		}
	}

	/** {@inheritDoc} */
	@Override
	public void mouseDragged(MouseEvent e) {
		// grabbedPoint is set only by a left press, so drags begun with other buttons are ignored.
		if (grabbedPoint == null)
			return;
		// The offset is the press point minus the current point, so the centre moves opposite to
		// the mouse motion, in panel units converted by the zoom converter.
		zoomConvert.setCenterPoint(
			originalX + (zoomConvert.convertPanelDistance(panel, grabbedPoint.getX()-e.getX())),
			originalY + (zoomConvert.convertPanelDistance(panel, grabbedPoint.getY()-e.getY()))
		);
	}

	/** {@inheritDoc} */
	@Override
	public void mouseReleased(MouseEvent e) {
		grabbedPoint = null;
	}

	/** {@inheritDoc} */
	@Override
	public Cursor getCursor() {
		return Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
	}
}
