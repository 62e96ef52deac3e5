/*
 * Keeps the option model's polygon flag and this check box in step both ways: a click writes the
 * box state into the model, and each option change pushes the model's value back into the box.
 */
package gui;

import config.OptionListener;
import config.OptionModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * A check box used to enable or disable the curve's control polygon.
 */
public class EnablePolygonCheckBox extends JCheckBox implements OptionListener, ActionListener {

	private OptionModel optionModel;
	
	public EnablePolygonCheckBox(OptionModel optionModel) {
		super("Curve omkaderen");
		setSelected(optionModel.isPolygonEnabled());
		optionModel.addOptionListener(this);
		addActionListener(this);
		this.optionModel = optionModel;
	}

	/** {@inheritDoc} */
	@Override
	public void optionChanged(OptionModel optionModel) {
		this.setSelected(optionModel.isPolygonEnabled());
	}

	/** {@inheritDoc} */
	@Override
	public void actionPerformed(ActionEvent e) {
		this.optionModel.setPolygonEnabled(this.isSelected());
		// Reads the model back after writing it, so the box shows the value the model actually
		// stored rather than the raw click.
		this.setSelected(this.optionModel.isPolygonEnabled());
	}
}
