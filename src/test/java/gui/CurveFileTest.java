/*
 * Draws a four-point curve by clicks, weights its first point and closes it, then saves it with
 * writeToFile. It clears the curve and reads it back with readFromFile, comparing mode, positions
 * and weights. It then checks that reading a missing file or a broken one throws IOException and
 * leaves the curve usable for editing and drawing. All steps run on the event thread through the
 * Swing helpers.
 */
package gui;

import static gui.Swing.*;
import static org.junit.Assert.*;

import curve.ControlPoint;
import curve.CurveModel;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job 13: Bestand saves the window's curve to a .curve file and loads it back; a failed load
 * leaves the curve working.
 */
public class CurveFileTest {

	private static List<double[]> points(CurveModel curve) {
		List<double[]> list = new ArrayList<double[]>();
		for (ControlPoint p : curve)
			list.add(new double[] {p.getHomX(), p.getHomY(), p.getFactor()});
		return list;
	}

	@Test
	public void closedCurveLoadsBackAndFailedLoadKeepsDrawing() throws Throwable {
		edt(() -> {
			CurveViewWindow window = new CurveViewWindow();
			CurveViewPanel panel = panel(window);
			CurveModel curve = panel.getCurveModel();
			for (int i = 0; i < 4; i++)
				click(panel, 100 + 100 * i, 100 + 50 * (i % 2), MouseEvent.BUTTON1);
			curve.iterator().next().setFactor(2.5);
			// Key O closes the curve, so the file must carry the closed mode as well as the
			// points.
			key(window, "O");
			List<double[]> saved = points(curve);
			File file = File.createTempFile("test", ".curve");
			curve.writeToFile(file.getPath());

			curve.clearCurve();
			curve.readFromFile(file.getPath());
			assertTrue(curve.getCurveMode());
			List<double[]> loaded = points(curve);
			assertEquals(4, loaded.size());
			for (int i = 0; i < 4; i++)
				assertArrayEquals(saved.get(i), loaded.get(i), 1e-12);
			// Closed with the default three iterations: 8 * 4 = 32 points.
			assertEquals(8 * 4, curve.approxCurve().size());

			try {
				curve.readFromFile(file.getPath() + ".missing");
				fail();
			} catch (java.io.IOException e) {
			}
			// After the failed read the loaded curve is still in place, and key O reopens it: 8 *
			// (4 - 3) + 3 = 11 points.
			key(window, "O");
			assertEquals(8 * (4 - 3) + 3, curve.approxCurve().size());

			Files.write(file.toPath(), new byte[3]);
			try {
				curve.readFromFile(file.getPath());
				fail();
			} catch (java.io.IOException e) {
			}
			click(panel, 200, 200, MouseEvent.BUTTON1);
			// After the rejected three-byte file, one click leaves a single point, so the curve
			// was left empty; one point is too few to refine, so the approximation is that control
			// point itself.
			assertEquals(1, curve.approxCurve().size());
			assertSame(curve.iterator().next(), curve.approxCurve().get(0));
			file.delete();
			window.dispose();
		});
	}
}
