package actions;

import curve.CurveModel;

import java.awt.event.ActionEvent;

/**
 * Verwijdert alle punten van de actieve curve (punten en kwadranten).
 */
public class ClearPointsAction extends EnhancedAbstractAction {
	/**
	 * Model of the active curve whose points are cleared.
	 */
	private CurveModel curveModel;

	/**
	 * Constructor.
	 * @param curveModel Het model van de curve.
	 */
	public ClearPointsAction(CurveModel curveModel){
		super("Wis alle punten");
		this.curveModel = curveModel;
	}

	/**
	 * De punten worden gewist.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// All clearing is left to the model.
		curveModel.clearCurve();
	}
}
