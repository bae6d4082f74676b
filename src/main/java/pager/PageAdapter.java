/*
 * Reports a page count equal to the size of the owner's titles list, read again on every call.
 */
package pager;

import fragment.PagerFragment;

public final class PageAdapter {

    public final PagerFragment owner;

    public PageAdapter(PagerFragment owner) {
        this.owner = owner;
    }

    public int getCount() {
        return owner.titles.size();
    }
}
