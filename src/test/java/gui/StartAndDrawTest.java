/*
 * Checks start-up and drawing. Running the main method of StartLaneRiesenfeld must show a
 * CurveViewWindow with the edit tool chosen, the rotate tool present and every menu filled. Left
 * clicks on a fresh window must add control points at the clicked pixels, refine them into the
 * approximated curve and paint both.
 */
package gui;

import static gui.Swing.*;
import static org.junit.Assert.*;

import curve.ControlPoint;
import curve.CurveModel;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JToggleButton;

import org.junit.Test;

/**
 * Jobs 1 and 2: the program starts with its toolbar and menus, and left clicks draw a curve.
 */
public class StartAndDrawTest {

	@Test
	public void startOpensTheWindowWithToolbarAndMenus() throws Throwable {
		// The start class is loaded by name through reflection because it lies in the default
		// package, which code in a named package cannot import.
		edt(() -> Class.forName("StartLaneRiesenfeld").getMethod("main", String[].class).invoke(null, (Object) new String[0]));
		// A second event-thread call looks for the showing window among all frames of the JVM,
		// after the work main queued has run.
		edt(() -> {
			CurveViewWindow window = null;
			for (Frame frame : Frame.getFrames())
				if (frame instanceof CurveViewWindow && frame.isShowing())
					window = (CurveViewWindow) frame;
			assertNotNull(window);
			JToggleButton edit = (JToggleButton) tooltip(window, "Bewerk de punten");
			assertTrue(edit.isSelected());
			// The edit button's icon must be 22 pixels wide.
			assertEquals(22, edit.getIcon().getIconWidth());
			assertTrue(panel(window).getTool() instanceof PointEditTool);
			assertNotNull(tooltip(window, "Rotatie Tool"));
			for (String name : new String[] {"Bestand", "Opties", "Beeld", "Curves ...", "Help"})
				assertTrue(name, ((javax.swing.JMenu) menu(window, name)).getItemCount() > 0);
			assertNotNull(menu(window, "Curves ...", "Selecteer curve"));
			window.dispose();
		});
	}

	@Test
	public void leftClicksDrawTheCurve() throws Throwable {
		edt(() -> {
			CurveViewWindow window = new CurveViewWindow();
			CurveViewPanel panel = panel(window);
			int[][] clicks = {{100, 100}, {200, 300}, {300, 150}, {400, 350}, {500, 200}};
			for (int[] c : clicks)
				click(panel, c[0], c[1], MouseEvent.BUTTON1);

			CurveModel curve = panel.getCurveList().getSelectedCurve();
			assertEquals(5, curve.getNrOfPoints());
			int i = 0;
			for (ControlPoint point : curve)
				assertTrue(panel.getCoordinateConvertor().getPanelPoint(panel, point).distance(clicks[i][0], clicks[i++][1]) <= 1);
			// grade 3, iterations 3: 2^3 * (5 - 3) + 3 points
			assertEquals(19, curve.approxCurve().size());

			BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			panel.paint(image.getGraphics());
			int background = panel.getBackground().getRGB();
			// TYPE_INT_RGB pixels read back with full alpha, so opaque black is 0xff000000.
			assertEquals(0xff000000, image.getRGB(100, 100)); // the point's black centre
			// The tenth point of the approximation lies on the drawn curve, so its pixel must
			// differ from the background.
			java.awt.Point onCurve = panel.getCoordinateConvertor().getPanelPoint(panel, curve.approxCurve().get(9));
			assertNotEquals(background, image.getRGB(onCurve.x, onCurve.y));
			window.dispose();
		});
	}
}
