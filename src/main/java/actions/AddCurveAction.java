package actions;

import curve.CurveList;

import java.awt.event.ActionEvent;

/**
 * Voegt een curve toe aan de lijst van curves.
 */
public class AddCurveAction extends EnhancedAbstractAction {
	public CurveList curveList;

	/**
	 * Constructor.
	 * @param curveList De lijst van curves waaraan een curve moet 
	 *                  worden toegevoegd.
	 */
	public AddCurveAction(CurveList curveList) {
		// The first character of this label also becomes the menu mnemonic.
		super("Voeg een curve toe");
		this.curveList = curveList;
	}

	/**
	 * Voegt een curve toe aan de lijst van curves.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// The list creates the new curve itself.
		curveList.newCurve();
	}
}
