/*
 * Opens a dialog for editing the control points of the curve that is selected in the given curve
 * list when the dialog is built. A point view panel at the top selects points on click, and a
 * slider panel sits below it. Both work on the same curve model, so they share that model's point
 * selection model. The dialog listens to the curve so the sliders are rebuilt when points are
 * added or removed. It also listens to itself, so closing only hides it and clears the selection.
 */
package gui;

import config.OptionModel;

import curve.CurveEvent;
import curve.CurveList;
import curve.CurveListener;
import curve.CurveModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Show control point adjusters in a window.
 */
public class SliderWindow extends JDialog implements CurveListener, WindowListener {

	private static final Dimension POINT_SELECT_PANEL_SIZE =
		new Dimension(400,300);
	
	private CurveModel curveModel;
	private ControlPointSliderPanel sliderPanel;

	public SliderWindow(Frame parent, OptionModel optionModel, CurveList curveList) {
		super(parent, "Slider venster");

		CurveModel curveModel=curveList.getSelectedCurve();
		// Closing then only reaches windowClosing, which hides the dialog instead of disposing it,
		// so the same dialog can be shown again.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		this.curveModel = curveModel;
		curveModel.addCurveListener(this);
		addWindowListener(this);
		
		sliderPanel = new ControlPointSliderPanel(curveModel);
		
		CurveFittingCoordinateConvertor curveFitter = new CurveFittingCoordinateConvertor(curveModel);
		CurveViewPanel pointSelectPanel = new CurveViewPanel(optionModel, curveFitter, curveList);
		pointSelectPanel.setPreferredSize(POINT_SELECT_PANEL_SIZE);
		pointSelectPanel.setCoordinateConvertor(curveFitter);
		pointSelectPanel.setTool(new PointSelectTool(pointSelectPanel, curveModel));
		pointSelectPanel.setGridModel(new GridModel()); // default grid model

		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(pointSelectPanel, BorderLayout.CENTER);
		mainPanel.add(sliderPanel, BorderLayout.SOUTH);

		setContentPane(mainPanel);
		pack();
	}

	public void curveChanged(CurveEvent e) {

		// Moving a point does not rebuild the sliders; only a change in the point count does.
		if (e.isNrOfPointsChanged())
			sliderPanel.updateSliders();		
	}

	@Override
	public void windowActivated(WindowEvent e) {
		// nothing, yet
	}

	@Override
	public void windowClosing(WindowEvent e) {
		// undo the selection
		curveModel.getPointSelectionModel().undoSelection();
		setVisible(false);
	}

	@Override
	public void windowClosed(WindowEvent e) {
		// nothing, yet

	}

	@Override
	public void windowDeactivated(WindowEvent e) {
		// nothing, yet		
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
		// nothing, yet		
	}

	@Override
	public void windowIconified(WindowEvent e) {
		// nothing, yet		
	}

	@Override
	public void windowOpened(WindowEvent e) {
		// nothing, yet		
	}

}
