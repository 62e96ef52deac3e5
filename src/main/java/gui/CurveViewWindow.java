/*
 * Assembles the main window: one curve model wrapped in a curve list, shared grid, option and
 * coordinate objects, the curve panel in the centre, the toolbar above it and the menu bar.
 * Keyboard shortcuts are wired through an action map and input map on the content pane. The input
 * map is registered for the focused state only, so the mouse handlers pull focus back to the
 * content pane to keep the shortcuts working. Shortcut, file and toolbar actions act on the
 * initial curve model, while the panel draws every curve in the list.
 */
package gui;

import actions.DecreaseGradeAction;
import actions.DecreaseGridAction;
import actions.DecreaseIterationAction;
import actions.ExitAction;
import actions.ExportCurveToPNGAction;
import actions.FitCurveAction;
import actions.FitCurvesAction;
import actions.HelpAction;
import actions.IncreaseGradeAction;
import actions.IncreaseGridAction;
import actions.IncreaseIterationAction;
import actions.LoadCurveAction;
import actions.RotateAction;
import actions.SaveCurveAction;
import actions.ToggleCurveClosedAction;
import actions.ToggleDisplayWindowAction;
import actions.ToggleGridAction;

import config.OptionModel;

import curve.CurveList;
import curve.CurveModel;
import curve.LaneRiesenfeld;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Hoofdvenster met de CurveViewPanel, de toolbar en de menu's
 *
 */
@SuppressWarnings("serial")
public class CurveViewWindow extends JFrame implements MouseListener {
	private JPanel contentPane = new JPanel(new BorderLayout());
	/**
	 * Field initialisers run in textual order before the constructor, so the curve model exists
	 * when the list on the line below wraps it.
	 */
	private CurveModel curveModel = new CurveModel(new LaneRiesenfeld());
	private GridModel gridModel;
	private OptionModel optionModel;
	private CurveViewPanel curvePanel;
	private CurveList curveList = new CurveList(curveModel);
	private SliderWindow sliderWindow;

	public CurveViewWindow() {
		super("Lane Riesenfeld (c) 2005 XX,YY,ZZ");
		optionModel = new OptionModel(curveModel);
		gridModel = new GridModel();
		// The grid model has to be on the list before the panel is built, because the panel takes
		// its grid from the list.
		curveList.setGridModel(gridModel);
		// One convertor is shared by the panel, the toolbar's zoom and pan tools and both fit
		// actions, so a zoom in one place is seen by all.
		ZoomableCoordinateConvertor convertor = new ZoomableCoordinateConvertor();
		curvePanel = new CurveViewPanel(optionModel, convertor, curveList);
		// Created before the toolbar and the action map, which both take a reference to it.
		sliderWindow = new SliderWindow(this, optionModel, curveList);
		JMenuBar menu = new JMenuBar();
		// Clicks on the panel and the frame return focus to the content pane so its shortcut
		// bindings apply.
		curvePanel.addMouseListener(this);
		this.addMouseListener(this);
		// The preferred sizes are what pack uses at the end to size the window.
		setPreferredSize(new Dimension(800, 600));
		contentPane.setPreferredSize(new Dimension(800, 600));
		curvePanel.setPreferredSize(new Dimension(800, 600));
		contentPane.add(curvePanel, BorderLayout.CENTER);
		contentPane.add(new CurveToolBar(convertor, curveList, curveModel, optionModel, gridModel, curvePanel,
				sliderWindow), BorderLayout.NORTH);
		// Maak de menu's
		JMenu fileMenu = new JMenu("Bestand");
		fileMenu.add(new JMenuItem(new SaveCurveAction(curvePanel, curveModel)));
		fileMenu.add(new JMenuItem(new LoadCurveAction(curvePanel, curveModel)));
		fileMenu.add(new ExportCurveToPNGAction(curvePanel));
		fileMenu.add(new ExitAction());
		menu.add(fileMenu);
		menu.add(new OptionMenu(optionModel));
		JMenu viewMenu = new JMenu("Beeld");
		viewMenu.add(new JMenuItem(new FitCurveAction(convertor, curveModel)));
		viewMenu.add(new JMenuItem(new FitCurvesAction(convertor, curveList)));
		menu.add(viewMenu);
		menu.add(new MultipleCurveMenu(optionModel, curvePanel.getCurveList()));
		// The glue takes up the free width, pushing the Help menu to the far right.
		menu.add(Box.createHorizontalGlue()); // uitlijnen
		// Maak de Help menu aan, uiterst rechts
		JMenu helpMenu = new JMenu("Help");
		helpMenu.add(new JMenuItem(new HelpAction(this)));
		menu.add(helpMenu);
		setContentPane(contentPane);
		initActionMap();
		initInputMap();
		setJMenuBar(menu);
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		pack();
	}

