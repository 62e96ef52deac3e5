/*
 * Panel around one ControlPointSlider that ties keyboard focus to the shared point selection.
 * Focusing the slider selects its control point, losing focus undoes the selection, and every
 * selection change checks again whether this slider's point is selected in order to switch the
 * border highlight. Pressing the panel moves focus to the slider. dispose removes the listeners
 * and clears the references, after which the panel must not be used.
 */
package gui;

import curve.ControlPoint;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class HighLightingSlider extends JPanel implements FocusListener, PointSelectionListener, MouseListener, Disposable {

	protected PointSelectionModel selectionModel;
	
	protected ControlPointSlider slider;

	public HighLightingSlider(PointSelectionModel selectionModel, 
			ControlPoint point) {
		super(new FlowLayout());
		
		this.slider = new ControlPointSlider(point);
		this.add(slider);

		slider.addFocusListener(this);
		this.addMouseListener(this);
		this.selectionModel = selectionModel;
		selectionModel.addPointSelectionListener(this);
		
		// add border
		setBorder(BorderFactory.createEtchedBorder());
	}

	// events @ slider
	public void focusGained(FocusEvent e) {
		setSliderSelected(true);
		// selection
		selectionModel.setSelection(slider.getControlPoint());
	}
	public void focusLost(FocusEvent e) {
		setSliderSelected(false);
		selectionModel.undoSelection();
	}

	// events @ selectionModel
	public void valueChanged(PointSelectionModel selectionModel) {
		// Compares references, so the slider is highlighted only when the selection is the very
		// same point object.
		setSliderSelected(selectionModel.getSelectedPoint() == slider.getControlPoint());
	}

	/**This function can be used to change the look of the slider when (de)selected.
	 * @param selected	The new selection state of the slider.
	 */
	private void setSliderSelected(boolean selected) {
		if (selected) {
			this.setBorder(BorderFactory.createEtchedBorder(Color.RED.darker().darker(),Color.GRAY));
		} else {
			this.setBorder(BorderFactory.createEtchedBorder());
		}
	}
	// events @ slider panel
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {
		slider.requestFocusInWindow();
		// Any button other than the left one also resets the slider, after focus has been
		// requested.
		if (e.getButton() != MouseEvent.BUTTON1)
			slider.resetSlider(e);
	}
		
	/** Dispose the slider.
	 */
	public void dispose() {
		slider.removeFocusListener(this);
		this.removeMouseListener(this);
		selectionModel.removePointSelectionListener(this);
		slider = null;
		selectionModel = null;
	}
}
