package beldetia.struc;

import java.util.ArrayList;
import java.util.List;

/**
 * Atoms at 2D coordinates in bond lengths, y pointing up, joined by bonds of order 1 to 3.
 */
public class Molecule {
    public final List<String> symbols = new ArrayList<String>();

    /** x and y of each atom. */
    public final List<double[]> points = new ArrayList<double[]>();

    /** The two atom indexes and the order of each bond. */
    public final List<int[]> bonds = new ArrayList<int[]>();

    public int addAtom(final String sSymbol, final double dX, final double dY) {
        symbols.add(sSymbol);
        points.add(new double[] {dX, dY});
        return symbols.size() - 1;
    }

    public void addBond(final int iAtom1, final int iAtom2, final int iOrder) {
        bonds.add(new int[] {iAtom1, iAtom2, iOrder});
    }
}
