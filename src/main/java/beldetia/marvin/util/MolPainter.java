/*
 * Turns one molecule's coordinates into pixels and draws its bonds and non-carbon labels.
 * setMolecule must run before paint, because it stores the molecule and the left and top edges
 * that x and y measure from. Painters sharing one MolPainterCommon use the same scale, margin and
 * font.
 */
package beldetia.marvin.util;

import beldetia.struc.Molecule;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Paints one molecule in the pen's current colour.
 */
public class MolPainter {
    private final MolPainterCommon common;

    private Molecule mol;

    /**
     * Smallest atom x; top is the largest y, since model y points up.
     */
    private double left;

    private double top;

    public MolPainter(final MolPainterCommon oCommon) {
        common = oCommon;
    }

    /** Returns the picture's size; with no atoms the extent is -Infinity, so 0. */
    public Dimension setMolecule(final Molecule oMol) {
        mol = oMol;
        left = Double.POSITIVE_INFINITY;
        top = Double.NEGATIVE_INFINITY;
        double dRight = Double.NEGATIVE_INFINITY;
        double dBottom = Double.POSITIVE_INFINITY;
        for (final double[] oXY : oMol.points) {
            left = Math.min(left, oXY[0]);
            dRight = Math.max(dRight, oXY[0]);
            top = Math.max(top, oXY[1]);
            dBottom = Math.min(dBottom, oXY[1]);
        }
        return new Dimension(size(dRight - left), size(top - dBottom));
    }

    /**
     * Example: an extent of 2 bond lengths gives ceil(2 × 30) + 2 × 10 = 80 with the default
     * settings.
     */
    private int size(final double dExtent) {
        return (int) Math.ceil(Math.max(0, dExtent) * common.scale) + 2 * common.margin;
    }

    private double x(final int iAtom) {
        return common.margin + (mol.points.get(iAtom)[0] - left) * common.scale;
    }

    // y points down on screen
    private double y(final int iAtom) {
        // Example: with top 1, an atom at y 0 lands at 10 + 30 = 40.
        return common.margin + (top - mol.points.get(iAtom)[1]) * common.scale;
    }

    /**
     * Carbon goes unlabelled; any other symbol gets a text label, and bonds stop short of it.
     */
    private boolean isLabelled(final int iAtom) {
        return !"C".equals(mol.symbols.get(iAtom));
    }

    public void paint(final Graphics2D oG) {
        oG.setFont(common.font);
        final FontMetrics oFm = oG.getFontMetrics();
        // Room left around a label, 8.4 px for the default 12-point font.
        final double dGap = common.font.getSize2D() * 0.7;
        for (final int[] oBond : mol.bonds) {
            final double dX = x(oBond[0]);
            final double dY = y(oBond[0]);
            final double dDx = x(oBond[1]) - dX;
            final double dDy = y(oBond[1]) - dY;
            final double dLen = Math.hypot(dDx, dDy);
            final double dUx = dDx / dLen;
            final double dUy = dDy / dLen;
            final double dFrom = isLabelled(oBond[0]) ? dGap : 0;
            final double dTo = dLen - (isLabelled(oBond[1]) ? dGap : 0);
            // Draws one line per unit of bond order, shifted along the normal (-dUy, dUx). At
            // scale 30 a triple bond sits at -5, 0 and 5 px, and a double bond at -2.5 and 2.5.
            for (int i = 0; i < oBond[2]; i++) {
                // parallel lines spread evenly about the bond's axis
                final double dOff = (i - (oBond[2] - 1) / 2.0) * common.scale / 6;
                oG.draw(new Line2D.Double(dX + dUx * dFrom - dUy * dOff, dY + dUy * dFrom
                        + dUx * dOff, dX + dUx * dTo - dUy * dOff, dY + dUy * dTo + dUx * dOff));
            }
        }
        for (int i = 0; i < mol.symbols.size(); i++) {
            if (isLabelled(i)) {
                final String s = mol.symbols.get(i);
                // Centres the label on the atom: shifted left by half its width, with the baseline
                // lowered by half of ascent minus descent.
                oG.drawString(s, (float) (x(i) - oFm.stringWidth(s) / 2.0),
                        (float) (y(i) + (oFm.getAscent() - oFm.getDescent()) / 2.0));
            }
        }
    }
}
