package actions;

import curve.CurveModel;

import gui.CurveViewPanel;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * Slaat de actieve curve weg naar een bestand als de gebruiker dit wil.
 */
public class SaveCurveAction extends EnhancedAbstractAction {

	private JFileChooser chooser;
	private CurveViewPanel panel;
	private CurveModel model;

	/**
	 * Constructor.
	 * @param p Het paneel waarop de curve wordt gebouwd.
	 * @param m Het model van de curve.
	 */
	public SaveCurveAction(CurveViewPanel p, CurveModel m) {
		super("Sla de huidige curve op...");
		model = m;
		panel = p;
		chooser = new JFileChooser();
		chooser.setCurrentDirectory(new File("."));
		// One chooser is kept for the lifetime of the action, so it reopens in the last folder
		// used.
		chooser.setFileFilter(new ExtensionFilter(".curve"));
	}

	/**
	 * Slaat de curve op in een bestand.
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// Any result other than approval, including cancel, ends the save.
		if (chooser.showDialog(panel, "Curve opslaan") != JFileChooser.APPROVE_OPTION)
			return;

		File file = chooser.getSelectedFile();
		// The extension is added when it is missing, so "a" is saved as "a.curve". The check is
		// case-sensitive.
		if (! file.getPath().endsWith(".curve"))
			file = new File(file.getPath() + ".curve");
		
		try {
			if (file.exists()) {
				String opties[] = {"Ja", "Neen"};
				int answer = JOptionPane.showOptionDialog(	panel,
															"Dit bestand bestaat al. "
															+ "Wil je dit bestand overschrijven?",
															"Waarschuwing",
															JOptionPane.DEFAULT_OPTION,
															JOptionPane.QUESTION_MESSAGE,
															null,
															opties,
															opties[1]);
															
				// Only "Ja" at index 0 overwrites the file. Closing the dialog keeps the existing
				// file.
				if (answer != 0)
					return;
			}

			// The canonical path resolves relative parts before the model writes the file.
			model.writeToFile(file.getCanonicalPath());
		}
		catch (Exception ex) {
			// Errors from resolving the path or writing the file are shown in a dialog.
			JOptionPane.showMessageDialog	(	panel,
																																"Fout bij het opslaan van de curve!\n" + ex.getMessage()	);
		}
	}

	/**
	 * Filefilter om de extensie van het bestand mee te geven.
	 */
	private class ExtensionFilter extends FileFilter {
		
		private String extension;
		
		public ExtensionFilter(String ext) {
			extension = ext;
		}
		
		public boolean accept(File file) {
			return file.isDirectory() || file.getPath().endsWith(extension);
		}
		
		public String getDescription() {
			return "*" + extension;
		}
	}
}
