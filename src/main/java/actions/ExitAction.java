package actions;

import java.awt.event.ActionEvent;

/**
 * Sluit het programma.
 */
public class ExitAction extends EnhancedAbstractAction {

	/**
	 * Constructor.
	 */
	public ExitAction() {
		super("Afsluiten");
	}

	/**
	 * Het programma wordt afgesloten.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// Stops the JVM at once with status 0, without any save prompt.
		System.exit(0);
	}
}
