/*
 * Base of the export modules: subclasses turn a painted image object into bytes in doExportImage.
 * The default hooks hand layout and painting straight to MolPainter and keep the molecule
 * unchanged.
 */
package beldetia.marvin.modules;

import beldetia.marvin.util.MolExportException;
import beldetia.marvin.util.MolPainter;
import beldetia.marvin.util.ProgressObserver;
import beldetia.struc.Molecule;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class ImageExport {
    /** null draws no background. */
    public Color backgroundColor = Color.WHITE;

    /** Nothing here needs another molecule than the one given. */
    protected Molecule preconvert(final Molecule oMol, final boolean b) {
        return oMol;
    }

    protected Dimension initPainter(final MolPainter oP, final Molecule oMol) {
        return oP.setMolecule(oMol);
    }

    protected void paint(final Molecule oMol, final MolPainter oP, final Object oImage) {
        oP.paint((Graphics2D) oImage);
    }

    public abstract byte[] doExportImage(Object oImage, ProgressObserver po)
            throws MolExportException;

    /**
     * The default keeps the extension as given; the dialog builds file names from this result.
     */
    public String modifyFormat(final String format) {
        return format;
    }
}
