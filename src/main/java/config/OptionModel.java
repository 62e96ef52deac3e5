package config;

import curve.CurveModel;

import gui.DefaultPointRenderer;
import gui.PointRenderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;
import java.util.HashSet;
import java.util.Set;

/**
 * OptionModel stores options and fires OptionChanged events
 * 
 */
public class OptionModel {

	/**
	 * Types of the GUI representation of the option
	 * 
	 * 
	 */
	public enum OptionType {
		COLOR, BOOLEAN, LINEWIDTH, SPECIAL
	}

	/* linewidth options */
	public final static Float LINE_SMALL = new Float(1.0f);
	/**
	 * Width constants pair with the *_STRING labels below: SMALL 1.0, NORMAL 2.0, BIG 3.0.
	 */
	public final static Float LINE_NORMAL = new Float(2.0f);
	public final static Float LINE_BIG = new Float(3.0f);
	public final static String LINE_SMALL_STRING = "SMALL";
	public final static String LINE_NORMAL_STRING = "NORMAL";
	public final static String LINE_BIG_STRING = "BIG";

	/*
	 * General GUI panel stuff
	 */

	/* listener stuff */
	private Set<OptionListener> listenerSet = new HashSet<OptionListener>();

	/**
	 * Backed by a HashSet, so adding the same listener twice registers it once, and the
	 * notification order is unspecified.
	 */
	public void addOptionListener(OptionListener l) {
		listenerSet.add(l);
	}

	public void removeOptionListener(OptionListener l) {
		listenerSet.remove(l);
	}

	/**
	 * Called after each setter stores its value. Listeners must not add or remove listeners during
	 * the callback, since changing the set while iterating it throws
	 * ConcurrentModificationException.
	 */
	protected void fireOptionChanged() {
		for (OptionListener listener : listenerSet) {
			listener.optionChanged(this);
		}
	}

	/*
	 * Settings concerning specific GUI items are stored and fetched here, they
	 * are changed on events
	 */
	/* Current selected curve */
	private CurveModel selectedCurve;

	/* constructors */
	public OptionModel(CurveModel selectedCurve) {
		// Instance initializers have already set gridColor, panelColor and drawCurvePoints by now.
		// Widths start at 1.0 for curves and 2.0 for highlights.
		this.selectedCurve = selectedCurve;
		this.drawCurvePoints = false;
		highLightWidth = LINE_NORMAL;
		curveWidth = LINE_SMALL;
	}

	/*
	 * Generic accessors for options we never change by GUI but computed
	 * directly from the options (like ControlPointTypes and Strokes
	 */
	private static final PointRenderer pointRenderer = new DefaultPointRenderer();

	/**
	 * The argument is ignored, so every curve gets the same width. Unboxing a null curveWidth
	 * throws NullPointerException here.
	 */
	public Stroke getCurveStroke(CurveModel curveModel) {
		return new BasicStroke(curveWidth);
	}

	/**
	 * One static renderer is shared by all OptionModel instances.
	 */
	public PointRenderer getPointRenderer() {
		return pointRenderer;
	}

	public Stroke getGridStroke() {
		return new BasicStroke();
	}

	/*
	 * Colors
	 */
	/* Curve color */
	public Color getCurveColor() {
		// The color lives on the curve object passed to the constructor, not in this model.
		return selectedCurve.getCurveColor();
	}

	@OptionAnnotation(name = "Curvekleur...", type = OptionType.COLOR, getter = "getCurveColor", setter = "setCurveColor", group = "Colors")
	public void setCurveColor(Color curvecolor) {
		selectedCurve.setCurveColor(curvecolor);
		fireOptionChanged();
	}

	/* Grid color */
	private Color gridColor;
	{
		gridColor = Color.LIGHT_GRAY;
	}

	public Color getGridColor() {
		return gridColor;
	}

	@OptionAnnotation(name = "Gridkleur...", type = OptionType.COLOR, getter = "getGridColor", setter = "setGridColor", group = "Colors")
	public void setGridColor(Color gridColor) {
		this.gridColor = gridColor;
		fireOptionChanged();
	}

