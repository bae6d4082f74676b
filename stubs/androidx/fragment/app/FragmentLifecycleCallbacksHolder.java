// Stand-in for androidx.fragment FragmentLifecycleCallbacksDispatcher's holder: a callback and its recursive flag.
package androidx.fragment.app;

import task.DownloadTask2;

public class FragmentLifecycleCallbacksHolder {
    public final DownloadTask2 callback;
    public final boolean recursive;

    public FragmentLifecycleCallbacksHolder(DownloadTask2 callback, boolean recursive) {
        this.callback = callback;
        this.recursive = recursive;
    }
}
