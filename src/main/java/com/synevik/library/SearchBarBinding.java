/*
 * View binding for a search bar whose root is an HcOptRoundCardView holding a search icon, a
 * filter icon, a clear icon and a text input. inflate builds the layout and hands it to bind,
 * which looks up each child by ID in turn and throws NullPointerException naming the first one
 * missing. The root view doubles as the cardView field, so both refer to one object.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;

public final class SearchBarBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView clearIcon;
   @NonNull
   public final HcOptRoundCardView cardView;
   @NonNull
   public final AppCompatImageView filterIcon;
   /**
    * Same object as cardView; returned by getRoot.
    */
   @NonNull
   private final HcOptRoundCardView root;
   @NonNull
   public final AppCompatImageView searchIcon;
   @NonNull
   public final AppCompatEditText searchInput;

   private SearchBarBinding(@NonNull HcOptRoundCardView root, @NonNull HcOptRoundCardView cardView, @NonNull AppCompatImageView searchIcon, @NonNull AppCompatImageView filterIcon, @NonNull AppCompatImageView clearIcon, @NonNull AppCompatEditText searchInput) {
      this.root = root;
      this.cardView = cardView;
      this.searchIcon = searchIcon;
      this.filterIcon = filterIcon;
      this.clearIcon = clearIcon;
      this.searchInput = searchInput;
   }

   @NonNull
   public static SearchBarBinding bind(@NonNull View rootView) {
      // The root itself is the card, so a root of another type fails this cast with
      // ClassCastException.
      HcOptRoundCardView cardView = (HcOptRoundCardView)rootView;
      // id tracks the current lookup so each exception names the view that failed; if only
      // clearIcon is absent, the message names the clearIcon resource.
      int id = IdResources.searchIcon;
      AppCompatImageView searchIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (searchIcon != null) {
         id = IdResources.filterIcon;
         AppCompatImageView filterIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         String resourceName;
         if (filterIcon != null) {
            id = IdResources.clearIcon;
            AppCompatImageView clearIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (clearIcon != null) {
               id = IdResources.searchInput;
               AppCompatEditText searchInput = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
               if (searchInput != null) {
                  return new SearchBarBinding(cardView, cardView, searchIcon, filterIcon, clearIcon, searchInput);
               }
            }
         } else {
            resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         // Reached when clearIcon or searchInput is null; id still holds that failed lookup's ID.
         resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
   }

   @NonNull
   public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so attachment happens below; attachToParent true with a null
      // parent throws NullPointerException at addView.
      View view = inflater.inflate(LayoutResources.searchBar, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public HcOptRoundCardView getRoot() {
      return this.root;
   }
}
