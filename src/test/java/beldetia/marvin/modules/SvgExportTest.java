/*
 * Checks SvgExport.convert on a C-C=O chain: the default system identifier, one background
 * rectangle, one line per unit of bond order and one label. It also checks that a null background
 * drops the rectangle, how compression changes the extension and gzips the same bytes, and that
 * setSystemId affects later exports.
 */
package beldetia.marvin.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import beldetia.struc.Molecule;

import java.io.ByteArrayInputStream;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class SvgExportTest {
    /**
     * Expected in every export by default, and restored after setSystemId changes it.
     */
    private static final String DEFAULT_ID = "http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd";

    // C-C=O
    private static byte[] export(final SvgExport oExport) throws Exception {
        final Molecule oMol = new Molecule();
        oMol.addBond(oMol.addAtom("C", 0, 0), oMol.addAtom("C", 0.87, 0.5), 1);
        oMol.addBond(1, oMol.addAtom("O", 1.73, 0), 2);
        return (byte[]) oExport.convert(oMol);
    }

    private static int count(final String s, final String sPart) {
        // Counts matches of sPart as a regex; the -1 limit keeps trailing empty pieces, so a match
        // at the very end still counts.
        return s.split(sPart, -1).length - 1;
    }

    @Test
    public void convertDrawsBackgroundBondLinesAndHeteroatoms() throws Exception {
        final String s = new String(export(new SvgExport()), "UTF-8");
        assertTrue(s.contains(DEFAULT_ID));
        assertEquals(1, count(s, "<rect"));
        // One line for the single bond and two for the double bond.
        assertEquals(3, count(s, "<line"));
        assertEquals(1, count(s, "<text"));
        assertTrue(s.contains(">O</text"));
    }

    @Test
    public void nullBackgroundDrawsNoRectangle() throws Exception {
        final SvgExport oExport = new SvgExport();
        oExport.backgroundColor = null;
        assertEquals(0, count(new String(export(oExport), "UTF-8"), "<rect"));
    }

    @Test
    public void compressionGzipsTheSvgAndNamesTheFormat() throws Exception {
        final SvgExport oExport = new SvgExport();
        // With compression off even SVGZ maps to svg; with it on, SVG.GZ is kept and anything else
        // becomes svgz.
        assertEquals("svg", oExport.modifyFormat("SVGZ"));
        final byte[] oPlain = export(oExport);
        oExport.compressionEnabled = true;
        assertEquals("SVG.GZ", oExport.modifyFormat("SVG.GZ"));
        assertEquals("svgz", oExport.modifyFormat("png"));
        assertEquals(new String(oPlain, "UTF-8"), new Scanner(new GZIPInputStream(
                new ByteArrayInputStream(export(oExport))), "UTF-8").useDelimiter("\\A").next());
    }

    @Test
    public void setSystemIdChangesLaterExports() throws Exception {
        // The identifier is set statically for all later exports, so the finally block restores it
        // for the other tests.
        SvgExport.setSystemId("local.dtd");
        try {
            assertTrue(new String(export(new SvgExport()), "UTF-8").contains("'local.dtd'"));
        } finally {
            SvgExport.setSystemId(DEFAULT_ID);
        }
    }
}
