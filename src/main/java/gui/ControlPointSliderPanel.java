package gui;

import curve.ControlPoint;
import curve.CurveModel;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * <p>
 * A class that stores several controlpointsliders next to each other and scrolls horizontally
 * (there is functionality for auto-scrolling)
 * </p>
 */
public class ControlPointSliderPanel extends JScrollPane implements Disposable, PointSelectionListener {
	/**
	 * the model that tells what point is currently selected
	 */
	private PointSelectionModel selectionModel;
	/**
	 * The scrollSliderpane to display the sliders in
	 */
	private JPanel panel = new JPanel(null);

	/**
	 * The sliders reflect this model's points as of the last install. Nothing here listens for
	 * curve changes, so updateSliders must be called after points are added or removed.
	 */
	private CurveModel selectedCurveModel;
	/**
	 * Construct a new sliderpanel the provided model
	 * 
	 * @param selectedCurveModel the curve model whose points are installed on the sliders
	 */
	public ControlPointSliderPanel(CurveModel selectedCurveModel) {
		setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_ALWAYS);
		setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_NEVER); 
		// show the slider panel
		setViewportView(panel);
		setPreferredSize(new Dimension(400-30, 250));
		selectionModel = selectedCurveModel.getPointSelectionModel();
		selectionModel.addPointSelectionListener(this);
		this.selectedCurveModel = selectedCurveModel;
		installSliders();
	}
	
	private void installSliders() {
		if(selectedCurveModel.getNrOfPoints() > 0) {
			// GridLayout(0, n) makes one row of n columns, so a slider's column equals its point's
			// label. With no points the panel stays empty.
			panel.setLayout(new GridLayout(0, selectedCurveModel.getNrOfPoints()));
			// loop though the points
			for(ControlPoint point : selectedCurveModel) {
				// and add a slider for each point to the panel
				panel.add(new HighLightingSlider(selectionModel, point));
			}
		}
	}
	
	public void updateSliders() {
		// remove all the sliders
		removeAllSliders();
		// reinstall them
		installSliders();
		// and redraw 
		panel.revalidate();
		panel.repaint();
	}
	public void dispose() {
		// clean up the listeners from the sliders so we can GC the controlpoints
		removeAllSliders();
		selectionModel.removePointSelectionListener(this);
	}
	
	/**
	 * Each slider is disposed while it can still be reached through getComponent, before removeAll
	 * drops it. The cast holds because installSliders adds only HighLightingSlider.
	 */
	private void removeAllSliders() {
		// loop through all the sliders and remove the listener from the controlpoint
		for(int i = 0; i<panel.getComponentCount(); i++) {
			((HighLightingSlider) panel.getComponent(i)).dispose();
		}
		// and flush the sliders
		panel.removeAll();	
	}

	public void valueChanged(PointSelectionModel selectionModel) {
		// get the current selected point
		ControlPoint point = selectionModel.getSelectedPoint();
		// is one selected
		if(point != null) {
			// ewh.. this is relatively dangerouse... we need to get actual sliderwidth before we can fine-tuneit
			int sliderWidth = panel.getWidth()/selectedCurveModel.getNrOfPoints();
			// get the horizontal position of that slider
			int sliderPosition = sliderWidth * point.getLabel();
			// need to stay within the viewport
			JViewport view = getViewport();
			Rectangle viewRect = view.getViewRect();
			// The view scrolls only when the slider is not fully visible. It then puts the
			// slider's left edge at the middle of the viewport: with position 600 and width 370,
			// the view moves to x 415.
			if(sliderPosition < viewRect.x || sliderWidth + sliderPosition > viewRect.x + viewRect.width) {
				view.setViewPosition(new Point(sliderPosition - viewRect.width/2,viewRect.y));
			}
		}
	}
}
