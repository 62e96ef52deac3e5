package actions;

import config.OptionAnnotation;
import config.OptionListener;
import config.OptionModel;

import java.lang.reflect.Method;

/**
 * Deze abstracte klasse kan worden uitgebreid door subklassen die een
 * bepaald <code>OptionModel</code> onderdeel van het programma beheren. 
 */
public abstract class AbstractOptionAction extends EnhancedAbstractAction
	implements OptionListener{
	
	protected OptionAnnotation annotation;
	protected OptionModel      model;
	protected Method           getter;
	protected Method           setter;

	/**
	 * Constructor.
	 * @param annotation Het onderdeel dat de <code>AbstractOptionAction</code>
	 *              subklasse aanpast.
	 * @param model Het <code>OptionModel</code> van het programma
	 *              waarvan <code>annotation</code> een onderdeel is.
	 * @param argument Het type van de parameters voor de setter methode. 
	 */
	public AbstractOptionAction(OptionAnnotation annotation, 
	                            OptionModel model, 
							    Class argument) {
		// The option name from the annotation becomes the action label, and its first character
		// becomes the mnemonic.
		super(annotation.name());
		this.annotation = annotation;
		this.model                = model;
		try {
			// Getter and setter are looked up by the names in the annotation; the setter must take
			// exactly the given argument type.
			getter = model.getClass().getMethod(annotation.getter(), (Class[])null);
			setter = model.getClass().getMethod(annotation.setter(), argument);
		} catch (Exception e) {}
		// Registering here lets subclasses refresh their cached state in optionChanged.
		model.addOptionListener(this);
	}
	
	public OptionModel getModel() {
		return model;
	}
	
	/**
	 * Returns null when the getter call fails.
	 */
	public Object getValue() {
		try {
			return getter.invoke(model, (Object[])null);
		}
		catch (Exception e) {
			return null;
		}
	}

	protected void setValue(Object value) {
		try {
			setter.invoke(model, value);
		} catch (Exception e) {
		}
	}

	public void optionChanged(OptionModel optionModel) {
	}
	
	public OptionAnnotation getAnnotation() {
		return annotation;
	}
}
