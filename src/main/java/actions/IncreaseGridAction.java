package actions;

import gui.GridModel;

import java.awt.event.ActionEvent;

/**
 * Deze klasse wordt door de gebruiker opgeroepen om de afstand
 * tussen de rasterlijnen te vergroten.
 */
public class IncreaseGridAction extends EnhancedAbstractAction {

	/**
	 * Het model van het grid.
	 */
	private GridModel gridModel;

	/**
	 * Constructor.
	 * @param gridModel Het model van de grid.
	 */
	public IncreaseGridAction(GridModel gridModel) {
		super("Vergroot grid");
		this.gridModel = gridModel;
	}

	/**
	 * Vergroot de afstand tussen de rasterlijnen.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// Raises the margin by 0.01 per click, for example from 0.05 to about 0.06. No upper bound
		// is checked here.
		gridModel.setGridMargin(gridModel.getGridMargin() + GridModel.STEP);
	}
}
