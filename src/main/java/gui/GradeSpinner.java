/*
 * Spinner bound both ways to a curve model's grade: user edits call setGrade, and each curve
 * change reloads the spinner from getGrade.
 */
package gui;

import curve.CurveEvent;
import curve.CurveListener;
import curve.CurveModel;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A gui element to change the grade of the curve.
 *
 */
public class GradeSpinner extends JSpinner implements CurveListener, ChangeListener {

	public CurveModel curveModel;
	
	/**
	 * Default constructor.
	 * @param curveModel
	 */
	public GradeSpinner(CurveModel curveModel) {
		// Starts at 1 with a minimum of 1, no maximum (null) and a step of 1.
		super(new SpinnerNumberModel(1, 1, null, 1));
		this.curveModel = curveModel;
		// The initial value is set before the change listener is added, so building the spinner
		// does not write back to the model.
		this.setValue(curveModel.getGrade());
		curveModel.addCurveListener(this);
		this.addChangeListener(this);
	}

	/** {@inheritDoc} */
	@Override
	public void curveChanged(CurveEvent e) {
		this.setValue(this.curveModel.getGrade());
	}

	/** {@inheritDoc} */
	@Override
	public void stateChanged(ChangeEvent e) {
		this.curveModel.setGrade((Integer)getValue());
	}	
}