	/**
	 * Initialiseer de actionmap via acties voor de contentpane
	 */
	public void initActionMap() {
		ActionMap am = new ActionMap();
		// Chaining to the existing map keeps the pane's default bindings reachable behind the new
		// ones.
		am.setParent(contentPane.getActionMap());
		// These keys must match the names used in initInputMap; a key whose name has no action
		// here does nothing.
		am.put("incgrade", new IncreaseGradeAction(curveModel));
		am.put("decgrade", new DecreaseGradeAction(curveModel));
		am.put("inciter", new IncreaseIterationAction(curveModel));
		am.put("deciter", new DecreaseIterationAction(curveModel));
		am.put("openclose", new ToggleCurveClosedAction(curveModel));
		am.put("sliders", new ToggleDisplayWindowAction(sliderWindow));
		am.put("grid", new ToggleGridAction(gridModel));
		am.put("incgrid", new IncreaseGridAction(gridModel));
		am.put("decgrid", new DecreaseGridAction(gridModel));
		am.put("rotate", new RotateAction(curveModel, curvePanel));
		contentPane.setActionMap(am);
	}

	/**
	 * Initialiseer de inputmap van het scherm. hier worden InputEvents
	 * (toetsaanslagen) geassocieerd met Actions (veroorzaakt op InputEvent)
	 */
	public void initInputMap() {
		InputMap im = new InputMap();
		im.setParent(contentPane.getInputMap());
		im.put(KeyStroke.getKeyStroke("UP"), "incgrade");
		im.put(KeyStroke.getKeyStroke("DOWN"), "decgrade");
		im.put(KeyStroke.getKeyStroke("RIGHT"), "inciter");
		im.put(KeyStroke.getKeyStroke("LEFT"), "deciter");
		im.put(KeyStroke.getKeyStroke("O"), "openclose");
		im.put(KeyStroke.getKeyStroke("E"), "sliders");
		im.put(KeyStroke.getKeyStroke("G"), "grid");
		im.put(KeyStroke.getKeyStroke("SPACE"), "incgrid");
		im.put(KeyStroke.getKeyStroke("BACK_SPACE"), "decgrid");
		im.put(KeyStroke.getKeyStroke("R"), "rotate");
		// The bindings only fire while the content pane itself has focus, which is why the mouse
		// handlers request it.
		contentPane.setInputMap(JComponent.WHEN_FOCUSED, im);
		contentPane.requestFocusInWindow();
	}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mouseClicked(MouseEvent e) {
		contentPane.requestFocusInWindow();
	}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mouseEntered(MouseEvent e) {
		// Entering the window with the pointer also moves focus to the content pane, so shortcuts
		// work without a click.
		contentPane.requestFocusInWindow();
	}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mouseExited(MouseEvent e) {}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mousePressed(MouseEvent e) {}

	/**
	 * Methode van de interface MouseListener.
	 * 
	 * @param e
	 * 		MouseEvent
	 */
	public void mouseReleased(MouseEvent e) {}
}
