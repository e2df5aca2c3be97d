// Stand-in for the BR class of the data-binding adapters library (not served): only _all, the id an
// observable sends when all its properties change.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
