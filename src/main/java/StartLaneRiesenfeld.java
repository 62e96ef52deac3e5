import gui.CurveViewWindow;

/**
 * Klasse om LaneRiesenfeld te starten.
 */
public class StartLaneRiesenfeld {

	/**
	 * Het beginpunt van het programma.
	 */
	public static void main(String[] args) {
		// The main window is built first and stays hidden until setVisible is called.
		CurveViewWindow window = new CurveViewWindow();

		window.setVisible(true);
	}
}
