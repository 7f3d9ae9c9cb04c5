/*
 * Supplies the SVG variant of the image export options dialog: it adds a compression checkbox row,
 * builds blank Batik SVG generators as backgrounds, reports no alpha support, and creates an
 * SvgExport module carrying the chosen compression flag.
 */
package beldetia.marvin.common.swing.modules;

import beldetia.marvin.modules.SvgExport;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JDialog;

import org.apache.batik.svggen.SVGGraphics2D;

public class SvgExportOptsDialog extends ImageExportOptsDialog {

    protected void addPanels(GridBagLayout oGridBag, GridBagConstraints oC, JDialog oDialog) {
        // Places the checkbox on a new grid row below the previous components.
        oC.gridy++;
        oC.anchor = GridBagConstraints.NORTHWEST;
        oC.gridwidth = 1;
        oGridBag.setConstraints(addCompressionCheckBox(oDialog), oC);
    }

    protected Object[] createBackgrounds(Dimension oDim, int iCount) {
        // Each generator is sized and cleared to bgColor, so it starts filled; zero iCount returns
        // an empty array.
        SVGGraphics2D[] oBufGens = new SVGGraphics2D[iCount];
        for (int i = 0; i < iCount; i++) {
            SVGGraphics2D oBufGen = SvgExport.createSvgGenerator();
            oBufGen.setSVGCanvasSize(oDim);
            oBufGen.setBackground(bgColor);
            oBufGen.clearRect(0, 0, oDim.width, oDim.height);
            oBufGens[i] = oBufGen;
        }
        return oBufGens;
    }

    protected boolean isAlphaSupported() {
        return false;
    }

    protected Object createExportModule() {
        SvgExport oExport = new SvgExport();
        // The dialog's compression choice carries over to the created module.
        oExport.compressionEnabled = compressionEnabled;
        return oExport;
    }

}
