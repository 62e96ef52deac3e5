package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**A check box to enable/disable snapping to the grid.
 */
public class GridSnapCheckBox extends JCheckBox implements GridListener, ActionListener {

	/**The grid model that holds information about the grid.
	 */
	private GridModel gridModel;
	
	/**Adds a check box to enable/disable snapping to the grid.
	 * 
	 * @param gridModel The grid model that holds information about the grid.
	 */
	public GridSnapCheckBox(GridModel gridModel) {
		super("Snap-to-grid");
		// isSnapToGrid is false while the grid is disabled, so the box then starts unchecked.
		setSelected(gridModel.isSnapToGrid());
		gridModel.addGridListener(this);
		addActionListener(this);
		this.gridModel = gridModel;
	}

	/* (non-Javadoc)
	 * @see gui.GridListener#gridChanged(gui.GridModel)
	 */
	public void gridChanged(GridModel gridModel) {
		this.setSelected(gridModel.isSnapToGrid());
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		gridModel.setSnapToGrid(this.isSelected());
		// setSnapToGrid ignores the change while the grid is disabled, so this re-read turns the
		// box back to match the model.
		this.setSelected(gridModel.isSnapToGrid());
	}

	
}
