/*
 * Feeds a RecyclerView with a flat list of importer rows, split into a connected section and an
 * available section. updateImporters rebuilds the list, and getItemViewType maps each item's class
 * to a type number from 0 to 3. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the holder back by the same number and fills it. Row buttons and switches
 * report through an optional ImporterActionListener; each holder uses the listener captured at
 * bind time and skips the call when it is null.
 */
package com.synevik.library;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.entity.importer.ImporterHeader;
import com.obmenix.catchapp.db.entity.importer.ImporterItem;
import com.obmenix.catchapp.db.entity.importer.NoImporter;
import com.obmenix.catchapp.db.relation.ImporterWithFields;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class ImporterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * May be null; each of the three holder callbacks checks it before calling.
   */
  private ImporterActionListener listener;
  
  private Resources resources;
  
  /**
   * Holds headers, entities and placeholders mixed together; adapter positions index directly into
   * this list.
   */
  private final List<ImporterItem> items = new ArrayList<>();
  
  /**
   * Always produces two headers, each followed by its entities, or by a single NoImporter
   * placeholder when that list is null or empty, so there are at least four items. For example,
   * two connected and no available importers give header, two rows, header, placeholder: five
   * items. The whole list is redrawn rather than diffed.
   */
  public void updateImporters(List<ConnectedImporterEntity> connected, List<ImporterWithFields> available) {
    this.items.clear();
    this.items.add(new ImporterHeader(this.resources.getString(R.string.connected)));
    if (connected == null || connected.isEmpty()) {
      this.items.add(new NoImporter());
    } else {
      this.items.addAll(connected);
    } 
    this.items.add(new ImporterHeader(this.resources.getString(R.string.available)));
    if (available == null || available.isEmpty()) {
      this.items.add(new NoImporter());
    } else {
      this.items.addAll(available);
    } 
    notifyDataSetChanged();
  }
  
  @Override
  public int getItemCount() {
    return this.items.size();
  }
  
  @Override
  public int getItemViewType(int position) {
    ImporterItem importerItem = this.items.get(position);
    if (importerItem instanceof ConnectedImporterEntity)
      return 0; 
    if (importerItem instanceof ImporterWithFields)
      return 1; 
    if (importerItem instanceof ImporterHeader)
      return 2; 
    if (importerItem instanceof NoImporter)
      return 3; 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Not supported item type: ");
    stringBuilder.append(importerItem != null ? (Object) importerItem.getClass() : "null");
    throw new IllegalArgumentException(stringBuilder.toString());
  }
  
  /**
   * resources must be assigned before updateImporters runs, because that method reads the header
   * strings. The adapter therefore starts with both headers and both placeholders.
   */
  public ImporterListAdapter(Resources resources) {
    this.resources = resources;
    updateImporters(null, null);
  }
  
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Relies on onCreateViewHolder having built the holder class for this same type number;
    // otherwise the cast throws ClassCastException.
    int i = getItemViewType(position);
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i == 3) {
            ((NoItemsViewHolder)holder).bind();
          } else {
            throw new IllegalArgumentException("Not supported item type.");
          } 
        } else {
          ((ImporterHeaderViewHolder)holder).bind((ImporterHeader)this.items.get(position));
        } 
      } else {
        ((AvailableImporterViewHolder)holder).bind((ImporterWithFields)this.items.get(position), this.listener);
      } 
    } else {
      ((ConnectedImporterViewHolder)holder).bind((ConnectedImporterEntity)this.items.get(position), this.listener);
    } 
  }
  
  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType != 0) {
      if (viewType != 1) {
        if (viewType != 2) {
          if (viewType == 3)
            return NoItemsViewHolder.create(parent); 
          StringBuilder stringBuilder = new StringBuilder();
          stringBuilder.append("Not supported item type: ");
          stringBuilder.append(viewType);
          throw new IllegalArgumentException(stringBuilder.toString());
        } 
        return ImporterHeaderViewHolder.create(parent);
      } 
      return AvailableImporterViewHolder.create(parent);
    } 
    return ConnectedImporterViewHolder.create(parent);
  }
  
  /**
   * Does not rebind visible rows, so rows already bound keep calling the previous listener until
   * they are bound again.
   */
  public void setListener(ImporterActionListener listener) {
    this.listener = listener;
  }
  
  public static class ConnectedImporterViewHolder extends RecyclerView.ViewHolder {
    public ConnectedImporterViewHolder(@NonNull View view) {
      super(view);
      this.nameView = (TextView)view.findViewById(R.id.tvImporterName);
      this.statusView = (TextView)view.findViewById(R.id.tvAutoImportStatus);
      this.disconnectButton = (MaterialButton)view.findViewById(R.id.mbDisconnect);
      this.autoImportSwitch = (SwitchCompat)view.findViewById(R.id.swAutoImport);
    }
    
    /**
     * Writes the new state into the entity before notifying, so the listener receives the updated
     * entity. The row's status text is not refreshed until the row is rebound.
     */
    private static void onAutoImportCheckedChange(ConnectedImporterEntity entity, ImporterListAdapter.ImporterActionListener listener, CompoundButton button, boolean isChecked) {
      entity.setAutoImport(isChecked);
      if (listener != null)
        listener.onAutoImportChanged(entity); 
    }
    
    private static void onDisconnectClick(ImporterListAdapter.ImporterActionListener listener, ConnectedImporterEntity entity, View view) {
      if (listener != null)
        listener.onDisconnectClicked(entity); 
    }
    
    /**
     * attachToRoot is false because the RecyclerView adds the row view itself.
     */
    static ConnectedImporterViewHolder create(ViewGroup parent) {
      return new ConnectedImporterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_connected_importer, parent, false));
    }
    
    private final SwitchCompat autoImportSwitch;
    
    private final MaterialButton disconnectButton;
    
    private final TextView nameView;
    
    private final TextView statusView;
    
    void bind(ConnectedImporterEntity entity, ImporterListAdapter.ImporterActionListener listener) {
      this.nameView.setText(entity.getName());
      this.statusView.setText(entity.isAutoImport() ? R.string.on : R.string.off);
      this.disconnectButton.setOnClickListener(view -> onDisconnectClick(listener, entity, view));
      // Detaching first keeps setChecked on a recycled row from writing this entity's state into
      // the previously bound entity and notifying the listener about it.
      this.autoImportSwitch.setOnCheckedChangeListener(null);
      this.autoImportSwitch.setChecked(entity.isAutoImport());
      this.autoImportSwitch.setOnCheckedChangeListener((button, isChecked) -> onAutoImportCheckedChange(entity, listener, button, isChecked));
    }
  }
  
  public static class AvailableImporterViewHolder extends RecyclerView.ViewHolder {
    public AvailableImporterViewHolder(@NonNull View view) {
      super(view);
      this.nameView = (TextView)view.findViewById(R.id.tvImporterName);
      this.connectButton = (MaterialButton)view.findViewById(R.id.mbConnect);
    }
    
    private static void onConnectClick(ImporterListAdapter.ImporterActionListener listener, ImporterWithFields importer, View view) {
      if (listener != null)
        listener.onConnectClicked(importer); 
    }
    
    static AvailableImporterViewHolder create(ViewGroup parent) {
      return new AvailableImporterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_available_importer, parent, false));
    }
    
    private final MaterialButton connectButton;
    
    private final TextView nameView;
    
    /**
     * Only the connect button is wired, since available importer rows have no switch.
     */
    void bind(ImporterWithFields importer, ImporterListAdapter.ImporterActionListener listener) {
      this.nameView.setText(importer.getImporter().getName());
      this.connectButton.setOnClickListener(view -> onConnectClick(listener, importer, view));
    }
  }
  
  /**
   * Callbacks from row controls; each receives the entity or importer that was bound to the row
   * when the control fired.
   */
  public static interface ImporterActionListener {
    void onAutoImportChanged(ConnectedImporterEntity entity);
    
    void onConnectClicked(ImporterWithFields importer);
    
    void onDisconnectClicked(ConnectedImporterEntity entity);
  }
  
  public static class ImporterHeaderViewHolder extends RecyclerView.ViewHolder {
    public ImporterHeaderViewHolder(@NonNull View view) {
      super(view);
      this.titleView = (TextView)view.findViewById(R.id.tvHeader);
    }
    
    static ImporterHeaderViewHolder create(ViewGroup parent) {
      return new ImporterHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_importer_header, parent, false));
    }
    
    private final TextView titleView;
    
    /**
     * The header text comes from the ImporterHeader built in updateImporters from string
     * resources.
     */
    void bind(ImporterHeader header) {
      this.titleView.setText(header.getName());
    }
  }
  
  public static class NoItemsViewHolder extends RecyclerView.ViewHolder {
    public NoItemsViewHolder(@NonNull View view) {
      super(view);
      this.messageView = (TextView)view.findViewById(R.id.tvNoItems);
    }
    
    static NoItemsViewHolder create(ViewGroup parent) {
      return new NoItemsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_items, parent, false));
    }
    
    private final TextView messageView;
    
    void bind() {
      this.messageView.setText(R.string.no_items_to_show);
    }
  }
}
