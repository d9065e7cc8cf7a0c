// Stand-in for ZBar's SymbolSet (net.sourceforge.zbar; ZBar is a native library, not served): the
// codes found by the last scan.
package net.sourceforge.zbar;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SymbolSet implements Iterable<Symbol> {
    private final List<Symbol> symbols;

    SymbolSet(List<Symbol> symbols) {
        this.symbols = symbols;
    }

    @Override
    public Iterator<Symbol> iterator() {
        return Collections.unmodifiableList(symbols).iterator();
    }
}
