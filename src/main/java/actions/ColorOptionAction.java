package actions;

import config.OptionAnnotation;
import config.OptionModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JColorChooser;

/**
 * Deze klasse beheert de color opties,
 * bijvoorbeeld de kleur van de curve.
 */
public class ColorOptionAction extends AbstractOptionAction {

	public ColorOptionAction(OptionAnnotation annotation, OptionModel model) {
		super(annotation, model, Color.class);
		// Called once here so the menu shows the current color from the start.
		optionChanged(model);
	}

	public void optionChanged(OptionModel optionModel) {
            // A new 8 by 8 pixel square is installed on each change. The icon reads the color each
            // time it paints, so it always shows the model's current value.
            setIcon(new SquareIcon(8));
	}

	/**
	 * Er wordt een kleurenkiezer geopend en in het menu
	 * wordt de kleur aangepast.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		Color color = (Color)getValue();
		Color newcolor = JColorChooser.showDialog(null, "Kies een kleur", color);
		// A null result means the dialog was cancelled, and the option is left as it was.
		if (newcolor == null)
			return;
		setValue(newcolor);
	}

	/**
	 * Een klasse die een icoon maakt van een bepaalde kleur
	 * zodat de kleur van de curve kan worden aangeduidt.
	 */
	private class SquareIcon implements Icon {
	
		private int size;
	
		/**
		 * Constructor
		 * @param size De grootte van het icoontje.
		 */
		public SquareIcon(int size) {
			this.size = size;
		}

		/**
		 * Maakt van een effen gekleurd vierkant
		 * een icoontje.
		 * @param c Component.
		 * @param g Graphics.
		 * @param x De X-coordinaat.
		 * @param y De Y-coordinaat.
		 */
		public void paintIcon(Component c, Graphics g, int x, int y) {
			// The caller's color is saved and restored so painting the icon does not affect later
			// drawing.
			Color backup = g.getColor();
			g.setColor((Color)getValue());
			g.fillRect(x, y, size, size);
			g.setColor(Color.BLACK);
			g.drawRect(x, y, size, size);
			g.setColor(backup);
		}
	
		/**
		 * Geeft de breedte van het icoontje.
		 * @return De breedte van het icoontje.
		 */
		public int getIconWidth() {
			return size;
		}
	
		/**
		 * Geeft de hoogte van het icoontje.
		 * @return De hoogte van het icoontje.
		 */
		public int getIconHeight() {
			return size;
		}
	}
}
