/*
 * Base activity that builds its content from a view binding and owns a ViewModelStore. onCreate
 * runs its steps in a fixed order: title feature, content view, initView, then initEvent.
 * onDestroy unregisters from the default EventBus and clears every stored view model before the
 * platform teardown.
 */
package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.greenrobot.eventbus.EventBus;

import viewbinding.Callback;

public abstract class BaseActivity extends Activity implements ViewModelStoreOwner {

    public final ViewModelStore store = new ViewModelStore();

    public abstract Callback getBinding();

    public boolean hasTitleBar() {
        return true;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initEvent() {
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        if (!hasTitleBar()) requestWindowFeature(Window.FEATURE_NO_TITLE);
        Callback binding = getBinding();
        // A null binding skips setContentView, and initView still runs.
        if (binding != null) setContentView(binding.getRoot());
        initView(savedInstanceState);
        initEvent();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Each model's onCleared runs before the map is emptied, and the store stays empty
        // afterwards.
        for (ViewModel model : store.map.values()) model.onCleared();
        store.map.clear();
        super.onDestroy();
    }
}
