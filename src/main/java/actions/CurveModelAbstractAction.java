package actions;

import curve.CurveEvent;
import curve.CurveListener;
import curve.CurveModel;

import javax.swing.Icon;

/**
 * Deze klasse breidt EnhancedAbstractAction uit en zorgt dat 
 * er een curvemodel wordt gekend met bijhorende methodes om 
 * listeners te implementeren. Deze klasse wordt verder uitgebreid
 * bij de klasses DecreaseIterationAction en DecreaseGradeAction.
 */
public abstract class CurveModelAbstractAction extends 
                       EnhancedAbstractAction
                       implements CurveListener {

	/**
	 * Het model van de actieve curve.
	 */
	protected CurveModel curveModel;

	/**
	 * Constructor.
	 * 
	 * @param text Het label van de actie
	 * @param icon Het icon die wordt getoond bij de actie
	 * @param curveModel Het model van de curve.
	 */
	public CurveModelAbstractAction(String text,
	                                Icon icon,
	                                CurveModel curveModel) {
		super(text, icon);
		init(curveModel);
	}

	/**
	 * Constructor.
	 * 
	 * @param text Het label van de actie
	 * @param curveModel Het model van de curve.
	 */
	public CurveModelAbstractAction(String text,
	                                CurveModel curveModel) {
		super(text);
		init(curveModel);
	}

	/**
	 * Constructor.
	 * 
	 * @param curveModel Het model van de curve.
	 */
	public CurveModelAbstractAction(CurveModel curveModel) {
		// Without a label no mnemonic is set, because only the text constructors call
		// setDefaultMnemonic.
		init(curveModel);
	}

	/**
	 * Deze functie wordt opgeroepen door de constructor.
	 * Hier wordt het model van de curve gezet en voegt
	 * deze klasse zichzelf als listener toe.
	 * @param curveModel Het model van de curve.
	 */
	private void init(CurveModel curveModel) {
		// The model must not be null. Registering here means every subclass gets curve change
		// events from construction on, and it must implement curveChanged.
		this.curveModel = curveModel;
		curveModel.addCurveListener(this);
	}

	/**
	 * De abstracte methode die wordt opgeroepen als de curve aangepast is.
	 * @see CurveModelAbstractAction#init(CurveModel)
	 */
	public abstract void curveChanged(CurveEvent e);
}
