package listener;

public abstract class QueryListenerBase {

    public abstract void onSearchChanged(CharSequence text);

    public abstract void onSearchClosed();
}
