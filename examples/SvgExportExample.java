/*
 * Builds a C-C-O chain and writes it once directly through SvgExport under target. It then opens
 * the export options dialog and, only when OK is pressed, exports the chain again through the
 * dialog.
 */
import beldetia.marvin.common.swing.modules.SvgExportOptsDialog;
import beldetia.marvin.modules.SvgExport;
import beldetia.struc.Molecule;

import java.nio.file.Files;
import java.nio.file.Paths;

public class SvgExportExample {
    public static void main(final String[] args) throws Exception {
        final Molecule oMol = new Molecule();
        oMol.addBond(oMol.addAtom("C", 0, 0), oMol.addAtom("C", 0.87, 0.5), 1);
        // Index 1 is the second carbon, since addAtom returns 0 and 1 in call order above.
        oMol.addBond(1, oMol.addAtom("O", 1.73, 0), 1);
        final SvgExport oExport = new SvgExport();
        Files.write(Paths.get("target/molecule." + oExport.modifyFormat("svg")),
                (byte[]) oExport.convert(oMol));
        final SvgExportOptsDialog oDialog = new SvgExportOptsDialog();
        if (oDialog.showDialog(null)) {
            oDialog.export(new Molecule[] {oMol}, "target/molecule", "svgz");
        }
        System.exit(0);
    }
}
