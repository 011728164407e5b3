/*
 * Room data access for the importer catalog (available_importers with their importer_fields) and
 * for the importers a user has connected per profile. The two save methods replace stored data
 * wholesale: each deletes first and then inserts inside one transaction, so LiveData observers see
 * only the final state. getImportersLiveData hides any catalog entry that already has a connected
 * row for the profile.
 */
package com.obmenix.catchapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.importer.AvailableImporterEntity;
import com.obmenix.catchapp.db.entity.importer.ConnectedImporterEntity;
import com.obmenix.catchapp.db.entity.importer.ImporterFieldsEntity;
import com.obmenix.catchapp.db.relation.ImporterWithFields;

import java.util.List;

@Dao

public abstract class ImporterDao {
    /**
     * Both tables are cleared even when entities is null or empty, so an empty list empties the
     * catalog. Each importer's required fields are inserted after all importers, and importers
     * with no fields add none.
     */
    @Transaction
    public void saveImporters(List<AvailableImporterEntity> entities) {
        deleteAllImporters();
        deleteAllImporterFields();
        if (entities != null && !entities.isEmpty()) {
            insertImporters(entities);
            entities.forEach(entity -> {
                if (entity.getRequiredFields() != null && !entity.getRequiredFields().isEmpty()) {
                    insertImporterFields(entity.getRequiredFields());
                }
            });
        }
    }

    /**
     * The delete covers only the first users row and this profile; the inserted entities keep
     * whatever userId and profileId they carry.
     */
    @Transaction
    public void saveConnectedImporters(String profileId, List<ConnectedImporterEntity> entities) {
        deleteAllConnectedImporters(profileId);
        if (entities != null && !entities.isEmpty()) {
            insertConnectedImporters(entities);
        }
    }


    /**
     * Returns catalog entries minus those already connected for the profile, sorted by name.
     */
    @Query("SELECT * FROM available_importers WHERE id NOT IN (SELECT importerId FROM connected_importers WHERE userId=(SELECT id FROM users LIMIT 1) AND profileId=:profileId) ORDER BY name")
    @Transaction
    abstract public LiveData<List<ImporterWithFields>> getImportersLiveData(String profileId);

    @Query("SELECT * FROM available_importers WHERE id=:importerId")
    @Transaction
    abstract public LiveData<ImporterWithFields> getAvailableImporter(String importerId);

    /**
     * With no ORDER BY, which connected importer is returned when there are several is not fixed;
     * the result is null when there are none.
     */
    @Query("SELECT * FROM CONNECTED_IMPORTERS WHERE userId=:userId AND profileId=:profileId LIMIT 1")
    abstract public ConnectedImporterEntity getConnectedImporter(String userId, String profileId);

    /**
     * Not filtered by user or profile, so a connection from any user or profile can match.
     */
    @Query("SELECT * FROM CONNECTED_IMPORTERS WHERE importerId=:importerId LIMIT 1")
    abstract public ConnectedImporterEntity getImporter(String importerId);

    @Query("SELECT * FROM connected_importers where userId=(SELECT id FROM users LIMIT 1) AND profileId=:profileId ORDER BY name")
    @Transaction
    abstract public LiveData<List<ConnectedImporterEntity>> getConnectedImportersLiveData(String profileId);

    @Insert(entity = AvailableImporterEntity.class, onConflict = OnConflictStrategy.REPLACE)
    protected abstract List<Long> insertImporters(List<AvailableImporterEntity> entities);

    @Insert(entity = ConnectedImporterEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract public void insertImporter(ConnectedImporterEntity importer);

    @Insert(entity = ConnectedImporterEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract protected List<Long> insertConnectedImporters(List<ConnectedImporterEntity> entities);

    @Query("DELETE FROM connected_importers WHERE userId=:userId AND importerId=:importerId AND profileId=:profileId")
    abstract public void deleteConnectedImporter(String userId, String importerId, String profileId);

    /**
     * Scoped to the first users row, so connections stored for other users are kept.
     */
    @Query("DELETE FROM connected_importers WHERE userId=(SELECT id FROM users LIMIT 1) AND profileId=:profileId")
    protected abstract void deleteAllConnectedImporters(String profileId);

    @Insert(entity = ImporterFieldsEntity.class, onConflict = OnConflictStrategy.REPLACE)
    protected abstract List<Long> insertImporterFields(List<ImporterFieldsEntity> entity);

    @Query("DELETE FROM available_importers")
    protected abstract void deleteAllImporters();

    @Query("DELETE FROM importer_fields")
    protected abstract void deleteAllImporterFields();
}
