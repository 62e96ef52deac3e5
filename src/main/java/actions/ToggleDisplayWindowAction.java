package actions;

import java.awt.Window;
import java.awt.event.ActionEvent;

/**
 * Zorgt dat bepaalde vensters geopend of gesloten worden,
 * met behulp van de meegegeven window.
 */
public class ToggleDisplayWindowAction extends EnhancedAbstractAction {
	private Window window;

	public ToggleDisplayWindowAction(Window window) {
		// The no-argument super constructor is used, so this action has no label and no mnemonic.
		this.window = window;
	}

	/**
	 * Het venster wordt gewisseld van state:
	 * open wordt gesloten, gesloten wordt geopend.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// The new visibility is the opposite of the window's current state.
		window.setVisible(!window.isVisible());
	}

}
