package actions;

import gui.GridModel;

import java.awt.event.ActionEvent;

/**
 * Als de gebruiker wenst het grid te gebruiken,
 * wordt deze klasse opgeroepen om een 
 * boolean grid aan of uit te zetten.
 */
public class ToggleGridAction extends EnhancedAbstractAction {

	/**
	 * Het model van het grid.
	 */
	private GridModel gridModel;

	/**
	 * Constructor
	 * @param gridModel Het model van de grid.
	 */
	public ToggleGridAction(GridModel gridModel) {
		super("Grid aan- of uitzetten");
		// The action holds no grid state of its own.
		this.gridModel = gridModel;
	}

	/**
	 * De grid wordt aan of uit gezet.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// The same argument, true, is passed on every call, and GridModel decides what it means.
		gridModel.toggleEnabled(true);
	}
}
