package actions;

import curve.CurveEvent;
import curve.CurveListener;
import curve.CurveModel;

import java.awt.event.ActionEvent;

/**
 * Verlaagt de graad van de actieve curve.
 */
public class DecreaseGradeAction extends CurveModelAbstractAction
                                 implements CurveListener {
	
	/**
	 * Constructor.
	 * @param curveModel Het model van de curve.
	 */
    public DecreaseGradeAction(CurveModel curveModel) {
		super("Verlaag graad", curveModel);
	}

	/**
	 * Verlaagt de graad.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// The enabled state is only updated on curve changes, so the limit is checked again before
		// the grade is lowered.
		if (curveModel.canDecrGrade())
			curveModel.decrGrade();
	}
	
	/**
	 * @see CurveListener#curveChanged(CurveEvent)
	 */
      	public void curveChanged(CurveEvent e) {
		setEnabled(curveModel.canDecrGrade());
	}
}
