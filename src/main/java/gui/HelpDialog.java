/*
 * Shows fixed Dutch help text about zooming, the mini panel and sliders, rotating, editing points
 * and multiple curves as HTML in a scrollable label. The constructor builds, sizes and shows the
 * dialog in one go, so a caller only has to create it. The dialog is not modal, so the main frame
 * stays usable while it is open.
 */
package gui;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * Displays a frame containing the help information.
 */
public class HelpDialog extends JDialog {

	/** Default constructor.
	 * @param parent	The parent frame of this help dialog.
	 */
	public HelpDialog(JFrame parent) { 
		super(parent, "Help bij GT2005");
		// Disposing on close frees the window, so each help request builds a new dialog.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// create a nice helpful label
		JLabel helptekst = new JLabel();
		// With resizing off, the fixed preferred size set below decides the window size.
		this.setResizable(false);
		// A label text that starts with <html> is rendered by Swing as HTML, and the explicit <br>
		// tags decide where the lines break.
		helptekst.setText("<html>" +
			"<center><h1><u>Zoomen</u></h1><center>" +
			"<br>" +
			"Inzoomen gebeurt door een klik op de linkermuisknop. Uitzoomen" +
			"<br>" +
			"gebeurt door een klik op de middel- of rechtermuisknop. U kan ook inzoomen door al" +
			"<br>" +
			"slepende een rechthoek te tekenen, waardoor er zal worden ingezoomd" +
			"<br>" +
			"op het gebied dat het beste past rond de getekende rechthoek. Indien de curve niet" +
			"<br>" +
			"meer in beeld staat, of ze niet helemaal op het scherm past, kan de curve automatisch schermvullend" +
			"<br>" +
			"gemaakt worden. Dit doet u door de opties in het 'Beeld' menu te gebruiken." +
			"<br><br>" +
			"<center><h1><u>Minipaneel en sliders</u></h1><center>" +
			"<br>" +
			"In het minipaneel dat boven de sliders staat, is makkelijk te zien op welk punt een bepaalde slider" +
			"<br>" +
			"invloed zal hebben. Het punt zal namelijk geselecteerd worden als er een slider wordt geselecteerd." +
			"<br>" +
			"Het is ook mogelijk om een negatief gewicht toe te wijzen aan een punt. Dit kan door de" +
			"<br>" +
			"slider ver naar onder te bewegen. Het gewicht van een bepaald punt kan worden gereset naar de standaard" +
			"<br>" +
			"waarde van '1' door met de rechtermuisknop op zijn slider te klikken." +
			"<br><br>" +
			"<center><h1><u>Roteren</u></h1><center>" +
			"<br>" +
			"Om te roteren moet u een rotatiepunt aanduiden met de rechtermuisknop. Roteren kan" +
			"<br>" +
			"dan door de linkermuisknop ingedrukt te houden en met de muis te slepen in de richting" +
			"<br>" +
			"waarin u wenst te roteren. Standaard is er reeds een rotatiepunt ingesteld," +
			"<br>" +
			"namelijk het midden van het scherm." +
			"<br><br>" +
			"<center><h1><u>Punten bewerken</u></h1></center>" +
			"<br>" +
			"Met de 'Bewerk de punten' tool, kan de actieve curve bewerkt worden zoals vereist" +
			"<br>" +
			"door de opgave. Bij het verslepen van controlepunten zal een deel van de" +
			"<br>" +
			"curve donkerder worden. Dit deel is het enige deel van de curve dat kan veranderen" +
			"<br>" +
			"door de versleping van het punt." +
			"<br><br>" +
			"<center><h1><u>Meerdere curves</u></h1></center>" +
			"<br>" +
			"U kan meerdere curves toevoegen door naar het 'Curves...' menu te gaan. Daar kunt u de curve <br>" +
			"kiezen die u wilt aanpassen, een curve toevoegen of de geselecteerde curve verwijderen.<br>" +
			"Merk op dat er een minimun van 1 curve wordt gehandhaafd.<br>" +
			"<br>" +
			"</html>");
		// A transparent label lets the scroll pane's background show through.
		helptekst.setOpaque(false);		
		// The scroll pane lets text taller than the dialog be scrolled.
		this.add(new JScrollPane(helptekst));
		this.setPreferredSize(new Dimension(700,500));
		// pack must come after setPreferredSize so the window takes the 700 by 500 size.
		// setVisible comes last, so the dialog appears already laid out.
		this.pack();
		this.setVisible(true);
	}
	
}
