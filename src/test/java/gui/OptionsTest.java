/*
 * Checks that the Opties menu and the toolbar checkbox drive one OptionModel and that its values
 * reach the panel. The line width radio items must show the chosen width, and the control polygon
 * switch is shared by a menu item and a checkbox. The panel, curve and grid colours are set on the
 * model directly and then looked for in a painted image.
 */
package gui;

import static gui.Swing.*;
import static org.junit.Assert.*;

import actions.AbstractOptionAction;

import config.OptionModel;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * Job 15: the Opties menu and the polygon box on the toolbar change how the panel draws.
 */
public class OptionsTest {

	private static OptionModel options(CurveViewWindow window) {
		// The OptionModel is reached through the action behind the "Dikte kromme" item, cast to
		// AbstractOptionAction.
		return ((AbstractOptionAction) menu(window, "Opties", "Dikte kromme").getAction()).getModel();
	}

	@Test
	public void lineWidthMenusShowTheChosenWidth() throws Throwable {
		edt(() -> {
			CurveViewWindow window = new CurveViewWindow();
			Float[] widths = {OptionModel.LINE_SMALL, OptionModel.LINE_NORMAL, OptionModel.LINE_BIG};
			String[] items = {"Dun", "Normaal", "Dik"};
			for (String option : new String[] {"Dikte kromme", "Dikte veranderingskromme"}) {
				AbstractOptionAction action = (AbstractOptionAction) menu(window, "Opties", option).getAction();
				// The order 1, 0, 2, 1 visits every width and comes back to one chosen before, so
				// a selection that does not move with the clicks would show.
				for (int i : new int[] {1, 0, 2, 1}) {
					JMenuItem item = menu(window, "Opties", option, items[i]);
					item.doClick();
					assertEquals(widths[i], action.getValue());
					assertTrue(option + " " + items[i], item.isSelected());
				}
			}
			window.dispose();
		});
	}

	@Test
	public void switchesAndColoursReachThePanel() throws Throwable {
		edt(() -> {
			CurveViewWindow window = new CurveViewWindow();
			CurveViewPanel panel = panel(window);
			OptionModel options = options(window);
			JMenuItem polygonItem = menu(window, "Opties", "Teken controleveelhoek");
			AbstractButton polygonBox = (AbstractButton) tooltip(window, "Teken controleveelhoek?");
			// The polygon starts on: one click on the menu item turns it off and the toolbar box
			// must follow; a click on the box turns it back on and the menu item must follow.
			polygonItem.doClick();
			assertFalse(options.isPolygonEnabled());
			assertFalse(polygonBox.isSelected());
			polygonBox.doClick();
			assertTrue(options.isPolygonEnabled());
			assertTrue(polygonItem.isSelected());

			// what the colour chooser's answer leads to
			options.setPanelColor(Color.PINK);
			options.setCurveColor(Color.ORANGE);
			options.setGridColor(Color.MAGENTA);
			// Key G turns the grid on, so grid lines are painted in magenta.
			key(window, "G");
			assertEquals(Color.ORANGE, panel.getCurveModel().getCurveColor());
			BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			panel.paint(image.getGraphics());
			int pink = 0, magenta = 0;
			// Counts exact RGB matches over the whole image: pink shows the panel colour as
			// background and magenta the grid lines.
			for (int rgb : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())) {
				pink += rgb == Color.PINK.getRGB() ? 1 : 0;
				magenta += rgb == Color.MAGENTA.getRGB() ? 1 : 0;
			}
			assertTrue(pink > 0);
			assertTrue(magenta > 0);
			window.dispose();
		});
	}
}
