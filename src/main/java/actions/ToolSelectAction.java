package actions;

import gui.CurvePanelTool;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * Deze klasse wordt opgeroepen als de gebruiker wil dat
 * de geselecteerde tool op het paneel geïnstalleerd wordt.
 */
public class ToolSelectAction extends EnhancedAbstractAction {

	/**
	 * The tool installs itself on its panel, so this action needs no panel reference.
	 */
	private CurvePanelTool tool;
	
	/**
	 * Constructor
	 * 
	 * @param text De beschrijving van de mogelijkheid om de tool te selecteren
	 * @param icon Het icon voor de beschrijving
	 * @param tool De tool die geselecteerd moet worden
	 */
	public ToolSelectAction(String text, Icon icon, CurvePanelTool tool){
		// The text sets the label and its first character the mnemonic, and the icon is shown with
		// the action.
		super(text, icon);
		this.tool = tool;
	}
	
	/**
	 * Verandert de tool van het paneel naar de geselecteerde tool
	 * 
	 * @param e De ActionEvent
	 */
	public void actionPerformed(ActionEvent e){
		//Verandert de tool van het paneel
		tool.installToolOnPanel();
	}

}
