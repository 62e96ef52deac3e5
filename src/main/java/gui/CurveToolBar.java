/*
 * Builds the non-floating toolbar of the curve window and binds each control to a shared model:
 * four mutually exclusive tool buttons swap the curve panel's mouse tool, and the remaining
 * buttons, check boxes and spinners act on the curve, grid, option and slider-window objects
 * passed in. All controls are created once, in the constructor, through addMainFunctions. The
 * class also listens to the two spinners so that focus goes back to the curve panel when the
 * pointer leaves them.
 */
package gui;

import actions.ClearPointsAction;
import actions.ToggleDisplayWindowAction;
import actions.ToggleGridAction;
import actions.ToolSelectAction;

import config.OptionModel;

import curve.CurveList;
import curve.CurveModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * ToolBar voor CurveViewWindow
 *
 */
public class CurveToolBar extends JToolBar implements MouseListener {
	/**
	 * References handed in by the window; addMainFunctions reads them, so they are all set before
	 * it runs.
	 */
	private CurveList curveList;
	private CurveModel curveModel;
	private ZoomableCoordinateConvertor zoom;
	private OptionModel optionModel;
	private GridModel gridModel;
	private CurveViewPanel curvePanel;
	private SliderWindow sliderWindow;

	/**
	 * Assignments come first because addMainFunctions, called last, builds every control from
	 * these fields.
	 */
	public CurveToolBar(ZoomableCoordinateConvertor zoom, CurveList curveList, CurveModel curveModel,
			OptionModel optionModel, GridModel gridModel, CurveViewPanel curvePanel, SliderWindow sliderWindow) {
		this.zoom = zoom;
		this.curveList = curveList;
		this.curveModel = curveModel;
		this.optionModel = optionModel;
		this.gridModel = gridModel;
		this.curvePanel = curvePanel;
		this.sliderWindow = sliderWindow;
		// Keeps the toolbar fixed at the top of the window instead of letting it be dragged off.
		setFloatable(false);
		addMainFunctions();
	}

