package gui;

import curve.CurveEvent;
import curve.CurveListener;
import curve.CurveModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 *	CurveClosedToggleButton
 */
public class CurveClosedToggleButton extends JToggleButton implements CurveListener, ActionListener {
		private CurveModel curveModel;
		/**
		 * The button state is taken from the model before the button starts listening, so it is
		 * correct from the start.
		 */
		public CurveClosedToggleButton(CurveModel curveModel) {
			// check the state of the button and make sure that it is displayed properly
			setSelected(curveModel.getCurveMode());
			// listen for curveevents
			curveModel.addCurveListener(this);
			// we also want to act on button presses
			addActionListener(this);
			// curveChanged resyncs on every event type, so removeLastPoint or clearCurve, which
			// reopen the curve, also unselect the button.
			this.curveModel = curveModel;
		}

		/**
		 * @see curve.CurveListener#curveChanged(curve.CurveEvent)
		 */
		public void curveChanged(CurveEvent e) {
			// if the curvemode changes update the status of the button
			setSelected(curveModel.getCurveMode());
		}

		/**
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// change the shape according to the toggle position
			curveModel.setCurveMode(isSelected());
			// Resynced from the model so the button shows the mode the model actually holds.
			setSelected(curveModel.getCurveMode());
		}
	}
