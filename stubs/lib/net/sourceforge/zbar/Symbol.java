// Stand-in for ZBar's Symbol (net.sourceforge.zbar; ZBar is a native library, not served): one
// decoded code and its text.
package net.sourceforge.zbar;

public class Symbol {
    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
