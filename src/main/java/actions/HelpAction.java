package actions;

import gui.HelpDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * Deze klasse wordt opgeroepen als iemand de helpfunctie
 * start. Er verschijnt een help dialoog waar de gebruiker
 * info krijgt over de verschillende knoppen en werking
 * van de tool.
 */
public class HelpAction extends AbstractAction {
	private JFrame parent;

	public HelpAction(JFrame parent) {
		super("Help!");
		this.parent = parent;
	}

	public void actionPerformed(ActionEvent e) {
		// A new dialog is built on every call, with the frame as its parent.
		new HelpDialog(parent);
	}
}
