package gui;

import java.awt.Cursor;
import java.awt.Graphics2D;

import javax.swing.event.MouseInputListener;

/**
 * A curvepaneltool can be seen as a layer providing specific information
 * or functionality for the curve(panel)
 * outputting information is normally done by use of the paintcomponent of the repaintmanager
 * functionality is given by loading listeners
 * Examples are: pointHighlighting, selectionTool, snappingTool...
 */
public interface CurvePanelTool extends MouseInputListener {
		/**
		 * paintcomponent gives the chance of some extra feedback to the user in the form of some drawing.
		 * 
		 * @param g The Graphics2D to draw on
		 */
		public void paintComponent(Graphics2D g);
		/**
		 * Defines what actions should be performed when the tool is activated
		 *  
		 */
		public void activated();
		/**
		 * Returns the cursor for this tool
		 * 
		 * @return the Cursor
		 */
		public Cursor getCursor();

		/**
		 * Defines the actions to be performed when installing the tool	onto
		 * the drawingpanel
		 * 
		 */
		public void installToolOnPanel();
}
