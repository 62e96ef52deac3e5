package actions;

import config.OptionAnnotation;
import config.OptionModel;

import java.awt.event.ActionEvent;

/**
 * Deze klasse beheert de boolean opties.
 * Dat zijn bijvoorbeeld de asjes, de punten,...
 */
public class BooleanOptionAction extends AbstractOptionAction {
	private Boolean selected;

	public BooleanOptionAction(OptionAnnotation annotation,
	                           OptionModel model) {
		super(annotation, model, Boolean.class);
		// The current value is cached so the toggle knows which state to flip.
		selected = (Boolean)getValue();
	}

	public void optionChanged(OptionModel optionModel) {
		// Keeps the cache in step when the option is changed elsewhere.
		selected = (Boolean)getValue();
	}

	/**
	 * Verandert de optie van true naar false of andersom
	 * en duidt dit aan in het menu.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		setValue(new Boolean(!selected.booleanValue()));
		putValue("SELECTED", new Boolean(!selected.booleanValue()));
	}
}
