// Stand-in for the pager's page-change listener.
package widget;

public interface ScrollListener {
    void onStateChanged(int state);

    void onSelected(int position);

    void onScrolled(int position, float offset);
}
