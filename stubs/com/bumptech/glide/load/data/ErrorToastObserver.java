// Stand-in for a shortened class under Glide's load.data package: the observer that shows a load error as a toast.
package com.bumptech.glide.load.data;

import androidx.lifecycle.Observer;

import app.util.Messages;

public final class ErrorToastObserver implements Observer {

    @Override
    public void onChanged(Object value) {
        Messages.showToast(String.valueOf(value));
    }
}
