package actions;

import curve.CurveList;

import gui.ZoomableCoordinateConvertor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Deze klasse wordt opgeroepen als een zoom
 * gevraagd wordt op alle curves.
 */
public class FitCurvesAction extends AbstractAction {

	private ZoomableCoordinateConvertor conv;
	private CurveList curveList;

	/**
	 * Constructor
	 * @param conv De ZoomableCoordinateConvertor.
	 * @param curveList De Lijst met curves.
	 */
	public FitCurvesAction(ZoomableCoordinateConvertor conv, CurveList curveList) {
		// This class extends AbstractAction directly, so this label sets no mnemonic.
		super("Optimale zoom (alle curves)");
		this.conv = conv;
		this.curveList = curveList;
	}

	/**
	 * Roept de setOptimalZoom methode op van de
	 * convertor.
	 *
	 * @param e De ActionEvent
	 * @see ZoomableCoordinateConvertor#setOptimalZoom
	 */
	public void actionPerformed(ActionEvent e) {
		// All curves in the list are fitted. FitCurveAction does this for the selected curve only.
		conv.setOptimalZoom(curveList);
	}
}
