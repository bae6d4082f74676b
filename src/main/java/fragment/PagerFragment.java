/*
 * Holds a growable list of titles that is empty at construction.
 */
package fragment;

import java.util.ArrayList;
import java.util.List;

public class PagerFragment {
    public final List<CharSequence> titles = new ArrayList<>();
}
