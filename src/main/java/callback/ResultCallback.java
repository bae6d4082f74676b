package callback;

public interface ResultCallback {
}
