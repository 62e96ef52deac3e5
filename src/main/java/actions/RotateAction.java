package actions;

import curve.CurveModel;

import gui.CurveViewPanel;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Roteert de actieve curve
 */
public class RotateAction extends AbstractAction {

	private CurveModel model;
	private CurveViewPanel panel;

	/**
	 * Constructor.
	 * @param model Het model van de curve.
	 * @param panel Het paneel waar de curve roteert.
	 */
	public RotateAction(CurveModel model, CurveViewPanel panel) {
		super("Roteren");
		this.model = model;
		this.panel = panel;
	}

	/**
	 * Roteert alle punten van de actieve curve over <code>Math.PI/2</code>
	 * rond het midden van het paneel.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// Turns the curve a quarter turn, pi/2 radians, around the centre of the panel, given in
		// curve coordinates by the panel's own convertor.
		model.rotate(0.5*Math.PI, 
		             panel.getCoordinateConvertor().getControlPoint(panel,
		                     new Point(panel.getWidth()/2, panel.getHeight()/2)));
	}
}
