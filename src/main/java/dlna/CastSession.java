// Stand-in for the DLNA cast session: it keeps what to play; no DLNA stack sends it to a device.
package dlna;

public class CastSession {
    public boolean released;
    public String url;
    public String name;
    public CastListener listener;

    /**
     * Records url, name and listener only; released keeps its current value.
     */
    public void start(String url, String name, CastListener listener) {
        this.url = url;
        this.name = name;
        this.listener = listener;
    }
}
