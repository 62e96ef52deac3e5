/*
 * Drives a real CurveViewWindow as a user would, through clicks, drags, keys, toolbar buttons and
 * menus. It checks the results on the panel's selected CurveModel, the grid and zoom, the slider
 * window, PNG export, the curve list, help and exit. Each test gets a fresh window from openWindow
 * and loses it and its owned windows in closeWindow, both on the event thread. The helpers turn
 * curve points into panel pixels and count painted colours.
 */
package gui;

import static gui.Swing.*;
import static org.junit.Assert.*;

import actions.ExportCurveToPNGAction;

import curve.ControlPoint;
import curve.CurveList;
import curve.CurveModel;

import java.awt.Color;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test for each job of the window that has no test of its own elsewhere.
 */
public class WindowJobsTest {

	/**
	 * Filled by openWindow before each test; curve is the panel's selected CurveModel, which stays
	 * the same object when curves are added or switched.
	 */
	private CurveViewWindow window;
	private CurveViewPanel panel;
	private CurveModel curve;

	@Before
	public void openWindow() throws Throwable {
		edt(() -> {
			window = new CurveViewWindow();
			panel = panel(window);
			curve = panel.getCurveModel();
		});
	}

	@After
	public void closeWindow() throws Throwable {
		edt(() -> {
			// Owned windows, such as the slider window and the help dialog, are closed before
			// their owner.
			for (Window owned : window.getOwnedWindows())
				owned.dispose();
			window.dispose();
		});
	}

	private void clicks(int... xy) {
		for (int i = 0; i < xy.length; i += 2)
			click(panel, xy[i], xy[i + 1], MouseEvent.BUTTON1);
	}

	/**
	 * Panel pixel where a control point is drawn under the current zoom and pan.
	 */
	private Point at(ControlPoint point) {
		return panel.getCoordinateConvertor().getPanelPoint(panel, point);
	}

	private static List<ControlPoint> points(CurveModel curve) {
		List<ControlPoint> list = new ArrayList<ControlPoint>();
		for (ControlPoint point : curve)
			list.add(point);
		return list;
	}

