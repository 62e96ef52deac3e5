package actions;

import curve.CurveList;

import java.awt.event.ActionEvent;

/**
 * Kiezen van de actieve curve uit de lijst van curves.
 */
public class SelectCurveAction extends EnhancedAbstractAction {
	private CurveList curveList;
	private int curveIndex;

	/**
	 * Constructor.
	 * @param curveList De lijst van curves.
	 * @param curveIndex De index van de te kiezen curve.
	 */
	public SelectCurveAction(CurveList curveList, int curveIndex) {
		// The menu text is taken once here, and the index must be valid when the action is built.
		super(curveList.getCurve(curveIndex).getLabel());
		this.curveIndex = curveIndex;
		this.curveList = curveList;
	}

	/**
	 * Kiest de curve.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// Selects by the stored position, so it picks whatever curve is at that index when the
		// action runs.
		curveList.setCurve(curveIndex);
	}
}
