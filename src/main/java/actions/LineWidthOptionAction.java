package actions;

import config.OptionAnnotation;
import config.OptionModel;

import java.awt.event.ActionEvent;

/**
 * Deze klasse voert de lineWidthOptions uit,
 * dat zijn de breedte van de lijn van de curve,
 * van de rasterlijnen,...
 */
public class LineWidthOptionAction extends AbstractOptionAction {

	public LineWidthOptionAction(OptionAnnotation annotation,
	                             OptionModel model) {
		// The model's setter takes a Float; the widths below are the model's own constants,
		// which the option menu compares by identity.
		super(annotation, model, Float.class);
	}

	/**
	 * Past de breedte van de lijn aan
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		if (OptionModel.LINE_SMALL_STRING.equals(e.getActionCommand())) {
			setValue(OptionModel.LINE_SMALL);
		} else if (OptionModel.LINE_NORMAL_STRING.equals(e.getActionCommand())) {
			setValue(OptionModel.LINE_NORMAL);
 		} else {
			// Any command other than SMALL or NORMAL selects the big width.
			setValue(OptionModel.LINE_BIG);
		}
	}
}
