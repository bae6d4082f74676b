/*
 * Subclass of BaseFragment that adds no members of its own.
 */
package tabs;

import base.BaseFragment;

public class HistoryFragment extends BaseFragment {
}
