/*
 * Runs SvgExportOptsDialog.export without showing the dialog, setting the compression and colour
 * fields directly. It reads back the gzipped files to check the shared size, the per-molecule
 * labels and lines, and the background colour.
 */
package beldetia.marvin.common.swing.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import beldetia.struc.Molecule;

import java.awt.Color;
import java.io.FileInputStream;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SvgExportOptsDialogTest {
    @Rule
    public TemporaryFolder oDir = new TemporaryFolder();

    /**
     * Reads the whole gzip file as one string; the start-of-input delimiter makes next() return
     * everything.
     */
    private static String unzip(final String sFile) throws Exception {
        return new Scanner(new GZIPInputStream(new FileInputStream(sFile)), "UTF-8")
                .useDelimiter("\\A").next();
    }

    private static String size(final String s) {
        // Keeps only the first width and height attributes, such as width="80" height="50".
        return s.replaceAll("(?s).*?( width=\"\\d+\").*?( height=\"\\d+\").*", "$1$2");
    }

    @Test
    public void exportWritesEachMoleculeGzippedAtOneSizeOnTheChosenColour() throws Exception {
        final Molecule oAtom = new Molecule();
        oAtom.addAtom("N", 0, 0);
        final Molecule oChain = new Molecule();
        oChain.addBond(oChain.addAtom("C", 0, 0), oChain.addAtom("Cl", 2, 1), 3);
        final SvgExportOptsDialog oDialog = new SvgExportOptsDialog();
        oDialog.compressionEnabled = true;
        oDialog.bgColor = new Color(0x336699);
        final String sName = oDir.getRoot() + "/mol";
        oDialog.export(new Molecule[] {oAtom, oChain}, sName, "svg");
        final String s1 = unzip(sName + "1.svgz");
        final String s2 = unzip(sName + "2.svgz");
        // The chain spans 2 by 1 bond lengths: 2 × 30 + 20 = 80 wide and 1 × 30 + 20 = 50 high.
        // The lone N alone would be 20 by 20.
        assertEquals(" width=\"80\" height=\"50\"", size(s1));
        assertEquals(size(s1), size(s2));
        assertTrue(s1.contains(">N</text") && !s1.contains("<line"));
        assertTrue(s2.contains(">Cl</text") && s2.contains("<line"));
        // 0x336699 splits into red 51, green 102 and blue 153.
        assertTrue(s1.contains("rgb(51,102,153)") && s2.contains("rgb(51,102,153)"));
    }
}
