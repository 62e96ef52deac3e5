/*
 * Spinner kept in step with a curve model's iteration count both ways: user edits call
 * setIterations, and each curve change reloads the value from getIterations.
 */
package gui;

import curve.CurveEvent;
import curve.CurveListener;
import curve.CurveModel;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IterationSpinner extends JSpinner implements CurveListener, ChangeListener {

	public CurveModel curveModel;
	
	/**
	 * Default constructor.
	 * @param curveModel
	 */
	public IterationSpinner(CurveModel curveModel) {
		// Minimum 1, no maximum, step 1.
		super(new SpinnerNumberModel(1, 1, null, 1));
		this.curveModel = curveModel;
		this.setValue(curveModel.getIterations());
		curveModel.addCurveListener(this);
		// The change listener is added after the initial setValue, so building the spinner does
		// not write back to the model.
		this.addChangeListener(this);
	}

	/** {@inheritDoc} */
	@Override
	public void curveChanged(CurveEvent e) {
		this.setValue(this.curveModel.getIterations());
	}

	/** {@inheritDoc} */
	@Override
	public void stateChanged(ChangeEvent e) {
		this.curveModel.setIterations((Integer)getValue());
	}	
}
