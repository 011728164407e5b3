/*
 * Registers one watcher on several EditText fields and removes it from all of them when the given
 * lifecycle is destroyed; the three text callbacks only log. observe2 attaches each field and
 * records it in a list. onDestroy uses that list to detach every field, then clears it and stops
 * observing the lifecycle.
 */
package com.obmenix.catchapp.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synevik.library.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TextWatcherExtended implements TextWatcher, LifecycleObserver {

    /**
     * The list is reachable only through this weak reference, so each use checks it for null.
     */
    private final WeakReference<List<EditText>> textViews = new WeakReference<>(new ArrayList<>());
    private final String logTag = getClass().getName();
    private Lifecycle lifecycle;

    public TextWatcherExtended(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public void observe2(EditText editText) {

        Logger2.log(logTag, "observe()");

        // Each call adds the watcher again, so observing the same field twice registers and
        // records it twice; onDestroy then removes it twice.
        editText.addTextChangedListener(this);

        List<EditText> list = textViews.get();

        if (list != null)
            list.add(editText);
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        Logger2.log(logTag, "afterTextChanged()");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Logger2.log(logTag, "beforeTextChanged()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        Logger2.log(logTag, "onDestroy()");

        List<EditText> list = textViews.get();

        if (list != null) {
            for (EditText editText : list) {
                editText.removeTextChangedListener(this);
            }
            list.clear();
        }

        textViews.clear();
        lifecycle.removeObserver(this);
        // Dropped after unregistering; the watcher cannot be used with a lifecycle after this.
        lifecycle = null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger2.log(logTag, "onTextChanged()");
    }
}
