/*
 * Builds the options menu by reflection: each public method of the option model that carries an
 * OptionAnnotation becomes an item whose kind depends on the annotation type, a check box for
 * boolean, a plain item for colour and a radio submenu for line width. A TreeSet sorts the items
 * by group and then by name, and a separator is added wherever the group changes. Each item
 * registers with the model so that its state follows later option changes.
 */
package gui;

import actions.AbstractOptionAction;
import actions.BooleanOptionAction;
import actions.ColorOptionAction;
import actions.LineWidthOptionAction;

import config.OptionAnnotation;
import config.OptionListener;
import config.OptionModel;

import java.lang.reflect.Method;
import java.util.TreeSet;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * A Class for generating the Option menu.
 */
public class OptionMenu extends JMenu {

	private OptionModel model;

	/** Constructor.
	 * @param model
	 */
	public OptionMenu(OptionModel model) {
		super("Opties");
		this.model = model;
		generateMenu();
	}

	/** Construct the menu.
	 */
	private void generateMenu() {
		// The TreeSet uses compareTo for both order and equality, so two items with the same group
		// and name count as one and only the first is kept.
		TreeSet<GroupedMenu> set = new TreeSet<GroupedMenu>();
		// getMethods returns public methods only, including inherited ones; annotated methods of
		// any other type produce no item.
		for (Method method : model.getClass().getMethods()) {
			if (method.isAnnotationPresent(OptionAnnotation.class)) {
				OptionAnnotation annotation = method.getAnnotation(OptionAnnotation.class);
				if (annotation.type().equals(OptionModel.OptionType.BOOLEAN)) {
					set.add(new CheckOptionMenu(new BooleanOptionAction(annotation, model)));
				} else if (annotation.type().equals(OptionModel.OptionType.COLOR)) {
					set.add(new ColorOptionMenu(new ColorOptionAction(annotation, model)));
				} else if (annotation.type().equals(OptionModel.OptionType.LINEWIDTH)) {
					set.add(new LineWidthOptionMenu(new LineWidthOptionAction(annotation, model)));
				}
			}
		}
		// prevGroup holds the group of the last item added, so no separator comes before the first
		// item; for example, groups A, A, B give A1, A2, a separator, then B1.
		String prevGroup = null;
		for (GroupedMenu item : set) {
			if (prevGroup != null) {
				if (!prevGroup.equals(item.getAnnotation().group())) {
					addSeparator();
					prevGroup = item.getAnnotation().group();
				}
			} else {
				prevGroup = item.getAnnotation().group();
			}
			// The cast holds because all three item classes extend JMenuItem, since JMenu extends
			// it too.
			add((JMenuItem)item);
		}
	}

	private interface GroupedMenu {
		public OptionAnnotation getAnnotation();
	}

	private class CheckOptionMenu extends JCheckBoxMenuItem implements OptionListener, GroupedMenu,Comparable<GroupedMenu> {

		private AbstractOptionAction action;
		
		public CheckOptionMenu(AbstractOptionAction action) {
			super(action);
			this.action = action;
			// Syncing once before registering makes the box start with the current value.
			optionChanged(action.getModel());
			action.getModel().addOptionListener(this);
		}

		/** {@inheritDoc} */
		@Override
		public void optionChanged(OptionModel optionModel) {
			// Assumes the action of a boolean option returns a Boolean.
			setSelected((Boolean)action.getValue());
		}

		/** {@inheritDoc} */
		public OptionAnnotation getAnnotation() {
			return action.getAnnotation();
		}

		/** {@inheritDoc} */
		public int compareTo(GroupedMenu o) {
			// The same comparison appears in all three item classes, so items of mixed kinds sort
			// together by group and then by name.
			if (action.getAnnotation().group().equals(o.getAnnotation().group())) {
				return action.getAnnotation().name().compareTo(o.getAnnotation().name());
			} else {
				return action.getAnnotation().group().compareTo(o.getAnnotation().group());
			}
		}
		
	}

	private class ColorOptionMenu extends JMenuItem implements OptionListener, GroupedMenu,Comparable<GroupedMenu> {

		private AbstractOptionAction action;

		public ColorOptionMenu(AbstractOptionAction action) {
			super(action);
			this.action = action;
			optionChanged(action.getModel());
			action.getModel().addOptionListener(this);
		}

		/** {@inheritDoc} */
		public void optionChanged(OptionModel optionModel) {
		}
		
		/** {@inheritDoc} */
		public OptionAnnotation getAnnotation() {
			return action.getAnnotation();
		}

		/** {@inheritDoc} */
		public int compareTo(GroupedMenu o) {
			if (action.getAnnotation().group().equals(o.getAnnotation().group())) {
				return action.getAnnotation().name().compareTo(o.getAnnotation().name());
			} else {
				return action.getAnnotation().group().compareTo(o.getAnnotation().group());
			}
		}

	}

	private class LineWidthOptionMenu extends JMenu implements OptionListener, GroupedMenu,Comparable<GroupedMenu> {

		private AbstractOptionAction action;

		private JRadioButtonMenuItem small, normal, big;

		public LineWidthOptionMenu(AbstractOptionAction action) {
			// The submenu takes its label from the action. Each radio item carries a line width
			// string as its action command and shares the action as its listener, so the action
			// can tell which width was chosen.
			super(action);
			this.action = action;
			ButtonGroup group = new ButtonGroup();
			small = new JRadioButtonMenuItem("Dun");
			normal =  new JRadioButtonMenuItem("Normaal");
			big = new JRadioButtonMenuItem("Dik");
		
			small.setActionCommand(OptionModel.LINE_SMALL_STRING);
			normal.setActionCommand(OptionModel.LINE_NORMAL_STRING);
			big.setActionCommand(OptionModel.LINE_BIG_STRING);
			
			group.add(small);
			group.add(normal);
			group.add(big);
			
			add(small);
			add(normal);
			add(big);
			
			optionChanged(action.getModel());
			action.getModel().addOptionListener(this);
			
			small.addActionListener(action);
			normal.addActionListener(action);
			big.addActionListener(action);

		}

		/** {@inheritDoc} */
		public void optionChanged(OptionModel optionModel) {
			// Any value that matches neither the small nor the normal width selects the thick
			// item.
			if (action.getValue() == OptionModel.LINE_SMALL) {
				small.setSelected(true);
			} else if(action.getValue() == OptionModel.LINE_NORMAL) {
				normal.setSelected(true);
			} else {
				big.setSelected(true);
			}
		}
		
		/** {@inheritDoc} */
		public OptionAnnotation getAnnotation() {
			return action.getAnnotation();
		}

		/** {@inheritDoc} */
		public int compareTo(GroupedMenu o) {
			if (action.getAnnotation().group().equals(o.getAnnotation().group())) {
				return action.getAnnotation().name().compareTo(o.getAnnotation().name());
			} else {
				return action.getAnnotation().group().compareTo(o.getAnnotation().group());
			}
		}
		
	}
}
