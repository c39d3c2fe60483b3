// Stand-in for ZBar's SymbolSet (net.sourceforge.zbar; no registry serves it): the barcodes found by one scan.
package net.sourceforge.zbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Offers iteration only, without ZBar's size().
 */
public final class SymbolSet implements Iterable<Symbol> {

    private final List<Symbol> symbols;

    SymbolSet(List<Symbol> symbols) {
        this.symbols = Collections.unmodifiableList(new ArrayList<>(symbols));
    }

    @Override
    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }
}
