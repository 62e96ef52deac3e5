package curve;

import gui.GridListener;
import gui.GridModel;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Class CurveList
 * 
 * 
 * CurveList contains a number of curve-models to display at the moment, it
 * allows adding, switching and removing curves
 * 
 * 
 */
public class CurveList implements Iterable<CurveModel>, GridListener {

	/* 
	 * Some selection stuff
	 */
	/* listener stuff */
	private Set<CurveSelectionListener> listenerSet = new HashSet<CurveSelectionListener>();

	public void addCurveSelectionListener(CurveSelectionListener l) {
		listenerSet.add(l);
	}

	public void removeCurveSelectionListener(CurveSelectionListener l) {
		listenerSet.remove(l);
	}

	/*
	 * TODO: idea, make selection model, that is what remains and call
	 * repaintControlPoints, using swing
	 */
	private static final ControlPoint NO_SELECTION = null;

	protected void fireSelectionChanged() {
		for (CurveSelectionListener listener : listenerSet) {
			listener.selectionChanged(this);
		}
	}

	/* Curve entries of the curve list, keep them as currentSelectedCurve and in list */
	private CurveModel selectedCurveModel;

	private GridModel gridModel;

	private List<CurveModel> curveList;
	private int selectedCurveIndex;
	private int curveCounter;

	/* color pool */
	private Color[] curveColors = { Color.GREEN.darker(), Color.RED,
			Color.CYAN, Color.ORANGE, Color.BLUE, Color.BLACK };
	private int colorIndex;

	/**
	 * The given model stays the working copy of the selected curve. Index 0 of the list holds a
	 * separate CurveModel built from it, refreshed by syncSelected.
	 */
	public CurveList(CurveModel selectedCurveModel) {
		curveCounter = 0;
		colorIndex = 0;
		
		this.selectedCurveModel = selectedCurveModel;
		selectedCurveModel.setCurveColor(nextColor());
		selectedCurveModel.setLabel(nextLabel());
		curveList = new ArrayList<CurveModel>();
		curveList.add(new CurveModel(selectedCurveModel));
		selectedCurveIndex = 0;
		syncSelected();
	}

	/* choose next color (build in color switching) */
	private Color nextColor() {
		// Six colors cycle, so the seventh curve reuses the first color.
		Color color = curveColors[colorIndex];
		colorIndex = (colorIndex + 1) % curveColors.length;
		return color;
	}

	private String nextLabel(){ 
		curveCounter++;
		return "curve " + curveCounter;
	}
	
	/* sync selectedCurveModel with entry in curveList (e.g. selectedCurveModel can be any curve stored in the list) */
	private void syncSelected() {
		/* make a copy of the original to be sure */
		curveList.get(selectedCurveIndex).copy(selectedCurveModel);
	}
	
	/*
	 * Accessors
	 */
	public CurveModel getSelectedCurve() {
		return selectedCurveModel;
	}
	
	public Iterator<CurveModel> iterator() {
		return new CurveIterator();
	}
	
	/* get the selected curve of this curvelist for future curve modification */
	public CurveModel getSelectedCurveModel() {
		return selectedCurveModel;
	}
	
	public boolean isSelected(CurveModel curveModel) {
		return selectedCurveModel.equals(curveModel);
	}
	
	/* answer number of curves stored internally */
	/* Note CurvelList might be a CurveListener so that on remove and add updates of curves it will update it
	 * curveList */
	public int nrOfCurves() {
		return curveList.size();
	}

	/* get backing store for index curve number */
	public CurveModel getCurve(int index) {
		/* TODO, do we have to synchronize on the copy and set curve public methods? something like this, check the usage e.g. gui to curve */
		return index == selectedCurveIndex ? selectedCurveModel : curveList.get(index);
	}
	
	/* select on move index */
	public void setCurve(int index) {
		// Edits on the working model are saved back before it is overwritten with the chosen
		// curve; swapping these steps loses them. The index must be within 0..nrOfCurves()-1. No
		// selection event fires here.
		if (index != selectedCurveIndex) {
			syncSelected();
			selectedCurveIndex = index;
			selectedCurveModel.copy(curveList.get(index));
		}
	}

	public void newCurve() {
		CurveModel newCurve = new CurveModel(selectedCurveModel.getCurveApproximator());
		newCurve.setCurveColor(nextColor());
		// This increments the same curveCounter as nextLabel, so labels keep one numbering either
		// way.
		curveCounter++;
		newCurve.setLabel("curve " + curveCounter);
		
		/* append new curve */
		curveList.add(newCurve);
		/* set curve to newly added curve */
		setCurve(curveList.size() - 1);
		fireSelectionChanged();
	}
	
	public void removeSelectedCurve() {
		// At least one curve always remains; removing the last one does nothing and fires no
		// event.
		if (curveList.size() > 1) {
			curveList.remove(selectedCurveIndex);
			/* reset selected curve to first of the range */
			selectedCurveIndex = 0;
			// There is no sync first: the removed curve's edits are discarded, and the first
			// remaining curve becomes selected.
			selectedCurveModel.copy(curveList.get(0));
			fireSelectionChanged();
		}
	}
	
	/* update the gridModel so we will change the PointSnaps that should occur, this is usually not a problem as this operation is done
	 * very little in program's lifetime */
	
	public GridModel getGridModel() {
		return gridModel;
	}
	
	
	/**
	 * Deregistering from the old grid first keeps this list from being notified by two grids; null
	 * clears the grid.
	 */
	public void setGridModel(GridModel newGridModel) {
		/* unregister this particular listener to notify the previous gridMode that it is not interested anymore */
		if (gridModel != null)
			gridModel.removeGridListener(this);
		/* set the gridModel and register the grid listener (that will take care of snapping) */
		gridModel = newGridModel;
		if (newGridModel != null)
			newGridModel.addGridListener(this);
		/* set gridmodel of selectedCurve, since this curve is only to determine updates and this will be usefull on update */
		selectedCurveModel.setGridModel(newGridModel);
	}
	

	/* Note: this function is called on GridChanges, look up the snapConfiguration and deicde wether to snap to grid and if do snap all points to grid! 
	 * this function call might interfer with center on move */
	public void gridChanged(GridModel gridModel) {
		// Snaps every curve, including the stored ones, but fires only on the working model.
		if (gridModel.isSnapToGrid()) {
			for (CurveModel curve:this) 
				curve.snapToGrid(gridModel);
			selectedCurveModel.fireChanged(selectedCurveModel.FULL);
		}
	}

	
	/* allow access to all available CurveModels */
	/* is really iterator instead of curveList */
	private class CurveIterator implements Iterator<CurveModel> {
		
		int index;
		
		public CurveIterator() {
			index = 0;
		}
		
		public boolean hasNext() {
			return index < curveList.size();
		}
		
		public CurveModel next() {
			int prevIndex = index;
			index++;
			// The list entry at the selected index may be stale, so the working model is returned
			// instead, as in getCurve.
			return prevIndex == selectedCurveIndex ? selectedCurveModel : curveList.get(prevIndex);
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
		
	}
}
