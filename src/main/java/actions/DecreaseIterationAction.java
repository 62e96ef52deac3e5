package actions;

import curve.CurveEvent;
import curve.CurveListener;
import curve.CurveModel;

import java.awt.event.ActionEvent;

/**
 * Verlaagt het aantal iteraties van de actieve curve.
 */
public class DecreaseIterationAction extends CurveModelAbstractAction
                                     implements CurveListener {

	/**
	 * Constructor
	 * @param curveModel Het model van de curve.
	 */
	public DecreaseIterationAction(CurveModel curveModel) {
		super("Verlaag iteraties", curveModel);
	}

	/**
	 * Verlaagt het aantal iteraties met 1.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// The enabled state is only updated on curve changes, so the limit is checked again before
		// the count is lowered.
		if (curveModel.canDecrIterations())
			curveModel.decrIterations();
	}

	/**
	 * @see CurveListener#curveChanged(CurveEvent)
	 */
	public void curveChanged(CurveEvent e) {
		setEnabled(curveModel.canDecrIterations());
	}
}
