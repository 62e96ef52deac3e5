package actions;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Deze klasse breidt de <code>AbstractAction</code> uit.
 * <code>AbstractAction</code> is een veel gebruikte interface
 * van java, die methodes specificeert die de gebruiker van de
 * actieklasse toelaat tekst en een icoon te tonen.
 * Naarmate het systeem complexer wordt, blijkt het handig om
 * voor iedere actie een eigen icoontje en bijhorende informatie
 * te tonen. Om te besparen op code wordt in deze klasse de 
 * functionaliteit van <code>AbstractAction</code>
 * uitgebreid met enkele extra parameters.
 */
public abstract class EnhancedAbstractAction extends AbstractAction {

	/**
	 * Constructor.
	 * @param text Het label van de actie
	 * @param icon Het icon die wordt getoond bij die actie
	 */
	public EnhancedAbstractAction(String text, Icon icon) {
		super(text, icon);
		// Every labelled action gets its first character as mnemonic unless setMnemonic later
		// replaces it.
		setDefaultMnemonic(text);
	}

	/**
	 * Constructor.
	 * @param text Het label van de actie
	 */
	public EnhancedAbstractAction(String text) {
		super(text);
		setDefaultMnemonic(text);
	}

	/**
	 * Constructor.
	 */
	public EnhancedAbstractAction() {}

	/**
	 * Stelt de sneltoets van de actie in,
	 * dit is het eerste teken van de actienaam.
	 */
	private void setDefaultMnemonic(String text) {
		// The label must not be null. An empty label gets no mnemonic.
		if (!text.equals(""))
		
			putValue(Action.MNEMONIC_KEY, new Integer(text.charAt(0)));
	}

	/**
	 * Stelt <code>mnemonic</code> als sneltoets.
	 * @param mnemonic De sneltoets
	 */
	protected void setMnemonic(char mnemonic) {
		// The character code is stored as a KeyEvent key code, where VK_A equals 'A', so letters
		// should be given in upper case.
		putValue(Action.MNEMONIC_KEY, new Integer(mnemonic));
	} 

	/**
	 * Geeft <code>key</code> in om de actie op aan te roepen.
	 * @param key De sneltoets voor deze actie
	 */
	protected void setAccelerator(String key) {
		// The key uses KeyStroke.getKeyStroke syntax, for example "control S". A string it cannot
		// parse gives a null accelerator.
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(key));
	}

	/**
	 * Geeft een korte beschrijving van de actie
	 * @param description De beschrijving van de actie
	 */
	protected void setShortDescription(String description) {
		putValue(Action.SHORT_DESCRIPTION, description);
	}

	/** 
	 * Stelt het icon voor de tool.
	 * @param icon Het icon voor de tool.
	 */
	protected void setIcon(Icon icon) {
		putValue(Action.SMALL_ICON, icon);
	}

	/**
	 * Toont de default sneltoets van een knop.
	 * Dit zal het eerste teken van de knop zijn.
	 * @param button De knop waarvan je default sneltoets moet worden getoond.
	 */
	public static void setDefaultMnemonic(AbstractButton button) {
		// A button with empty text keeps its current mnemonic.
		if (button.getText().length() > 0)
			button.setMnemonic(button.getText().charAt(0));
	}
}
