/*
 * Holds a set of update listeners and keeps one broadcast receiver registered on the context
 * obtained at construction, exactly while the listening flag is set or the set is non-empty. Every
 * change to either goes through a synchronized method that then calls updateReceiverRegistration.
 * notifyListeners delivers a state object to each listener. Subclasses supply onReceive to handle
 * the broadcasts.
 */
package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class PlayCoreBroadcastRegistry {
  private final IntentFilter filter;
  
  protected final PlayCoreLogger manager;
  
  protected final Set listeners = new HashSet<>();
  
  private final Context context;
  
  @Nullable
  private ListenerBroadcastReceiver receiver = null;
  
  private volatile boolean listening = false;
  
  protected PlayCoreBroadcastRegistry(PlayCoreLogger manager, IntentFilter filter, Context context) {
    this.manager = manager;
    this.filter = filter;
    this.context = ContextUtils.getApplicationContext(context);
  }
  
  /**
   * This method is not synchronized itself, so only the synchronized methods may call it. The null
   * checks mean repeated calls leave either one receiver registered or none.
   */
  private final void updateReceiverRegistration() {
    if ((this.listening || !this.listeners.isEmpty()) && this.receiver == null) {
      ListenerBroadcastReceiver newReceiver = new ListenerBroadcastReceiver(this, null);
      this.receiver = newReceiver;
      this.context.registerReceiver(newReceiver, this.filter);
    } 
    if (!this.listening && this.listeners.isEmpty()) {
      ListenerBroadcastReceiver current = this.receiver;
      if (current != null) {
        this.context.unregisterReceiver(current);
        this.receiver = null;
      } 
    } 
  }
  
  public final synchronized void registerListener(PlayCoreListener listener) {
    this.manager.log("registerListener");
    ArgumentChecks.checkNotNull(listener, "Registered Play Core listener should not be null.");
    this.listeners.add(listener);
    updateReceiverRegistration();
  }
  
  public final synchronized void setListening(boolean listening) {
    this.listening = listening;
    updateReceiverRegistration();
  }
  
  public final synchronized void unregisterListener(PlayCoreListener listener) {
    this.manager.log("unregisterListener");
    ArgumentChecks.checkNotNull(listener, "Unregistered Play Core listener should not be null.");
    this.listeners.remove(listener);
    updateReceiverRegistration();
  }
  
  public final synchronized void notifyListeners(Object state) {
    // Iterates a copy because a listener may register or unregister from onUpdate on the same
    // thread. That thread holds the lock reentrantly and would otherwise change the set during
    // iteration.
    for (Iterator iterator = new HashSet<>(this.listeners).iterator(); iterator.hasNext();) {
      PlayCoreListener listener = (PlayCoreListener) iterator.next();
      listener.onUpdate(state);
    }
  }
  
  public final boolean hasActiveReceiver() {
    synchronized (this) {
      return (this.receiver != null);
    } 
  }
  
  protected abstract void onReceive(Context context, Intent intent);
}
