package actions;

import curve.CurveModel;

import java.awt.event.ActionEvent;

/**
 * Verhoogt het aantal iteraties van de actieve curve.
 */
public class IncreaseIterationAction extends EnhancedAbstractAction {
	private CurveModel curveModel;

	/**
	 * Constructor.
	 */
	public IncreaseIterationAction(CurveModel curveModel) {
		super("Verhoog iteraties");
		this.curveModel = curveModel;
	}

	/**
	 * Verhoogt het aantal iteraties.
	 * @see curve.CurveModel#incrIterations()
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// No limit is checked here, unlike DecreaseIterationAction, which asks canDecrIterations
		// first.
		curveModel.incrIterations();
	}
}
