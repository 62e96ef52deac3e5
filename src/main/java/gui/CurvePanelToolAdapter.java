package gui;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

/**
 * Empty implementation of a CurvePanelTool, tools extend it and override
 * only what they need.
 */
public abstract class CurvePanelToolAdapter implements CurvePanelTool {

	/**
	 * The panel this tool works on.
	 */
	protected CurveViewPanel panel;

	public CurvePanelToolAdapter(CurveViewPanel panel) {
		this.panel = panel;
	}

	public void paintComponent(Graphics2D g) {}

	public void activated() {}

	public Cursor getCursor() {
		return Cursor.getDefaultCursor();
	}

	/**
	 * Puts this tool on its panel.
	 */
	public void installToolOnPanel() {
		panel.setTool(this);
	}

	public void mouseClicked(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
}
