package actions;

import gui.CurveViewPanel;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/** 
 * Deze klasse wordt opgeroepen als de actieve curve geëxporteerd wordt
 * naar een PNG-bestand. 
 */
public class ExportCurveToPNGAction extends EnhancedAbstractAction {

	private JFileChooser chooser;
	
	private CurveViewPanel panel;

	/**
	 * Constructor.
	 * @param p Het paneel waarop de curve gebouwd wordt.
	 */
	public ExportCurveToPNGAction(CurveViewPanel p) {
		super("Exporteer naar PNG...");
		panel = p;
		chooser = new JFileChooser();
		// One chooser is kept for the lifetime of the action, so it reopens in the last folder
		// used. It starts in the working directory.
		chooser.setCurrentDirectory(new File("."));
		chooser.setFileFilter(new ExtensionFilter(".png"));
	}

	/**
	 * Er verschijnt een opslaan dialoog waar de gebruiker de naam van het
	 * bestand kan kiezen.
	 * @param e De event parameters.
	 */
	public void actionPerformed(ActionEvent e) {
		// Any result other than approval, including cancel, ends the export.
		if (chooser.showDialog(panel, "Curve exporteren naar PNG") != JFileChooser.APPROVE_OPTION)
			return;
			
		File file = chooser.getSelectedFile();
		// The extension is added when it is missing, so "curve" is saved as "curve.png". The check
		// is case-sensitive.
		if (! file.getPath().endsWith(".png"))
			file = new File(file.getPath() + ".png");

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
														
			// Index 0 is "Ja". Any other answer, including closing the dialog, keeps the existing
			// file.
			if (answer != 0)
				return;
		}
		
		exportToPNGFile(file);
	}

	/**
	 * Een functie die een bestand opgeeft en de curve daar naar opslaat
	 * in een .png bestand
	 * @param file Het bestand waaraan geschreven moet worden
	 */
	public void exportToPNGFile(File file) {
		try {
			Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("png");
			ImageWriter writer = writers.next();
			// The stream is closed and the writer disposed also when writing fails.
			try (ImageOutputStream ios = ImageIO.createImageOutputStream(file)) {
				writer.setOutput(ios); 
				// The image has the panel's current pixel size, so an 800 by 600 panel gives an 800
				// by 600 PNG with an alpha channel.
				BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_ARGB);
				// The panel paints into the image's graphics instead of onto the screen.
				panel.paintComponent(image.createGraphics());
				writer.write(image);
			} finally {
				writer.dispose();
			}
		}
		catch (Exception e) {
			// Failures such as a missing PNG writer or an unwritable file are shown in a dialog.
			JOptionPane.showMessageDialog	(	panel,
												"Fout bij het exporteren naar png file!\n" + e.getMessage());
		}
	}

	/**
	 * Filefilter om de extensie van het bestand mee te geven
	 */
	private class ExtensionFilter extends FileFilter {
		
		private String extension;
		
		public ExtensionFilter(String ext) {
			extension = ext;
		}
		
		public boolean accept(File file) {
			// Directories stay listed so the user can browse into them.
			return file.isDirectory() || file.getPath().endsWith(extension);
		}
		
		public String getDescription() {
			return "*" + extension;
		}
	}
}
