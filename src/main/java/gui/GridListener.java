package gui;

/**
 * Callback that receives the grid model after each grid change.
 */
public interface GridListener {

	public void gridChanged(GridModel gridModel);
	
}
