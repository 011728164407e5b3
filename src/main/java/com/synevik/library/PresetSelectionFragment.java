/*
 * Dialog listing camera presets from a PresetViewModel built for the given source, filtered by
 * vehicle body type; tapping one reports it to a callback and closes the dialog. onViewCreated
 * wires the adapter, the click handler and the observer; each presets update resets cancelability,
 * filters the list and switches between the list and the empty text. With a body type, only
 * presets listing it are shown; without one, only presets with no body-type restriction. The views
 * found in onCreateView are shared by later callbacks, so they must be used only between
 * onCreateView and onDestroyView.
 */
package com.synevik.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.db.entity.CameraPresetEntity;
import com.obmenix.dekraopelapp.R;

import java.util.List;
import java.util.stream.Collectors;

public class PresetSelectionFragment extends DialogFragment {
   public static final String TAG;
   private CameraPresetAdapter adapter;
   private String bodyType;
   /**
    * Requested cancelability, applied only while the presets list is non-empty.
    */
   private boolean cancelable;
   private RecyclerView recyclerView;
   private Callback2<CameraPresetEntity> selectionListener;
   private String source;
   private TextView titleView;
   private TextView emptyView;

   static {
      TAG = "com.synevik.library.od2";
   }

   public PresetSelectionFragment() {
   }

   private void onPresetClicked2() {
      this.titleView.setText(R.string.default_preset);
   }

   /**
    * Reports the tapped preset as a Resource2 success, then closes the dialog only while its state
    * is not yet saved.
    */
   private void onPresetClicked1(CameraPresetEntity preset, int position, View itemView) {
      Callback2<CameraPresetEntity> listener = this.selectionListener;
      if (listener != null) {
         listener.onResult(Resource2.success(preset));
      }

      if (!this.isStateSaved()) {
         this.dismissAllowingStateLoss();
      }

   }

   /**
    * Used when no body type was given: keeps only presets whose allowed list is empty.
    */
   private static boolean hasNoBodyTypeRestriction(CameraPresetEntity preset) {
      boolean noRestriction;
      if (preset.allowedVehicleBodyTypes().isEmpty()) {
         noRestriction = true;
      } else {
         noRestriction = false;
      }

      return noRestriction;
   }

   /**
    * Exact contains match, so a preset with an empty list is hidden once a body type is set;
    * bodyType "SUV" keeps a preset allowing ["SUV","VAN"].
    */
   private boolean allowsBodyType(CameraPresetEntity preset) {
      boolean allowed;
      if (preset.allowedVehicleBodyTypes().contains(this.bodyType)) {
         allowed = true;
      } else {
         allowed = false;
      }

      return allowed;
   }

   private void updatePresets2(List<CameraPresetEntity> presets) {
      // Without presets the dialog can always be dismissed
      if (presets != null && !presets.isEmpty()) {
         this.setCancelable(this.cancelable);
      } else {
         this.setCancelable(true);
      }

      // A null list yields null and shows the empty view; an empty result also shows it and leaves
      // the adapter's previous items in place.
      List<CameraPresetEntity> filtered;
      if (presets == null) {
         filtered = null;
      } else if (this.bodyType == null) {
         filtered = presets.stream().filter(preset -> hasNoBodyTypeRestriction(preset)).collect(Collectors.toList());
      } else {
         filtered = presets.stream().filter(preset -> allowsBodyType(preset)).collect(Collectors.toList());
      }

      if (filtered != null && !filtered.isEmpty()) {
         this.emptyView.setVisibility(View.GONE);
         this.recyclerView.setVisibility(View.VISIBLE);
         this.adapter.setPresets(filtered);
      } else {
         this.emptyView.setVisibility(View.VISIBLE);
         this.recyclerView.setVisibility(View.GONE);
      }
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_presets, container, false);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.recycler);
      this.titleView = (TextView)view.findViewById(R.id.tvTitle);
      this.emptyView = (TextView)view.findViewById(R.id.tvNoItems);
      return view;
   }

   @Override
   public void onDestroyView() {
      // Detaching the adapter drops the RecyclerView's reference to it before the view is
      // destroyed.
      this.recyclerView.setAdapter(null);
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Recreated through the no-argument constructor, it has no source or listener to serve: it
      // closes, and its caller opens it again.
      if (this.selectionListener == null) {
         this.dismissAllowingStateLoss();
         return;
      }
      // Sets the default title on a later pass of the view's message queue rather than
      // immediately.
      this.titleView.post(() -> onPresetClicked2());
      // Kept in the field so updatePresets2 can feed it filtered lists.
      CameraPresetAdapter presetAdapter = this.adapter = new CameraPresetAdapter((preset, position, itemView) -> onPresetClicked1(preset, position, itemView));
      this.recyclerView.setAdapter(presetAdapter);
      // The ViewModel is scoped to this fragment's store and the observer to its view lifecycle,
      // so updates stop after onDestroyView.
      new ViewModelProvider(this.getViewModelStore(), new PresetViewModel.Factory(this.source)).get(PresetViewModel.class).presets
            .observe(this.getViewLifecycleOwner(), presets -> updatePresets2(presets));
   }

   /**
    * Only this constructor sets the listener; a null cancelable throws NullPointerException when
    * unboxed.
    */
   public PresetSelectionFragment(String source, String bodyType, Boolean cancelable, Callback2<CameraPresetEntity> selectionListener) {
      this.source = source;
      this.bodyType = bodyType;
      this.cancelable = cancelable;
      this.selectionListener = selectionListener;
   }
}