	/**
	 * Toevoegen van hoofdfuncties van de toolbar
	 */
	public void addMainFunctions() {
		// ButtonGroup om de togglebuttons aan toe te voegen, zodat er maar één geselecteerd kan worden
		ButtonGroup group = new ButtonGroup();
		// Each tool button wraps a ToolSelectAction holding its own tool instance, created here
		// once and reused on every later click. Icons are loaded relative to the gui package.
		JToggleButton editButton = new JToggleButton(new ToolSelectAction("",
				new ImageIcon(CurveToolBar.class.getResource("images/wizard.png")), new PointEditTool(curvePanel)));
		editButton.setBorderPainted(false);
		editButton.setOpaque(false);
		editButton.setToolTipText("Bewerk de punten");
		// Joining the group makes selecting one tool deselect the others; the edit, zoom, pan and
		// rotate buttons are all added to it.
		group.add(editButton);
		// The panel already starts with a point edit tool, and setSelected fires no action, so
		// this only marks the button to match that initial state.
		editButton.setSelected(true);
		add(editButton);
		JToggleButton zoomButton = new JToggleButton(new ToolSelectAction("",
				new ImageIcon(CurveToolBar.class.getResource("images/viewmagfit.png")), new ZoomTool(curvePanel, zoom)));
		zoomButton.setBorderPainted(false);
		zoomButton.setOpaque(false);
		zoomButton.setToolTipText("Zoom Tool");
		group.add(zoomButton);
		add(zoomButton);
		JToggleButton panButton = new JToggleButton(new ToolSelectAction("",
				new ImageIcon(CurveToolBar.class.getResource("images/move.png")), new PanTool(curvePanel, zoom)));
		panButton.setBorderPainted(false);
		panButton.setOpaque(false);
		panButton.setToolTipText("Verschuif de afbeelding door te slepen");
		add(panButton);
		group.add(panButton);
		JToggleButton rotateButton = new JToggleButton(new ToolSelectAction("",
				new ImageIcon(CurveToolBar.class.getResource("images/rotate.png")), new RotateTool(curvePanel, curveModel)));
		rotateButton.setBorderPainted(false);
		rotateButton.setOpaque(false);
		rotateButton.setToolTipText("Rotatie Tool");
		group.add(rotateButton);
		add(rotateButton);
		// Separates the tool choice from the buttons that act on the models directly.
		add(new JSeparator(JSeparator.VERTICAL));
		
		JButton clearPoints = new JButton(new ClearPointsAction(curveModel));
		clearPoints.setIcon(new ImageIcon(CurveToolBar.class.getResource("images/view_remove.png")));
		// Clears the text taken from the action so that only the icon shows.
		clearPoints.setText("");
		clearPoints.setOpaque(false);
		clearPoints.setBorderPainted(false);
		clearPoints.setToolTipText("Wis alle punten");
		add(clearPoints);
		// Uses the same action type as the G shortcut in the window, on the same grid model.
		JButton toggleGrid = new JButton(new ToggleGridAction(gridModel));
		toggleGrid.setIcon(new ImageIcon(CurveToolBar.class.getResource("images/grid.png")));
		toggleGrid.setText("");
		toggleGrid.setBorderPainted(false);
		toggleGrid.setOpaque(false);
		toggleGrid.setToolTipText("Grid aan- of uitzetten");
		add(toggleGrid);
		GridSnapCheckBox gs = new GridSnapCheckBox(gridModel);
		gs.setText("snap?");
		// Puts the label under the icon; the two icons set below show the snap state.
		gs.setHorizontalTextPosition(AbstractButton.CENTER);
		gs.setVerticalTextPosition(AbstractButton.BOTTOM);
		gs.setToolTipText("snap-to-grid?");
		gs.setBorderPainted(false);
		gs.setOpaque(false);
		gs.setSelectedIcon(new ImageIcon(CurveToolBar.class.getResource("images/ok.png")));
		gs.setIcon(new ImageIcon(CurveToolBar.class.getResource("images/no.png")));
		add(gs);
		// Bound to the curve model; the locked and unlocked icons show whether the curve is
		// closed.
		JToggleButton curveClose = new CurveClosedToggleButton(curveModel);
		curveClose.setText("");
		curveClose.setSelectedIcon(new ImageIcon(CurveToolBar.class.getResource("images/encrypted.png")));
		curveClose.setIcon(new ImageIcon(CurveToolBar.class.getResource("images/unlock.png")));
		curveClose.setBorderPainted(false);
		curveClose.setOpaque(false);
		curveClose.setToolTipText("Sluit de curve");
		add(curveClose);
		// The panel draws the control polygon only while the option model reports it enabled, so
		// this box switches that drawing.
		EnablePolygonCheckBox enpol = new EnablePolygonCheckBox(optionModel);
		enpol.setText("");
		enpol.setBorderPainted(false);
		enpol.setOpaque(false);
		enpol.setSelectedIcon(new ImageIcon(CurveToolBar.class.getResource("images/hulplijnok.png")));
		enpol.setIcon(new ImageIcon(CurveToolBar.class.getResource("images/hulplijnfalse.png")));
		enpol.setToolTipText("Teken controleveelhoek?");
		add(enpol);
		JButton dispSliders = new JButton(new ToggleDisplayWindowAction(sliderWindow));
		dispSliders.setText("");
		dispSliders.setOpaque(false);
		dispSliders.setIcon(new ImageIcon(CurveToolBar.class.getResource("images/today.png")));
		dispSliders.setBorderPainted(false);
		dispSliders.setToolTipText("Open het slidervenster");
		add(dispSliders);
		add(new JSeparator(JSeparator.VERTICAL));
		add(new JLabel("iteratie:"));
		JSpinner spinner = new IterationSpinner(curveModel);
		// Registers this toolbar so that mouseExited below can return focus once the pointer
		// leaves the spinner.
		spinner.addMouseListener(this);
		add(spinner);
		add(new JLabel(" graad:"));
		// The variable is reused; the first spinner has already been added.
		spinner = new GradeSpinner(curveModel);
		spinner.addMouseListener(this);
		add(spinner);
	}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mouseClicked(MouseEvent e){}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mouseEntered(MouseEvent e){}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mouseExited(MouseEvent e){

		// Moves keyboard focus from the spinner back to the curve panel when the pointer leaves.
		curvePanel.requestFocusInWindow();
	}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mousePressed(MouseEvent e){}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mouseReleased(MouseEvent e){}
}
