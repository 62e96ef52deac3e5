package actions;

import curve.CurveModel;

import java.awt.event.ActionEvent;

/**
 * Deze klasse wordt opgeroepen als de gebruiker de gesloten eigenschap
 * van een curve wilt wijzigen.
 */
public class ToggleCurveClosedAction extends EnhancedAbstractAction {

	/**
	 * The model whose open or closed state is switched.
	 */
	private CurveModel curveModel;
	
	/**
	 * Constructor
	 * 
	 * @param curveModel Het model van de curve
	 */
	public ToggleCurveClosedAction(CurveModel curveModel){
		super("Curve openen of sluiten");
		this.curveModel = curveModel;
	}
	
	/**
	 * Wijzigt de gesloten eigenschap van een curve.
	 * 
	 * @param e De ActionEvent.
	 */
        public void actionPerformed(ActionEvent e) {
		// The action keeps no flag of its own, and the current mode is held only in the model.
		curveModel.toggleCurveMode();
	}
}
