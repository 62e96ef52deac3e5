package gui;

import curve.ControlPoint;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *	ControlPointSlider
 */
public class ControlPointSlider extends JSlider implements ChangeListener, MouseListener {

	protected ControlPoint point;
	// the current value of the slider
	protected int value;
	/**
	 * Range -90000..100000, with STEP giving the log scale. A slider value v at or above
	 * NEG_THRESHOLD gives factor exp(v/10000): 0 gives 1, 10000 gives e, and -50000 gives exp(-5).
	 */
	private static final int MIN = (int) -9E4;
	private static final int MAX = (int)  1E5;
	private static final int DEFAULT = 10000;
	private static final double STEP = 1E4;
	
	private static final int NEG_THRESHOLD = (int) -5E4; // Below goes negative

	public ControlPointSlider(ControlPoint point) {
		super(JSlider.VERTICAL, MIN, MAX, DEFAULT);
		setControlPoint(point);
		// Listeners are added after the first setControlPoint, so that initial setValue does not
		// write back a factor.
		addChangeListener(this);		
		addMouseListener(this);
	}
			
	public void setControlPoint(ControlPoint point) {
		// A null argument only disables the slider. The previous point stays attached.
		if(point == null) {
			this.setEnabled(false);
		} else {
			this.setEnabled(true);
			this.point = point;
			
			double factor = point.getFactor();
			// Set first, so that setValue does not write the converted factor back into the point.
			value = convertFactorToSlider(factor);
			setValue(value);

			// Resynced so the next stateChanged compares against this point's position.
			value = getValue();
		}
	}
	
	public ControlPoint getControlPoint() {
		return this.point;
	}
	/**
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent e) {
		// Only real value changes are passed on to the point.
		if(value != getValue()) {
			value = getValue();
			point.setFactor(convertSliderToFactor(value));
		}
	}
/**
	 * Convert the slider number (positive, negative sign) to a factor 
	 * */
	private double convertSliderToFactor(int sliderVal) {
		int val = sliderVal;
		int sign = 1;
		if (sliderVal < NEG_THRESHOLD) {
			// Below the threshold this reduces to -100000 - v, mirrored to a negative factor. For
			// example, -90000 gives -exp(-1) and -50001 gives about -exp(-5).
			val = Math.abs(MIN) - Math.abs(NEG_THRESHOLD) - (Math.abs(MIN) + sliderVal);
			val = NEG_THRESHOLD + val;
			sign = -1;
		}		
		return sign * Math.exp(val / STEP);
	}

	/**
	 * Convert the factor to a value that can be used by 
	 * the slider
	 * */
	private int convertFactorToSlider(double factor) {
		int val;
		if (factor > 0) {
			val = (int) (Math.log(factor) * STEP);
			
		} else {
			val = (int) (Math.log(factor * -1) * STEP);
			// this is negative
			val -= NEG_THRESHOLD;
			// This is the inverse of convertSliderToFactor for negative factors: it gives -100000
			// - log(-f)·STEP.
			val = Math.abs(MIN) - Math.abs(NEG_THRESHOLD) -  val - Math.abs(MIN);
		}
		return val;
	}

	public void resetSlider(MouseEvent e) {
			// don't raise a message while we reset
			setValueIsAdjusting(false);
			// we are called when someone gives a mouseclick on another controlpoint than the selected and we want to keep controlpoint when dragging out of the slider
			for(MouseListener l : getMouseListeners()) {
				// Click and release are forwarded to the other listeners so any drag in progress
				// ends. The slider itself is skipped.
				if(l != this) {
					l.mouseClicked(e);
					l.mouseReleased(e);
				}
			}
			// reset the slider to a factor of 1
			setValue(0);
		
			
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		// if the mouse is a left-click the point is correct else the currently selected point is wrong and we should reset
		if (e.getButton() != MouseEvent.BUTTON1) {
			// Only buttons other than the left one reset the slider. The left button keeps the
			// current point.
			resetSlider(e);
		}
	}

	public void mouseReleased(MouseEvent e) {
	}
	
}
