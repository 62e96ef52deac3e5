/*
 * Curves menu with add and remove actions and a submenu that holds one radio item per curve, shown
 * in that curve's colour and checked for the selected curve. The submenu is rebuilt from scratch
 * whenever the curve selection or any option changes, so it follows additions, removals and colour
 * changes.
 */
package gui;

import actions.AddCurveAction;
import actions.RemoveCurveAction;
import actions.SelectCurveAction;

import config.OptionListener;
import config.OptionModel;

import curve.CurveList;
import curve.CurveModel;
import curve.CurveSelectionListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

public class MultipleCurveMenu extends JMenu implements CurveSelectionListener, OptionListener {

	private CurveList curveList;
	
	private JMenu curveSelectMenu;
	
	public MultipleCurveMenu(OptionModel optionModel, CurveList curveList) {
		super("Curves ...");
		this.curveList = curveList;
		curveSelectMenu = new JMenu("Selecteer curve");
		installMenuItems();
		curveList.addCurveSelectionListener(this);
		optionModel.addOptionListener(this);
		this.add(new JMenuItem(new AddCurveAction(curveList)));
		this.add(new JMenuItem(new RemoveCurveAction(curveList)));
		this.add(curveSelectMenu);
	}

	/** {@inheritDoc} */
	@Override
	public void selectionChanged(CurveList list) {
		installMenuItems();
	}

	/**
	 * Clearing the submenu first prevents duplicate items. Each SelectCurveAction gets the curve's
	 * list index, and the ButtonGroup lets only one item be checked at a time. revalidate lays the
	 * submenu out again after its items change.
	 */
	public void installMenuItems() {
		this.curveSelectMenu.removeAll();
		ButtonGroup group = new ButtonGroup();
		for(int i = 0; i < curveList.nrOfCurves(); i++) {
			CurveModel curve = curveList.getCurve(i);
			JRadioButtonMenuItem button = new JRadioButtonMenuItem(new SelectCurveAction(curveList, i));
			button.setForeground(curve.getCurveColor());
			group.add(button);
			button.setSelected(curveList.isSelected(curve));
			curveSelectMenu.add(button);
		}
		curveSelectMenu.revalidate();
	}

	/** {@inheritDoc} */
	@Override
	public void optionChanged(OptionModel optionModel) {
		installMenuItems();
	}
	
}
