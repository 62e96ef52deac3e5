package gui;

import config.OptionListener;
import config.OptionModel;

import curve.CircularList;
import curve.ControlPoint;
import curve.CurveEvent;
import curve.CurveList;
import curve.CurveListener;
import curve.CurveModel;
import curve.CurvePoint;
import curve.CurveSelectionListener;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/**
 * Een viewer van een curve-instantie. Gemodelleerd met een CurveModel
 *
 */
public class CurveViewPanel extends JPanel implements CurveListener, OptionListener, GridListener, CoordinateListener,
		PointSelectionListener, CurveSelectionListener, Disposable {
	protected CurveModel selectedCurveModel;
	protected OptionModel optionModel;
	protected CoordinateConvertor convert;
	protected CurvePanelTool currentTool;
	protected GridModel gridModel;
	protected CurveList curveList;
	protected Color panelColor; // cache

	/**
	 * Maakt het panel aan voor de curves uit de gegeven lijst, met de
	 * puntbewerkingstool als beginnende tool.
	 * 
	 * @param optionModel
	 * @param convert
	 * @param curveList
	 */
	public CurveViewPanel(OptionModel optionModel, CoordinateConvertor convert, CurveList curveList) {
		// Null layout: no child components are positioned automatically in this panel.
		super(null);
		setCurveList(curveList);
		// The field is assigned before setCurveModel is called. setCurveModel therefore first
		// removes listeners from this same model, then adds them again.
		selectedCurveModel = curveList.getSelectedCurve();
		setOptionModel(optionModel);
		setGridModel(curveList.getGridModel());
		setCoordinateConvertor(convert);
		setCurveModel(selectedCurveModel);
		setTool(new PointEditTool(this));
		// panelColor must be non-null before the first paint or option change, because drawGrid
		// and setPanelColor call equals on it.
		panelColor = optionModel.getPanelColor();
		setBackground(panelColor);

	}

	/**
	 * Teken het grid, de curves met hun controleveelhoeken en punten, en
	 * daarna de huidige tool.
	 * 
	 * @param g
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		// Paint order is grid, then curves, then the tool, so the tool's drawing ends up on top.
		drawGrid(g2);
		// teken alle curves die in de lijst zitten
		for (CurveModel drawCurveModel : curveList) {
			// Every curve in the list is drawn. Only the selected one also gets point markers, the
			// highlight, the control polygon and control points.
			drawCurve(g2, drawCurveModel, curveList.isSelected(drawCurveModel));
		}

		currentTool.paintComponent(g2);
	}

	private void drawCurve(Graphics2D g2, CurveModel drawingCurveModel, boolean selected) {
		g2.setStroke(optionModel.getCurveStroke(drawingCurveModel));
		// eventueel antialiasen
		if (optionModel.isAAEnabled()) {
			// Once switched on, the hint stays on this Graphics for every later curve in the same
			// paint. It is never switched back off here.
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		if (drawingCurveModel != null) {
			// plot de punten op het (bijgewerkte) curveModel
			CircularList pointlist = drawingCurveModel.approxCurve();
			// An empty approximation or a curve without control points draws nothing at all, not
			// even its polygon or points.
			if (pointlist.size() < 1 || drawingCurveModel.getNrOfPoints() < 1) {
				return;
			}
			CurvePoint beginPoint = pointlist.first();
			CurvePoint firstPoint = beginPoint;
			if (optionModel.getDrawCurvePoints() & selected) {
				g2.setPaint(Color.BLACK);
				Point p = convert.getPanelPoint(this, beginPoint);
				// A 3x3 square around the point: a point at (10,10) gives a square spanning 9..12
				// in both directions.
				g2.draw(new Rectangle2D.Double(p.getX() - 1, p.getY() - 1, 3, 3));
			}
			// Starts at 1 because index 0 is already beginPoint. n approximated points give n-1
			// segments.
			for (int i = 1; i < pointlist.size(); i++) {
				g2.setPaint(drawingCurveModel.getCurveColor());
				CurvePoint endPoint = pointlist.get(i);
				// teken punt tot punt
				g2.draw(getLine(beginPoint, endPoint));
				// update endpoint
				beginPoint = endPoint;
				if (optionModel.getDrawCurvePoints() & selected) {
					g2.setPaint(Color.BLACK);
					Point p = convert.getPanelPoint(this, beginPoint);
					g2.draw(new Rectangle2D.Double(p.getX() - 1, p.getY() - 1, 3, 3));
				}
			}
			// sluit de curve met een lijn naar het eerste punt
			if (drawingCurveModel.getCurveMode()) {
				g2.setPaint(drawingCurveModel.getCurveColor());
				g2.draw(getLine(beginPoint, firstPoint));
			}

			if (!selected) {
				return;
			}

			// markeer het deel van de curve dat door het geselecteerde punt
			// beinvloed wordt
			ControlPoint selectedPoint = drawingCurveModel.getPointSelectionModel().getSelectedPoint();
			if (selectedPoint != null) {
				// linker en rechterbeinvloeder ophalen
				int begin = pointlist.getLeftInfluencedPoint(drawingCurveModel, selectedPoint.getLabel());
				int end = pointlist.getRightInfluencedPoint(drawingCurveModel, selectedPoint.getLabel());
				beginPoint = pointlist.get(begin);
				// teken die punten
				g2.setPaint(drawingCurveModel.getCurveColor().darker().darker());
				g2.setStroke(new BasicStroke(optionModel.getHighLightWidth().floatValue()));
				for (int i = begin; i < end; i++) {
					CurvePoint endPoint = pointlist.get(i);
					g2.draw(getLine(beginPoint, endPoint));
					beginPoint = endPoint;
				}
			}
			// drawen van de controle-veelhoek
			if (optionModel.isPolygonEnabled() && drawingCurveModel.getNrOfPoints() > drawingCurveModel.getGrade()) {
				// There is always a first element here, because the method has already returned
				// when the curve has no points.
				ControlPoint firstControlPoint = drawingCurveModel.iterator().next();
				ControlPoint prevControlPoint = firstControlPoint;
				// The first pass draws a zero-length line from the first point to itself.
				for (ControlPoint point : drawingCurveModel) {
					g2.setPaint(optionModel.getPolygonPaint());
					g2.setStroke(optionModel.getPolygonStroke());
					g2.draw(getLine(prevControlPoint, point));
					prevControlPoint = point;
				}
				if (drawingCurveModel.getCurveMode()) {
					g2.setPaint(optionModel.getPolygonPaint());
					g2.setStroke(optionModel.getPolygonStroke());
					g2.draw(getLine(firstControlPoint, prevControlPoint));
				}
			}
			// Marker size scales with the panel: an 800x600 panel gives 600 / 50 = 12 pixels.
			int pSize = (Math.min(getHeight(), getWidth())) / 50;
			if (optionModel.isDrawPointsEnabled()) {
				for (ControlPoint point : drawingCurveModel) {
					Point panelPoint = convert.getPanelPoint(this, point);
					optionModel.getPointRenderer().drawPoint(g2, panelPoint, pSize, point.isSelected());
				}
			}
		}
	}

	private void drawGrid(Graphics2D g2) {
		// teken eventueel de grid
		Point gridPoint = convert.getPanelPoint(this, new CurvePoint(0.0, 0.0));
		double gridDistance = convert.convertPointDistance(this, gridModel.getGridMargin());
		// Taking the origin modulo the spacing gives the first grid line. An origin at x=130 with
		// spacing 50 puts lines at 30, 80, 130 and so on. A negative origin gives a negative
		// start, which is just off-screen.
		Point2D llPoint = new Point2D.Double(gridPoint.getX() % gridDistance, gridPoint.getY() % gridDistance);
		if (gridModel.isEnabled()) {
			// At one pixel spacing or less, lines would merge, so the grid colour fills the
			// background instead.
			if (gridDistance > 1) {
				// eventueel background kleuren
				if (!panelColor.equals(getBackground())) {
					setBackground(panelColor);
				}
				g2.setStroke(optionModel.getGridStroke());
				g2.setPaint(optionModel.getGridColor());
				int width = getWidth();
				int height = getHeight();
				for (double x = llPoint.getX(); x <= width; x += gridDistance) {
					g2.draw(new Line2D.Double(new Point2D.Double(x, 0), new Point2D.Double(x, height)));
				}
				for (double y = llPoint.getY(); y <= height; y += gridDistance) {
					g2.draw(new Line2D.Double(new Point2D.Double(0, y), new Point2D.Double(width, y)));
				}
			} else {
				// de gridlijnen liggen te dicht op elkaar, dus de gridkleur
				// wordt als background gebruikt
				setBackground(optionModel.getGridColor());
			}
		}
	}

	private Line2D getLine(CurvePoint point1, CurvePoint point2) {
		return new Line2D.Double(convert.getPanelPoint(this, point1), convert.getPanelPoint(this, point2));
	}

	private void setPanelColor() {
		// The background is only set when the colour in optionModel differs from the cached one.
		if (!panelColor.equals(optionModel.getPanelColor())) {
			panelColor = optionModel.getPanelColor();
			setBackground(panelColor);
		}
	}

	/**
	 * Luisterer voor alle views afh. van dezelfde coordinate convertor
	 * 
	 * @param newConvertor
	 */
	public void setCoordinateConvertor(CoordinateConvertor newConvertor) {
		// als oude zoom nog bestaat verwijder de curveview van de lijst van
		// listeners
		if (convert != null) {
			convert.removeCoordinateListener(this);
		}
		// set de nieuwe
		convert = newConvertor;
		// eventueel toevoegen aan alle listeners
		if (newConvertor != null) {
			convert.addCoordinateListener(this);
		}
	}

	/**
	 * Luistert naar dezelfde lijst van CurveModels
	 * 
	 * @param newCurveList
	 */
	public void setCurveList(CurveList newCurveList) {
		// als de oude nog bestaat, verwijder
		if (curveList != null) {
			curveList.removeCurveSelectionListener(this);
		}
		// set de nieuwe
		curveList = newCurveList;
		if (newCurveList != null) {
			newCurveList.addCurveSelectionListener(this);
		}
	}

	/**
	 * Wijzig de gridModel. Voor aparte grids voor verschillende views.
	 * 
	 * @param newGridModel
	 */
	public void setGridModel(GridModel newGridModel) {
		// als oude bestaat, verwijder
		if (gridModel != null) {
			gridModel.removeGridListener(this);
		}
		// nu de nieuwe
		gridModel = newGridModel;
		if (newGridModel != null) {
			newGridModel.addGridListener(this);
		}
	}

	/**
	 * Wijzig het optieModel. Voor andere optieinstellingen bij andere views
	 * 
	 * @param newOptionModel
	 */
	public void setOptionModel(OptionModel newOptionModel) {
		// eerst de oude, indien bestaande verwijderen
		if (optionModel != null) {
			optionModel.removeOptionListener(this);
		}
		// nu de nieuwe
		optionModel = newOptionModel;
		if (newOptionModel != null) {
			newOptionModel.addOptionListener(this);
		}
	}

	/**
	 * Set de gebruikte tool voor dit panel. Bijv. new PointEditTool(this).
	 * 
	 * @param tool
	 */
	public void setTool(CurvePanelTool tool) {
		// dezelfde tool opnieuw setten doet niets
		if (tool == currentTool) {
			return;
		}
		// verwijder de oudere listeners
		if (currentTool != null) {
			removeMouseListener(currentTool);
			removeMouseMotionListener(currentTool);
		}
		// set de nieuwe
		currentTool = tool;
		// voeg de nieuwe listeners toe
		addMouseListener(currentTool);
		addMouseMotionListener(currentTool);
		// met de van toepassing zijnde cursor
		setCursor(currentTool.getCursor());
		repaint();
	}

	/**
	 * set het te tekenen curveModel
	 * 
	 * @param newModel
	 */
	public void setCurveModel(CurveModel newModel) {
		// eerst de listeners van het oude model verwijderen
		if (selectedCurveModel != null) {
			selectedCurveModel.removeCurveListener(this);
			selectedCurveModel.getPointSelectionModel().removePointSelectionListener(this);
		}
		// set het nieuwe model
		selectedCurveModel = newModel;
		if (newModel != null) {
			newModel.addCurveListener(this);
			// The new model must have a point selection model, since it is used here without a
			// check.
			selectedCurveModel.getPointSelectionModel().addPointSelectionListener(this);
		}
	}

	/**
	 * Luister naar een verandering in curvemodel
	 */
	public void curveChanged(CurveEvent e) {

		repaint();
	}

	/**
	 * Luister naar een selectie
	 */
	public void valueChanged(PointSelectionModel selectionModel) {

		repaint();
	}

	/**
	 * Luister naar een verandering in het grid
	 */
	public void gridChanged(GridModel gridModel) {

		repaint();
	}

	/**
	 * Luister naar een verandering in de opties
	 */
	public void optionChanged(OptionModel optionModel) {

		// An option change can change the panel colour, so the cache is updated before repainting.
		setPanelColor();
		repaint();
	}

	/**
	 * Luister naar een verandering in de coordinaatconversie
	 */
	public void coordinatesChanged() {

		repaint();
	}

	/**
	 * Luister naar een verandering in de curvelijst selectie.
	 */
	public void selectionChanged(CurveList list) {

		repaint();
	}

	/**
	 * Get the value of grid_model
	 * 
	 * @return the value of grid_model
	 */
	public GridModel getGridModel() {
		return gridModel;
	}

	/**
	 * Get the value of convert
	 * 
	 * @return the value of convert
	 */
	public CoordinateConvertor getCoordinateConvertor() {
		return convert;
	}

	/**
	 * Get the value of selectedCurveModel
	 * 
	 * @return the value of selectedCurveModel
	 */
	public CurveModel getCurveModel() {
		return selectedCurveModel;
	}

	/**
	 * Get the value of tool
	 * 
	 * @return the value of tool
	 */
	public CurvePanelTool getTool() {
		return currentTool;
	}

	public CurveList getCurveList() {
		return curveList;
	}

	public void dispose() {
		setCurveList(null);
		setCurveModel(null);
		setGridModel(null);
		setOptionModel(null);
		setCoordinateConvertor(null);
	}

}
