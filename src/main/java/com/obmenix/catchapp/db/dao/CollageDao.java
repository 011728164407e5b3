/*
 * Room data access for collages, the position and text keys each collage defines, and the values a
 * camera preset gives those keys per profile. `insert` swaps in a user's full collage list inside
 * one transaction, and `updateCollagePreset` rewrites one preset's key values the same way. The
 * read queries join the key tables with the preset value tables so every key of a collage shows
 * up, filled or not, and the `LiveData` variants let the UI follow later writes.
 */
package com.obmenix.catchapp.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.obmenix.catchapp.db.entity.CollageEntity;
import com.obmenix.catchapp.db.entity.CollagePositionKeyEntity;
import com.obmenix.catchapp.db.entity.CollagePresetEntity;
import com.obmenix.catchapp.db.entity.CollagePresetPositionEntity;
import com.obmenix.catchapp.db.entity.CollagePresetsTextEntity;
import com.obmenix.catchapp.db.entity.CollageTextKeyEntity;
import com.obmenix.catchapp.db.relation.CollagePositionPreview;
import com.obmenix.catchapp.db.relation.CollageTextPreview;
import com.obmenix.catchapp.db.relation.PresetAndCollage;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class CollageDao {


    @Query("DELETE FROM collage WHERE userId=:userId")
    abstract void _delete(String userId);

    @Query("DELETE FROM collage_position_keys")
    abstract void _deletePositionKeys();

    @Query("DELETE FROM collage_text_keys")
    abstract void _deleteTextKeys();

    @Query("DELETE FROM collage_presets WHERE userId=:userId")
    abstract void _deleteCollagePresets(String userId);

    @Insert(entity = CollageEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insert(List<CollageEntity> collages);

    @Insert(entity = CollagePositionKeyEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertPositionKeys(List<CollagePositionKeyEntity> positionKeys);

    @Insert(entity = CollageTextKeyEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertTextKeys(List<CollageTextKeyEntity> textKeys);

    @Insert(entity = CollagePresetEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertCollagePreset(CollagePresetEntity collagePresetEntity);

    @Insert(entity = CollagePresetPositionEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertCollagePresetPositions(List<CollagePresetPositionEntity> collagePresetPositionEntities);

    @Insert(entity = CollagePresetsTextEntity.class, onConflict = OnConflictStrategy.REPLACE)
    abstract void _insertCollagePresetTexts(List<CollagePresetsTextEntity> collagePresetTextEntities);

    /**
     * Runs as one transaction, so readers never see the state between the deletes and the inserts.
     */
    @Transaction
    public void insert(String userId, List<CollageEntity> collages) {

        // The two key tables are emptied for every collage, not just this user's, while collage
        // rows are removed only for `userId`.
        _deletePositionKeys();
        _deleteTextKeys();
        _delete(userId);

        // A null or empty list still counts as a full sync: the deletes above have already run, so
        // the user ends with no collages and no keys.
        if (collages == null || collages.isEmpty()) {
            return;
        }
        _insert(collages);

        // Keys are stored per collage from the entity's own lists; a collage whose lists are null
        // or empty adds no rows to that table.
        for (CollageEntity collageEntity : collages) {

            if (collageEntity.getPositionKeys() != null && !collageEntity.getPositionKeys().isEmpty()) {
                _insertPositionKeys(collageEntity.getPositionKeys());
            }

            if (collageEntity.getTextKeys() != null && !collageEntity.getTextKeys().isEmpty()) {
                _insertTextKeys(collageEntity.getTextKeys());
            }
        }
    }

    /**
     * Replaces the preset row and all of its position and text values for one collage in a single
     * transaction.
     */
    @Transaction
    public void updateCollagePreset(CollagePresetEntity collagePresetEntity,
                                    List<CollagePositionPreview> positionPreviews,
                                    List<CollageTextPreview> textPreviews, String profileId) {

        // The new rows are built before any write, each with the user, collage and preset ids of
        // `collagePresetEntity` and the `profileId` argument.
        List<CollagePresetPositionEntity> collagePresetPositionEntities = new ArrayList<>();
        List<CollagePresetsTextEntity> collagePresetTextEntities = new ArrayList<>();

        // Null previews are treated like an empty list, which leaves that kind of value cleared
        // after the deletes below.
        if (positionPreviews != null) {
            for (CollagePositionPreview positionPreview : positionPreviews) {
                collagePresetPositionEntities.add(new CollagePresetPositionEntity(collagePresetEntity.getUserId(),
                        collagePresetEntity.getCollageId(),
                        collagePresetEntity.getPresetId(),
                        positionPreview.getKeyName(),
                        profileId,
                        positionPreview.getPosition()));
            }
        }

        if (textPreviews != null) {
            for (CollageTextPreview textPreview : textPreviews) {
                collagePresetTextEntities.add(new CollagePresetsTextEntity(collagePresetEntity.getUserId(),
                        collagePresetEntity.getCollageId(),
                        collagePresetEntity.getPresetId(),
                        textPreview.getKeyName(),
                        profileId,
                        textPreview.getValue()));
            }
        }

        // The preset is upserted first, then the old values for this user, preset, profile and
        // collage are deleted, so keys missing from the new previews do not survive. For example,
        // saving two positions over three stored ones leaves exactly two.
        _insertCollagePreset(collagePresetEntity);
        _deleteCollagePresetPositions(collagePresetEntity.getUserId(), collagePresetEntity.getPresetId(), collagePresetEntity.getProfileId(), collagePresetEntity.getCollageId());
        _deleteCollagePresetTexts(collagePresetEntity.getUserId(), collagePresetEntity.getPresetId(), collagePresetEntity.getProfileId(), collagePresetEntity.getCollageId());

        if (!collagePresetPositionEntities.isEmpty()) {
            _insertCollagePresetPositions(collagePresetPositionEntities);
        }

        if (!collagePresetTextEntities.isEmpty()) {
            _insertCollagePresetTexts(collagePresetTextEntities);
        }
    }

    @Query("DELETE FROM collage_preset_positions WHERE userId=:userId AND presetId=:presetId AND profileId=:profileId AND collageId=:collageId")
    abstract void _deleteCollagePresetPositions(String userId, String presetId, String profileId, String collageId);

    @Query("DELETE FROM collage_presets_texts WHERE userId=:userId AND presetId=:presetId AND profileId=:profileId AND collageId=:collageId")
    abstract void _deleteCollagePresetTexts(String userId, String presetId, String profileId, String collageId);


    /**
     * Room returns null when no collage matches both ids.
     */
    @Query("SELECT * FROM collage where userId=:userId AND id=:collageId")
    @Transaction
    public abstract CollageEntity getCollage(String userId, String collageId);

    /**
     * The user comes from the first row the `users` subquery yields, not from a parameter.
     */
    @Query("SELECT * FROM collage where userId=(SELECT ID FROM USERS LIMIT 1) ORDER BY collage.id")
    public abstract List<CollageEntity> getCollages();

    /**
     * The returned `LiveData` emits again whenever the `collage` table changes.
     */
    @Query("SELECT * FROM collage where userId=:userId ORDER BY collage.id")
    @Transaction
    public abstract LiveData<List<CollageEntity>> getCollagesLiveData(String userId);


    /**
     * Gives one row per position key of the collage. The left joins keep keys with no value for
     * this preset and profile, with `position` and `localTutorialPath` null. The tutorial path
     * comes from a camera target of the same preset, profile and user placed at that position.
     * `DISTINCT` merges rows that would otherwise repeat when several targets match.
     */
    @Query("SELECT DISTINCT cpk.collageId, cpk.keyName, cpp.value as position, ct.localTutorialPath, cpp.profileId FROM collage_position_keys cpk " +
            "LEFT JOIN collage_preset_positions cpp on cpk.collageId=cpp.collageId and cpk.keyName=cpp.`key` and cpp.presetId=:presetId AND cpp.profileId=:profileId " +
            "LEFT JOIN camera_targets ct on ct.presetId=cpp.presetId and cpp.value=ct.position AND ct.profileId=:profileId and ct.userId=:userId " +
            "where cpk.collageId=:collageId")
    public abstract LiveData<List<CollagePositionPreview>> getCollagePositionPreviewsLiveData(String presetId, String profileId, String userId, String collageId);

    /**
     * Gives one row per text key of the collage, with `value` null where the preset has not filled
     * it. Sorting by `required` descending puts the required keys, stored as 1, before the
     * optional ones, stored as 0.
     */
    @Query("SELECT ctk.collageId, ctk.keyName, ctk.required, ctk.maxCharacters, cpt.value, cpt.profileId FROM collage_text_keys ctk " +
            "LEFT JOIN collage_presets_texts cpt ON ctk.collageId=cpt.collageId AND ctk.keyName=cpt.`key` and cpt.presetId=:presetId AND cpt.profileId=:profileId " +
            "WHERE ctk.collageId=:collageId " +
            "ORDER BY ctk.required DESC")
    public abstract LiveData<List<CollageTextPreview>> getCollageTextPreviewsLiveData(String presetId, String profileId, String collageId);

    /**
     * Each of the profile's presets with the collage assigned to it, if any.
     */
    @Query("SELECT p.id as presetId, p.userId, p.collageId, p.name as presetName, c.name as collageName, c.previewUrl FROM camera_presets p " +
            " LEFT JOIN collage c on c.id=p.collageId AND c.userId=p.userId " +
            " WHERE p.userId=:userId AND p.profileId=:profileId " +
            " ORDER BY p.name")
    public abstract LiveData<List<PresetAndCollage>> getPresetAndCollage(String userId, String profileId);

    /**
     * Gives an empty list when the preset has no stored positions for this collage and profile.
     */
    @Query("SELECT value from collage_preset_positions WHERE userId=:userId AND collageId=:collageId AND presetId=:presetId AND profileId=:profileId")
    public abstract List<Integer> getPositions(String userId, String collageId, String presetId, String profileId);

}
