package actions;

import curve.CurveModel;

import gui.ZoomableCoordinateConvertor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Deze klasse wordt opgeroepen als de grootste zoom op de actieve curve
 * wordt gevraagd.
 */
public class FitCurveAction extends AbstractAction {

	private ZoomableCoordinateConvertor conv;
	private CurveModel model;

	/**
	 * Constructor.
	 * @param conv Een ZoomableCoordinateConvertor 
	 * @param model De actieve curve
	 */
	public FitCurveAction(ZoomableCoordinateConvertor conv, CurveModel model) {
		// This class extends AbstractAction directly, so this label sets no mnemonic.
		super("Optimale zoom (selecteerde curve)");
		this.conv = conv;
		this.model = model;
	}

	/**
	 * Roept de setOptimalZoom methode op van
	 * de convertor.
	 *
	 * @param e De Actionevent
	 * @see ZoomableCoordinateConvertor#setOptimalZoom
	 */
	public void actionPerformed(ActionEvent e) {
		// Only the selected curve is fitted. FitCurvesAction does the same for all curves.
		conv.setOptimalZoom(model);
	}
}
