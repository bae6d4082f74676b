/*
 * Wraps an ActionEvent of the given type, with value 0 and index -1.
 */
package event;

public final class DownloadEvent {

    public final ActionEvent data;

    public DownloadEvent(int type) {
        this.data = new ActionEvent(type, 0, -1);
    }
}
