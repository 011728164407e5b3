/*
 * Fans out change events to listeners: each notify method builds a single ChangeEvent from the
 * stored source plus the given key and value, then walks the listener list's enumeration and hands
 * that same event to every listener in turn, through onStringChange or onIntChange.
 */
package com.synevik.library;

import java.io.Serializable;
import java.util.Enumeration;

public class EventNotifier
   implements Serializable
{
   private ListenerList listeners = new ListenerList();
   private Object                              source;

   /**
    * The source is kept as given, even null, and stamped into every event this notifier sends.
    */
   public EventNotifier(Object src)
   {
      source = src;
   }

   public void notifyStringChange(String key, String value)
   {
      Enumeration<ChangeListener> e = (Enumeration<ChangeListener>) listeners.elements();
      ChangeEvent  d = new ChangeEvent(source, key, value);

      while( e.hasMoreElements() )
      {
         ChangeListener l = (ChangeListener)e.nextElement();

         l.onStringChange(d);
      }
   }

   public void notifyIntChange(int key, String value)
   {
      Enumeration<ChangeListener> e = (Enumeration<ChangeListener>) listeners.elements();
      ChangeEvent d = new ChangeEvent(source, key, value);

      while( e.hasMoreElements() )
      {
         ChangeListener l = (ChangeListener)e.nextElement();

         l.onIntChange(d);
      }
   }

   public int listenerCount()
   {
      return this.listeners.size();
   }

}
