package gui;

import curve.ControlPoint;
import curve.CurveModel;

import java.awt.event.MouseEvent;

/**
 * A gui tool that implements a straight forward control point selection.
 */
public class PointSelectTool extends CurvePanelToolAdapter {

	/**
	 * Keeps the selection state of the curve's control points.
	 */
	protected PointSelectionModel selectionModel;
	
	/**
	 * Used to convert the panel coordinates to control point coordinates.
	 */
	protected CoordinateConvertor convert;
	
	/**
	 * The curve to select a control point of.
	 */
	protected CurveModel curveModel;

	/**
	 * Construct a new tool that operates on the specified panel.
	 * @param panel a panel whose control points are clicked on
	 */
	public PointSelectTool(CurveViewPanel panel,CurveModel curveModel) {
		super(panel);
		// Selection works on the curveModel argument, not on the panel's own curve model, so the
		// two may differ.
		this.curveModel = curveModel;
		selectionModel = curveModel.getPointSelectionModel();
		convert = panel.getCoordinateConvertor();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		
		if (e.getButton() == MouseEvent.BUTTON1) {
			// check for clicked close point
			ControlPoint clickPoint = convert.getControlPoint(panel, e.getPoint());
			// If no point lies within GRABBING_DISTANCE panel pixels, this is null and the selection is
			// cleared.
			ControlPoint closestPoint = curveModel.locateClosestPoint(clickPoint,convert.convertPanelDistance(panel, CoordinateConvertor.GRABBING_DISTANCE));
			// Selecting the point that is already selected fires no event, because setSelection
			// compares references.
			selectionModel.setSelection(closestPoint);
		} else
			// undo selection
			selectionModel.setSelection(null);

	}


}
