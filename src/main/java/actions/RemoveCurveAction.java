package actions;

import curve.CurveList;
import curve.CurveSelectionListener;

import java.awt.event.ActionEvent;

/**
 * Verwijdert de actieve curve uit de lijst van curves.
 */
public class RemoveCurveAction extends EnhancedAbstractAction implements CurveSelectionListener {
	public CurveList curveList;

	/**
	 * Constructor.
	 * @param curveList De lijst waarvan de actieve curve moet worden verwijderd.
	 */
	public RemoveCurveAction(CurveList curveList) {
		super("Wis huidige curve");
		this.curveList = curveList;
		curveList.addCurveSelectionListener(this);
		// Enabled only when more than one curve exists. The state is recomputed on every selection
		// change.
		setEnabled(curveList.nrOfCurves() > 1);
	}

	/**
	 * Verwijdert de actieve curve.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		curveList.removeSelectedCurve();
	}
	
	/**
	 * @see curve.CurveSelectionListener#selectionChanged(CurveList)
	 */
	public void selectionChanged(CurveList curveList) {
		setEnabled(curveList.nrOfCurves() > 1);
	}
}
