package actions;

import gui.GridListener;
import gui.GridModel;

import java.awt.event.ActionEvent;

/**
 * Verkleint de afstand tussen de rasterlijnen van het grid.
 */
public class DecreaseGridAction extends EnhancedAbstractAction
                                implements GridListener {

	/**
	 * Het gridModel.
	 */
	private GridModel gridModel;

	/**
	 * Constructor.
	 * @param gridModel Het model van de grid.
	 */
	public DecreaseGridAction(GridModel gridModel) {
		super("Verklein grid");
		this.gridModel = gridModel;
		gridModel.addGridListener(this);
	}

	/**
	 * Verkleint de afstand tussen de rasterlijnen.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// Lowers the margin by 0.01 per click, for example from 0.05 to about 0.04.
		gridModel.setGridMargin(gridModel.getGridMargin() - GridModel.STEP);
	}
	
	/**
	 * @see GridListener#gridChanged(GridModel)
	 */
    	public void gridChanged(GridModel gridModel) {
		// Enabled only while one more step would leave at least 0.01. A margin of 0.03 allows it,
		// 0.015 does not.
		setEnabled(gridModel.getGridMargin() - GridModel.STEP >= GridModel.GRID_MINIMUM);
	}
}
