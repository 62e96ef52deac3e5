package actions;

import curve.CurveModel;

import gui.CurveViewPanel;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * Laadt een curve in van een bestand en wordt opgeroepen als 
 * de gebruiker dit wil.
 */
public class LoadCurveAction extends EnhancedAbstractAction {
	private JFileChooser chooser;
	private CurveModel model;
	private CurveViewPanel panel;

	/**
	 * Constructor.
	 * @param p het paneel waarop de curve geladen wordt.
	 * @param m Het model van de curve.
	 */
	public LoadCurveAction(CurveViewPanel p, CurveModel m) {
		super("Laad curve in...");
		model = m;
		panel = p;
		chooser = new JFileChooser();
		// One chooser is kept for the lifetime of the action, so it reopens in the last folder
		// used.
		chooser.setCurrentDirectory(new File("."));
		chooser.setFileFilter(new ExtensionFilter(".curve"));
	}

	/**
	 * Laadt een curve in van een file
	 * @param e Geeft de event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// Any result other than approval, including cancel, ends the load.
		if (chooser.showDialog(panel, "Curve inladen") != JFileChooser.APPROVE_OPTION)
			return;

		File file = chooser.getSelectedFile();
		try {
			// The canonical path resolves parts such as ".." before the model reads the file. No
			// extension is added when loading.
			model.readFromFile(file.getCanonicalPath());
		}
		catch (Exception ex) {
			// Errors from resolving the path or reading the file are shown with no parent window.
			JOptionPane.showMessageDialog	(	null, 
																																"Fout bij het openen van de curve!\n" + ex.getMessage()	);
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
