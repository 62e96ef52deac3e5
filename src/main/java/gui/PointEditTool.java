package gui;

import curve.ControlPoint;
import curve.CurveModel;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

/**
 * Gui tool that implements adding of control points and 
 * dragging and selection of control points.
 */
public class PointEditTool extends CurvePanelToolAdapter {
	
	/**
	 * In the state of a dragged point, this field 
	 * points to the dragged point. If no point is
	 * dragged the field is <code>null</code>.
	 */
	private ControlPoint grabbedPoint=null;
	
	/**
	 * In the state of a dragged point, this field 
	 * contains backup data of the grabbed point.
	 * The intended use of the backup point is to undo 
	 * dragging of the point when the mouse is released
	 * outside the panel.
	 */
	private ControlPoint backupPoint= new ControlPoint(0,0);
	
	/**
	 * This field keeps the state of the grabbed point.
	 */
	protected PointSelectionModel selectionModel;

	/**
	 * The coordinate convertor influences the behavior of this tool.
	 */
	private CoordinateConvertor convert;
	
	private CurveModel selectedCurveModel;
	
	public PointEditTool(CurveViewPanel panel) {
		super(panel);
		selectionModel = panel.getCurveModel().getPointSelectionModel();
		convert = panel.getCoordinateConvertor();
		selectedCurveModel = panel.getCurveModel();
	}

	@Override
	public void mousePressed(MouseEvent e) {

		// Left press either grabs an existing point within GRABBING_DISTANCE panel pixels or adds a
		// new point. Any other button removes the last point of the panel's curve.
		if (e.getButton() == MouseEvent.BUTTON1) {
			// check for grabbing near point
			ControlPoint newPoint = convert.getControlPoint(panel, e.getPoint());
			// The grab radius in pixels is turned into control point units, so the reach on screen
			// is the same at every zoom level.
			ControlPoint closestPoint = selectedCurveModel.locateClosestPoint(newPoint,convert.convertPanelDistance(panel, CoordinateConvertor.GRABBING_DISTANCE));
			
			if (closestPoint == null) {
			    selectedCurveModel.addControlPoint(newPoint);
			}
			else {
				// grabbedPoint refers to the curve's own point, not a copy, so each later copy()
				// into it moves the point on the curve.
				grabbedPoint = closestPoint;
				selectionModel.setSelection(grabbedPoint); // select the grabbed point
				// backupPoint is one reused instance that is overwritten on every grab; it holds
				// the position from before the drag.
				backupPoint.copy(grabbedPoint); // make a backup
			}
			
		} else {
			// remove the last added point
		    panel.getCurveModel().removeLastPoint();
		}

	}

	/**
	 * While the drag lasts the point follows the mouse exactly; grid snapping happens only on
	 * release.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		// move dragged point
		if (grabbedPoint != null)
		    grabbedPoint.copy(convert.getControlPoint(panel, e.getPoint()));
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// undo the dragging when the mouse is released outside the panel
		if (grabbedPoint != null) {
			 // The point is restored only when the release is past an edge; a release inside the
			 // panel keeps the dragged position.
			 if (e.getX() > panel.getWidth() || e.getY() > panel.getHeight() ||
				 e.getX() < 0 || e.getY() < 0)
				 grabbedPoint.copy(backupPoint);
			 else 
				 if (panel.getGridModel().isSnapToGrid()) {
				    ControlPoint clickPoint = convert.getControlPoint(panel, e.getPoint());
				    grabbedPoint.copy(panel.getGridModel().snapPointToGrid(clickPoint));
				 }
			 
			// The grabbed point stays selected only while it is dragged; release always clears the
			// selection.
			selectionModel.undoSelection();
			grabbedPoint = null;

		}

	}

	@Override
	public Cursor getCursor() {
		return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	}

}
