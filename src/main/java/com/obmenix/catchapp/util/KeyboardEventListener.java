/*
 * Watches the window's visible display frame while a fragment is started and reports keyboard
 * visibility to that fragment. The constructor registers it as a lifecycle observer. onStart then
 * attaches a global layout listener and records the visible height as a baseline. Each layout pass
 * compares the current height with that baseline and passes the result on if the fragment
 * implements KeyboardVisibilityListener. onStop detaches the layout listener, and onDestroy
 * releases the view, the listener and the lifecycle registration; two static helpers hide the soft
 * keyboard on demand.
 */
package com.obmenix.catchapp.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synevik.library.Logger2;

import java.lang.ref.WeakReference;

/**
 * Позволяет получить событие об измении состояния клавиатуры.
 */

public class KeyboardEventListener implements LifecycleObserver, ViewTreeObserver.OnGlobalLayoutListener {

    private final String logTag = getClass().getName();
    private KeyboardVisibilityListener listener;
    private final Lifecycle lifecycle;
    /**
     * Held weakly so this observer does not keep the activity's decor view alive; every use checks
     * for null.
     */
    private final WeakReference<View> decorViewRef;
    /**
     * Captured in onStart, and every later result is relative to it, so a keyboard already open at
     * that moment becomes part of the baseline.
     */
    private int initialHeight;

    /**
     * Устанавливает листнер для определения изменения состояния клавиатуры.
     *
     * @param fragment
     */
    public KeyboardEventListener(Fragment fragment) {
        Logger2.log(logTag, "KeyboardEventListener(Fragment)");
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must be built once the fragment has an activity.
        decorViewRef = new WeakReference(fragment.requireActivity().getWindow().getDecorView());
        lifecycle = fragment.getLifecycle();
        lifecycle.addObserver(this);
        // A fragment that does not implement the interface still triggers layout checks, but their
        // results are dropped.
        if (fragment instanceof KeyboardVisibilityListener) {
            listener = (KeyboardVisibilityListener) fragment;
        }
    }

    /**
     * Запрос на скрытие виртуальной клавиатуры для View.
     *
     * @param context
     * @param view
     */
    public static void hideSoftInput(final Context context, final View view) {
        InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Called on every global layout pass, so the listener can receive the same value many times in
     * a row, not only when it changes.
     */
    private synchronized void dispatchKeyboardEvent2(boolean visible) {
        Logger2.log(logTag, "dispatchKeyboardEvent()");
        if (listener != null) {
            listener.onKeyboardVisibilityChanged(visible);
        }
    }

    public static void hideKeyboard2(FragmentActivity activity) {
        Logger2.log(KeyboardEventListener.class.getName(), "hideKeyboard()");
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(activity
                .INPUT_METHOD_SERVICE);
        Window window = activity.getWindow();
        View view = null;

        if (window != null) {
            // Uses the decor view's window token, so callers need not pass in a focused view.
            view = window.getDecorView();
        }

        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    boolean isKeyboardOpen2() {
        Logger2.log(logTag, "isKeyboardOpen()");
        Rect r = new Rect();
        View view = decorViewRef.get();
        if (view != null) {
            view.getWindowVisibleDisplayFrame(r);
        }
        final int height = r.height();

        Log.d(logTag, "VisibleBoundsHeight: " + height + " Height: " + initialHeight);

        // Example: with a baseline of 1800 px and a frame of 1100 px with the keyboard up, the
        // difference of 700 exceeds 100 and reports open; changes of up to 100 px count as closed.
        // If the view is gone, r stays empty and its height of 0 is compared.
        return Math.abs(height - initialHeight) > 100;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @CallSuper
    void onDestroy() {
        Logger2.log(logTag, "onDestroy()");
        lifecycle.removeObserver(this);
        decorViewRef.clear();
        listener = null;
    }

    @Override
    public void onGlobalLayout() {
        Logger2.log(logTag, "onGlobalLayout()");
        dispatchKeyboardEvent2(isKeyboardOpen2());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @CallSuper
    void onStart() {
        Logger2.log(logTag, "onStart()");
        final View view = decorViewRef.get();
        if (view != null) {
            // Added here and removed in onStop, so layout events reach this object only between
            // start and stop.
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            final Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            initialHeight = (r.height());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @CallSuper
    void onStop() {
        Logger2.log(logTag, "onStop()");
        View view = decorViewRef.get();
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public interface KeyboardVisibilityListener {
        /**
         * Изменение состояния клавиатуры.
         *
         * @param isOpen
         */
        void onKeyboardVisibilityChanged(boolean isOpen);
    }
}