	private static int count(BufferedImage image, Color color) {
		int n = 0;
		for (int rgb : image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()))
			n += rgb == color.getRGB() ? 1 : 0;
		return n;
	}

	/**
	 * Paints the panel into an image of its own size for pixel checks.
	 */
	private BufferedImage paint() {
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		panel.paint(image.getGraphics());
		return image;
	}

	/**
	 * True when value is a whole multiple of margin, within rounding error.
	 */
	private static boolean onGrid(double value, double margin) {
		return Math.abs(value / margin - Math.round(value / margin)) < 1e-9;
	}

	@Test
	public void editToolDragsRestoresAndRemovesPoints() throws Throwable {
		edt(() -> {
			clicks(100, 100, 300, 300, 500, 100, 700, 300);
			ControlPoint second = points(curve).get(1);
			// The press lands a few pixels from the second point, near enough to pick it up; the
			// drag then moves it and keeps it selected.
			mouse(panel, MouseEvent.MOUSE_PRESSED, 305, 302, MouseEvent.BUTTON1);
			mouse(panel, MouseEvent.MOUSE_DRAGGED, 350, 250, MouseEvent.NOBUTTON);
			assertEquals(4, curve.getNrOfPoints());
			assertTrue(at(second).distance(350, 250) <= 1);
			assertSame(second, curve.getPointSelectionModel().getSelectedPoint());
			// While selected, the point is painted in the curve colour darkened twice, so that
			// colour must appear in the image.
			assertTrue(count(paint(), curve.getCurveColor().darker().darker()) > 0);
			mouse(panel, MouseEvent.MOUSE_RELEASED, 350, 250, MouseEvent.BUTTON1);
			assertNull(curve.getPointSelectionModel().getSelectedPoint());
			// Releasing ends the selection, and that colour is gone from the next painting.
			assertEquals(0, count(paint(), curve.getCurveColor().darker().darker()));

			mouse(panel, MouseEvent.MOUSE_PRESSED, 350, 250, MouseEvent.BUTTON1);
			mouse(panel, MouseEvent.MOUSE_DRAGGED, 400, 400, MouseEvent.NOBUTTON);
			// Releasing outside the panel, at x = -5, puts the point back where this drag started.
			mouse(panel, MouseEvent.MOUSE_RELEASED, -5, 400, MouseEvent.BUTTON1);
			assertTrue(at(second).distance(350, 250) <= 1);

			// A right click anywhere removes the last point and leaves the first three in place.
			click(panel, 10, 10, MouseEvent.BUTTON3);
			assertEquals(3, curve.getNrOfPoints());
			assertTrue(at(points(curve).get(2)).distance(500, 100) <= 1);
		});
	}

	@Test
	public void clearButtonRemovesAllPoints() throws Throwable {
		edt(() -> {
			clicks(100, 100, 300, 300, 500, 100, 700, 300);
			((AbstractButton) tooltip(window, "Wis alle punten")).doClick();
			assertEquals(0, curve.getNrOfPoints());
			// With no points the approximation is empty too.
			assertEquals(0, curve.approxCurve().size());
		});
	}

	@Test
	public void spinnersAndKeysSetGradeAndIterations() throws Throwable {
		edt(() -> {
			clicks(100, 100, 300, 300, 500, 100, 700, 300, 600, 400);
			GradeSpinner grade = find(window.getContentPane(), GradeSpinner.class);
			IterationSpinner iterations = find(window.getContentPane(), IterationSpinner.class);
			grade.setValue(2);
			iterations.setValue(2);
			// Grade 2, two iterations, five points: 4 * (5 - 2) + 2 = 14.
			assertEquals(4 * (5 - 2) + 2, curve.approxCurve().size());
			// Key UP raises the grade and RIGHT the iterations, each by one, and the spinners
			// follow.
			key(window, "UP");
			key(window, "RIGHT");
			assertEquals(3, curve.getGrade());
			assertEquals(3, iterations.getValue());
			// Four presses each, starting from 3, reach the lower bound 1, and the extra press
			// changes nothing; the result is 2 * (5 - 1) + 1 = 9 points.
			for (int i = 0; i < 4; i++) {
				key(window, "DOWN");
				key(window, "LEFT");
			}
			assertEquals(1, curve.getGrade());
			assertEquals(1, curve.getIterations());
			assertEquals(1, grade.getValue());
			assertEquals(2 * (5 - 1) + 1, curve.approxCurve().size());
		});
	}

	@Test
	public void toggleAndKeyOOpenAndCloseTheCurve() throws Throwable {
		edt(() -> {
			clicks(100, 100, 300, 300, 500, 100, 700, 300);
			JToggleButton close = (JToggleButton) tooltip(window, "Sluit de curve");
			close.doClick();
			assertTrue(curve.getCurveMode());
			// Closed with three iterations: 8 * 4 = 32 points; after key O the curve is open
			// again, 8 * (4 - 3) + 3 = 11, and the toggle button follows the key.
			assertEquals(8 * 4, curve.approxCurve().size());
			key(window, "O");
			assertFalse(curve.getCurveMode());
			assertFalse(close.isSelected());
			assertEquals(8 * (4 - 3) + 3, curve.approxCurve().size());
		});
	}

	@Test
	public void gridShowsSnapsAndChangesWidth() throws Throwable {
		edt(() -> {
			clicks(123, 157);
			ControlPoint point = curve.iterator().next();
			GridModel grid = panel.getGridModel();
			AbstractButton snap = find(window.getContentPane(), GridSnapCheckBox.class);
			((AbstractButton) tooltip(window, "Grid aan- of uitzetten")).doClick();
			assertTrue(grid.isEnabled());
			assertTrue(snap.isSelected());
			assertTrue(onGrid(point.getHomX(), 0.02) && onGrid(point.getHomY(), 0.02));
			// SPACE widens the margin to 0.03 and the point snaps again; BACK_SPACE narrows it
			// back to 0.02.
			key(window, "SPACE");
			assertEquals(0.03, grid.getGridMargin(), 1e-9);
			assertTrue(onGrid(point.getHomX(), 0.03) && onGrid(point.getHomY(), 0.03));
			key(window, "BACK_SPACE");
			assertEquals(0.02, grid.getGridMargin(), 1e-9);

			snap.doClick();
			assertFalse(grid.isSnapToGrid());
			clicks(311, 213);
			ControlPoint free = points(curve).get(1);
			// With snapping off, the new point is not moved onto the grid in both coordinates.
			assertFalse(onGrid(free.getHomX(), 0.02) && onGrid(free.getHomY(), 0.02));
			key(window, "G");
			assertFalse(grid.isEnabled());
		});
	}

	@Test
	public void zoomToolZoomsInOutAndToARectangle() throws Throwable {
		edt(() -> {
			((AbstractButton) tooltip(window, "Zoom Tool")).doClick();
			assertTrue(panel.getTool() instanceof ZoomTool);
			ZoomableCoordinateConvertor zoom = (ZoomableCoordinateConvertor) panel.getCoordinateConvertor();
			Point middle = new Point(panel.getWidth() / 2, panel.getHeight() / 2);
			// The curve point under pixel (200, 150) before zooming.
			ControlPoint target = zoom.getControlPoint(panel, new Point(200, 150));
			// A left click brings the radius to 0.25 and draws the clicked point at the middle; a
			// right click brings the radius back to 0.5.
			click(panel, 200, 150, MouseEvent.BUTTON1);
			assertEquals(0.25, zoom.getRadius(), 1e-9);
			assertTrue(at(target).distance(middle) <= 1);
			click(panel, 200, 150, MouseEvent.BUTTON3);
			assertEquals(0.5, zoom.getRadius(), 1e-9);

			double radius = zoom.convertPanelDistance(panel, 50);
			target = zoom.getControlPoint(panel, new Point(200, 150));
			// A left drag from (100, 100) to (300, 200) spans a 200 by 100 rectangle centred on
			// (200, 150); the view must centre there with a radius of 50 pixels in curve units,
			// half the shorter side.
			drag(panel, 100, 100, 200, 150, 300, 200);
			assertEquals(radius, zoom.getRadius(), 1e-9);
			assertTrue(at(target).distance(middle) <= 1);
		});
	}

	@Test
	public void panToolMovesTheView() throws Throwable {
		edt(() -> {
			clicks(200, 200);
			((AbstractButton) tooltip(window, "Verschuif de afbeelding door te slepen")).doClick();
			assertTrue(panel.getTool() instanceof PanTool);
			// A drag from (100, 100) to (150, 120) shifts the view by (50, 20), so the point
			// clicked at (200, 200) shows at (250, 220).
			drag(panel, 100, 100, 120, 110, 150, 120);
			assertTrue(at(curve.iterator().next()).distance(250, 220) <= 1);
		});
	}

	@Test
	public void fitMenusBringCurvesIntoView() throws Throwable {
		edt(() -> {
			// Four points within about 20 pixels of each other.
			clicks(390, 270, 410, 280, 400, 260, 395, 275);
			menu(window, "Beeld", "Optimale zoom (selecteerde curve)").doClick();
			int low = Integer.MAX_VALUE, high = Integer.MIN_VALUE;
			for (ControlPoint point : curve) {
				low = Math.min(low, at(point).x);
				high = Math.max(high, at(point).x);
			}
			int size = Math.min(panel.getWidth(), panel.getHeight());
			// After the fit, the points spread over more than 90 percent of the panel's smaller
			// side without leaving the panel.
			assertTrue(high - low > size * 0.9);
			assertTrue(low >= 0 && high <= panel.getWidth());

			menu(window, "Curves ...", "Voeg een curve toe").doClick();
			// The added curve is selected, so these clicks near the corner go to it and curve now
			// holds them.
			clicks(5, 5, 20, 10);
			menu(window, "Beeld", "Optimale zoom (alle curves)").doClick();
			CurveList curves = panel.getCurveList();
			for (int i = 0; i < curves.nrOfCurves(); i++)
				for (ControlPoint point : curves.getCurve(i))
					assertTrue(panel.contains(at(point)));
			// Fitting all curves must move the corner point well away from where it was clicked.
			assertTrue(at(curve.iterator().next()).distance(5, 5) > 50);
		});
	}

	@Test
	public void sliderWindowPicksPointsAndSetsWeights() throws Throwable {
		edt(() -> {
			clicks(100, 100, 300, 300, 500, 100);
			AbstractButton open = (AbstractButton) tooltip(window, "Open het slidervenster");
			open.doClick();
			// The slider window is the first window owned by the main window; key E hides it and
			// the button shows it again.
			SliderWindow sliders = (SliderWindow) window.getOwnedWindows()[0];
			assertTrue(sliders.isVisible());
			key(window, "E");
			assertFalse(sliders.isVisible());
			open.doClick();

			CurveViewPanel mini = find(sliders.getContentPane(), CurveViewPanel.class);
			ControlPoint third = points(curve).get(2);
			// The small panel in the slider window draws the same curve, so a click on its picture
			// of the third point selects that point in the main model.
			Point p = mini.getCoordinateConvertor().getPanelPoint(mini, third);
			assertTrue(mini.contains(p));
			click(mini, p.x, p.y, MouseEvent.BUTTON1);
			assertSame(third, curve.getPointSelectionModel().getSelectedPoint());

			ControlPointSlider slider = find(sliders.getContentPane(), ControlPointSlider.class,
					s -> s.getControlPoint() == third);
			// Slider value 10000 gives weight e, and a right press on the slider resets the weight
			// to 1.
			slider.setValue(10000);
			assertEquals(Math.E, third.getFactor(), 1e-9);
			mouse(slider, MouseEvent.MOUSE_PRESSED, 1, 1, MouseEvent.BUTTON3);
			assertEquals(1, third.getFactor(), 1e-9);

			clicks(700, 300);
			int n = 0;
			// A point added in the main panel gets a slider too, so each of the four points must
			// have one.
			for (ControlPoint point : curve)
				n += find(sliders.getContentPane(), ControlPointSlider.class, s -> s.getControlPoint() == point) != null ? 1 : 0;
			assertEquals(4, n);
			ControlPoint first = points(curve).get(0);
			first.setFactor(2.5);
			// Pointing the slider at another point must leave that point's weight as it was.
			slider.setControlPoint(first);
			assertEquals(2.5, first.getFactor(), 0);
		});
	}

	@Test
	public void exportWritesThePanelToPNG() throws Throwable {
		edt(() -> {
			clicks(100, 100, 300, 300, 500, 100, 700, 300);
			File file = File.createTempFile("test", ".png");
			((ExportCurveToPNGAction) menu(window, "Bestand", "Exporteer naar PNG...").getAction()).exportToPNGFile(file);
			BufferedImage image = ImageIO.read(file);
			// /proc/self/fd lists this process's open file descriptors as links; none may lead to
			// the PNG, so the export must have closed its file. A link that vanishes while being
			// read throws IOException and is skipped.
			for (String fd : new File("/proc/self/fd").list())
				try {
					assertNotEquals(file.getCanonicalFile().toPath(), Files.readSymbolicLink(Paths.get("/proc/self/fd", fd)));
				} catch (IOException closedMeanwhile) {
				}
			file.delete();
			assertEquals(panel.getWidth(), image.getWidth());
			assertEquals(panel.getHeight(), image.getHeight());
			// The image must match the panel's size, with the black centre of the point clicked at
			// (300, 300).
			assertEquals(0xff000000, image.getRGB(300, 300)); // a point's black centre
		});
	}

	@Test
	public void curvesMenuAddsSelectsAndRemovesCurves() throws Throwable {
		edt(() -> {
			clicks(100, 100, 300, 300);
			List<ControlPoint> first = points(curve);
			menu(window, "Curves ...", "Voeg een curve toe").doClick();
			CurveList curves = panel.getCurveList();
			assertEquals(2, curves.nrOfCurves());
			// The added curve is selected and starts empty.
			assertEquals(0, curve.getNrOfPoints());
			clicks(500, 100, 700, 300, 600, 400);
			List<ControlPoint> second = points(curve);

			JMenu select = (JMenu) menu(window, "Curves ...", "Selecteer curve");
			// One item per curve, with the added second curve checked.
			assertEquals(2, select.getItemCount());
			assertTrue(select.getItem(1).isSelected());
			select.getItem(0).doClick();
			// Choosing an item swaps that curve's points into the selected model.
			assertEquals(first, points(curve));
			select.getItem(1).doClick();
			assertEquals(second, points(curve));

			AbstractButton remove = menu(window, "Curves ...", "Wis huidige curve");
			remove.doClick();
			assertEquals(1, curves.nrOfCurves());
			assertEquals(first, points(curve));
			// With one curve left the remove item is disabled, and calling removeSelectedCurve
			// directly keeps that curve as well.
			assertFalse(remove.isEnabled());
			curves.removeSelectedCurve();
			assertEquals(1, curves.nrOfCurves());
		});
	}

	@Test
	public void helpMenuShowsTheHelpDialog() throws Throwable {
		edt(() -> {
			menu(window, "Help", "Help!").doClick();
			boolean shown = false;
			for (Window owned : window.getOwnedWindows())
				shown |= owned instanceof HelpDialog && owned.isVisible();
			assertTrue(shown);
		});
	}

	/** Job 18: Bestand, Afsluiten in a window of its own JVM. */
	public static void main(String[] args) throws Throwable {
		// Opens a window and chooses Bestand, Afsluiten; reaching System.exit(3) means the menu
		// did not end the program.
		edt(() -> menu(new CurveViewWindow(), "Bestand", "Afsluiten").doClick());
		System.exit(3);
	}

	@Test
	public void exitMenuStopsTheProgram() throws Exception {
		// Runs main above in a child JVM with the same java and class path, sharing its output;
		// exit code 0 shows that the menu ended the program before exit(3) could run.
		Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), WindowJobsTest.class.getName()).inheritIO().start();
		assertEquals(0, child.waitFor());
	}
}