	/* Panel color */
	private Color panelColor;
	{
		panelColor = new Color(238, 238, 238);
	}

	public Color getPanelColor() {
		return panelColor;
	}

	@OptionAnnotation(name = "Paneelkleur...", type = OptionType.COLOR, getter = "getPanelColor", setter = "setPanelColor", group = "Colors")
	public void setPanelColor(Color panelColor) {
		this.panelColor = panelColor;
		fireOptionChanged();
	}

	/*
	 * Polygon options
	 */
	private boolean enablePolygon = true;

	public Stroke getPolygonStroke() {
		// Dash pattern: 10 units drawn, then 10 skipped, on a 1-unit-wide line.
		float[] dash = new float[2];
		dash[0] = 10;
		dash[1] = 10;
		return new BasicStroke(1.0f, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_BEVEL, 1.0f, dash, 0.0f);
	}

	/* getPaint is generic type API, this doesn't need a GUI option */
	/* TODO add editable at some time */
	public Paint getPolygonPaint() {
		return Color.RED.darker();
	}

	public Boolean isPolygonEnabled() {
		return enablePolygon;
	}

	@OptionAnnotation(name = "Teken controleveelhoek", type = OptionType.BOOLEAN, getter = "isPolygonEnabled", setter = "setPolygonEnabled", group = "Drawing")
	public void setPolygonEnabled(Boolean enablePolygon) {
		// Unboxing null throws NullPointerException before listeners are notified.
		this.enablePolygon = enablePolygon;
		fireOptionChanged();
	}

	/*
	 * Point options
	 */
	private boolean enableDrawPoints = true;

	public Boolean isDrawPointsEnabled() {
		return enableDrawPoints;
	}

	@OptionAnnotation(name = "Teken punten", type = OptionType.BOOLEAN, getter = "isDrawPointsEnabled", setter = "setDrawPointsEnabled", group = "Drawing")
	public void setDrawPointsEnabled(Boolean enableDrawPoints) {
		this.enableDrawPoints = enableDrawPoints;
		fireOptionChanged();
	}

	/* Draw points on curve */
	private boolean drawCurvePoints;
	{
		drawCurvePoints = false;
	}

	/* explanation: this controls polynoom drawing drawing */
	public boolean getDrawCurvePoints() {
		return drawCurvePoints;
	}

	@OptionAnnotation(name = "Teken curvepunten", type = OptionType.BOOLEAN, getter = "getDrawCurvePoints", setter = "setDrawCurvePoints", group = "Drawing")
	public void setDrawCurvePoints(Boolean set) {
		drawCurvePoints = set;
		fireOptionChanged();
	}

	/*
	 * General options
	 */
	/* Enable antialias */
	private boolean enableAA = true;

	public Boolean isAAEnabled() {
		return enableAA;
	}

	/**
	 * No group is given, so this option falls in the default empty group.
	 */
	@OptionAnnotation(name = "Anti-alias", type = OptionType.BOOLEAN, getter = "isAAEnabled", setter = "setEnableAA")
	public void setEnableAA(Boolean enableAA) {
		this.enableAA = enableAA;
		fireOptionChanged();
	}

	/* Highlight width */
	private Float highLightWidth;

	/* explanation : this is highlight stroke for the approximationupdates */
	public Float getHighLightWidth() {
		return highLightWidth;
	}

	@OptionAnnotation(name = "Dikte veranderingskromme", type = OptionType.LINEWIDTH, getter = "getHighLightWidth", setter = "setHighLightWidth", group = "Lines")
	public void setHighLightWidth(Float set) {
		highLightWidth = set;
		fireOptionChanged();
	}

	/* Curve width */
	private Float curveWidth;

	/* Explanation: this is the stroke for bezier curves */
	public Float getCurveWidth() {
		return curveWidth;
	}

	@OptionAnnotation(name = "Dikte kromme", type = OptionType.LINEWIDTH, getter = "getCurveWidth", setter = "setCurveWidth", group = "Lines")
	public void setCurveWidth(Float set) {
		// Stored as given; a null value makes getCurveStroke throw later.
		curveWidth = set;
		fireOptionChanged();
	}

}
