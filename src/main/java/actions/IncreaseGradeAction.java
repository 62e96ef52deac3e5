package actions;

import curve.CurveModel;

import java.awt.event.ActionEvent;

/**
 * Verhoogt de graad van de actieve curve.
 */
public class IncreaseGradeAction extends EnhancedAbstractAction {
	private CurveModel curveModel;

	/**
	 * Constructor.
	 * @param curveModel Het model van de curve.
	 */
	public IncreaseGradeAction(CurveModel curveModel) {
		super("Verhoog graad");
		this.curveModel = curveModel;
	}

	/**
	 * Verhoogt de graad van de curveModel.
	 * @see curve.CurveModel#incrGrade()
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// No limit is checked here, unlike DecreaseGradeAction, which asks canDecrGrade first.
		curveModel.incrGrade();
	}
}
