/*
 * Test helpers for the gui tests. edt runs a test body on the Swing event thread and rethrows its
 * failure in the test's thread. find searches a component tree depth first. panel, tooltip, menu,
 * key, mouse, click and drag reach the window's widgets and feed them input as a user would. These
 * helpers are called inside edt, so they too run on the event thread.
 */
package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Predicate;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs code on the event thread and reaches the parts of the real window as a user
 * does, through its panel, toolbar, menus and key bindings.
 */
public class Swing {

	interface Body {
		/**
		 * Like Runnable but allowed to throw checked exceptions, so test bodies need no try
		 * blocks.
		 */
		void run() throws Exception;
	}

	static void edt(Body body) throws Throwable {
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					body.run();
				} catch (Exception e) {
					// invokeAndWait takes a Runnable, so checked exceptions are wrapped here and
					// unwrapped below.
					throw new RuntimeException(e);
				}
			});
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			// An AssertionError or an unchecked exception from the body is the cause itself and is
			// rethrown as is; a wrapped checked exception has its inner cause rethrown, so the
			// test sees the original failure.
			throw cause instanceof RuntimeException && cause.getCause() != null ? cause.getCause() : cause;
		}
	}

	static <T> T find(Container root, Class<T> type, Predicate<T> test) {
		// A JMenu keeps its items in its popup, which getComponents does not list, so
		// getMenuComponents is used to walk into menus.
		for (Component c : root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c)))
				return type.cast(c);
			if (c instanceof Container) {
				// Depth first: the first match in component order wins, and null means no match
				// anywhere below root.
				T found = find((Container) c, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static <T> T find(Container root, Class<T> type) {
		return find(root, type, c -> true);
	}

	static CurveViewPanel panel(CurveViewWindow window) {
		return find(window.getContentPane(), CurveViewPanel.class);
	}

	static JComponent tooltip(CurveViewWindow window, String text) {
		return find(window.getContentPane(), JComponent.class, c -> text.equals(c.getToolTipText()));
	}

	/** The menu item at the end of the path of texts, e.g. "Bestand", "Afsluiten". */
	static JMenuItem menu(CurveViewWindow window, String... path) {
		JMenuBar bar = window.getJMenuBar();
		Container at = find(bar, JMenu.class, m -> path[0].equals(m.getText()));
		for (int i = 1; i < path.length; i++) {
			String text = path[i];
			// Each step searches only inside the item found by the step before; with a single text
			// the top-level JMenu itself is returned.
			at = find(at, JMenuItem.class, m -> text.equals(m.getText()));
		}
		return (JMenuItem) at;
	}

	/** Presses a key as the content pane's bindings take it. */
	static void key(CurveViewWindow window, String key) {
		JComponent pane = (JComponent) window.getContentPane();
		// KeyStroke.getKeyStroke(String) parses names such as "R", "UP" or "BACK_SPACE", and the
		// binding is looked up in the content pane's WHEN_FOCUSED map.
		Object name = pane.getInputMap(JComponent.WHEN_FOCUSED).get(KeyStroke.getKeyStroke(key));
		Action action = pane.getActionMap().get(name);
		// A disabled action is skipped, as Swing skips disabled actions for real key presses.
		if (action.isEnabled())
			action.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, key));
	}

	static void mouse(Component c, int id, int x, int y, int button) {
		// Drag events carry NOBUTTON, so they get the left button's down mask and look like a left
		// drag.
		int mask = button == MouseEvent.NOBUTTON ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.getMaskForButton(button);
		// dispatchEvent hands the event to the component's listeners before returning, so its
		// effect is visible to the next statement.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mask, x, y, 1, false, button));
	}

	static void click(Component c, int x, int y, int button) {
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y, button);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y, button);
		mouse(c, MouseEvent.MOUSE_CLICKED, x, y, button);
	}

	/** A left drag from the first point to the last, through the points between. */
	static void drag(Component c, int... xy) {
		mouse(c, MouseEvent.MOUSE_PRESSED, xy[0], xy[1], MouseEvent.BUTTON1);
		// Every pair after the first, the last one included, becomes a drag event before the
		// release at the last pair.
		for (int i = 2; i < xy.length; i += 2)
			mouse(c, MouseEvent.MOUSE_DRAGGED, xy[i], xy[i + 1], MouseEvent.NOBUTTON);
		mouse(c, MouseEvent.MOUSE_RELEASED, xy[xy.length - 2], xy[xy.length - 1], MouseEvent.BUTTON1);
	}
}
