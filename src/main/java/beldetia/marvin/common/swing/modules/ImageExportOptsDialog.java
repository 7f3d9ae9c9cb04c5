/*
 * Base for modal export-option dialogs that then write one image file per molecule. showDialog
 * stacks a background-colour button, the subclass's panels and an OK button in one grid-bag
 * column, and blocks until the dialog is hidden. The choices stay in bgColor and
 * compressionEnabled, which the test sets directly without showing anything. export lays out every
 * molecule over one shared MolPainterCommon, sizes all pictures to the largest extent, paints each
 * into a subclass-made Graphics2D and writes the bytes from the subclass's ImageExport module.
 */
package beldetia.marvin.common.swing.modules;

import beldetia.marvin.modules.ImageExport;
import beldetia.marvin.util.MolExportException;
import beldetia.marvin.util.MolPainter;
import beldetia.marvin.util.MolPainterCommon;
import beldetia.struc.Molecule;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public abstract class ImageExportOptsDialog {
    protected Color bgColor = Color.WHITE;

    protected boolean compressionEnabled;

    /**
     * Subclasses add their own components and set their constraints; the OK button goes one row
     * below whatever gridy they leave.
     */
    protected abstract void addPanels(GridBagLayout oGridBag, GridBagConstraints oC,
            JDialog oDialog);

    /**
     * Must return at least iCount objects that are Graphics2D instances the export module's
     * doExportImage accepts.
     */
    protected abstract Object[] createBackgrounds(Dimension oDim, int iCount);

    protected abstract boolean isAlphaSupported();

    protected abstract Object createExportModule();

    /** Returns true when OK is pressed and false when the window is closed. */
    public boolean showDialog(final Component oParent) {
        final JDialog oDialog = new JDialog(JOptionPane.getFrameForComponent(oParent),
                "Export options", true);
        final GridBagLayout oGridBag = new GridBagLayout();
        oDialog.setLayout(oGridBag);
        final GridBagConstraints oC = new GridBagConstraints();
        oC.gridy = 0;
        final JButton oBackground = new JButton("Background...");
        oBackground.addActionListener(e -> {
            final Color oColor = JColorChooser.showDialog(oDialog, "Background", bgColor);
            if (oColor != null) {
                // Color(int) drops the alpha
                bgColor = isAlphaSupported() ? oColor : new Color(oColor.getRGB());
            }
        });
        oDialog.add(oBackground);
        oGridBag.setConstraints(oBackground, oC);
        addPanels(oGridBag, oC, oDialog);
        // A one-element array because the lambda cannot assign a local. The modal setVisible call
        // returns only after OK or closing, and only OK sets it.
        final boolean[] oOk = new boolean[1];
        final JButton oOkButton = new JButton("OK");
        oOkButton.addActionListener(e -> {
            oOk[0] = true;
            oDialog.setVisible(false);
        });
        oC.gridy++;
        oDialog.add(oOkButton);
        oGridBag.setConstraints(oOkButton, oC);
        oDialog.pack();
        oDialog.setLocationRelativeTo(oParent);
        oDialog.setVisible(true);
        oDialog.dispose();
        return oOk[0];
    }

    /**
     * Adds the box without grid-bag constraints, so the caller sets them; ticking it updates
     * compressionEnabled at once.
     */
    protected JCheckBox addCompressionCheckBox(final JDialog oDialog) {
        final JCheckBox oBox = new JCheckBox("Compress (gzip)", compressionEnabled);
        oBox.addItemListener(e -> compressionEnabled = oBox.isSelected());
        oDialog.add(oBox);
        return oBox;
    }

    /** All are drawn at the largest molecule's size. */
    public void export(final Molecule[] oMols, final String sName, final String sFormat)
            throws IOException, MolExportException {
        final ImageExport oModule = (ImageExport) createExportModule();
        final MolPainterCommon oCommon = new MolPainterCommon();
        final MolPainter[] oPainters = new MolPainter[oMols.length];
        final Dimension oDim = new Dimension();
        for (int i = 0; i < oMols.length; i++) {
            oPainters[i] = new MolPainter(oCommon);
            // Example: a lone atom gives 20 by 20 and a chain spanning 2 by 1 bond lengths gives
            // 80 by 50, so both are drawn at 80 by 50.
            final Dimension oD = oPainters[i].setMolecule(oMols[i]);
            oDim.setSize(Math.max(oDim.width, oD.width), Math.max(oDim.height, oD.height));
        }
        final Object[] oBackgrounds = createBackgrounds(oDim, oMols.length);
        for (int i = 0; i < oMols.length; i++) {
            oPainters[i].paint((Graphics2D) oBackgrounds[i]);
            // Files are numbered from 1, so sName mol gives mol1, mol2 and so on, with the
            // extension the module derives from sFormat.
            Files.write(Paths.get(sName + (i + 1) + "." + oModule.modifyFormat(sFormat)),
                    oModule.doExportImage(oBackgrounds[i], null));
        }
    }
}
