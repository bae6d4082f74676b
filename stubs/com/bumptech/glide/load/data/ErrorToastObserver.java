// Stand-in for a shortened class under Glide's load.data package: the observer that shows a load error as a toast.
package com.bumptech.glide.load.data;

import androidx.lifecycle.z_2;

import app.util.Messages;

public final class ErrorToastObserver implements z_2 {

    @Override
    public void t(Object value) {
        Messages.showToast(String.valueOf(value));
    }
}
