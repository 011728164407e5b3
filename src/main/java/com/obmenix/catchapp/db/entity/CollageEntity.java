/*
 * Room row for one collage per user, built either as the placeholder "no collage" entry or from a
 * network Collage. The network constructor picks the preview file out of the collage files and
 * expands position keys and text keys into child entities. Those child lists are ignored by Room
 * and live only on the object in memory. Text keys get line and character limits derived from the
 * collage configuration.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.FileInfo;
import com.obmenix.catchapp.network.model.collage.Collage;
import com.obmenix.catchapp.network.model.collage.CollageFile;
import com.obmenix.catchapp.network.model.dms.Configuration;
import com.obmenix.catchapp.network.model.dms.TextConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@Entity(primaryKeys = {
        "id", "userId"
}, tableName = "collage")
public class CollageEntity extends BaseEntity {
    // Id given to the placeholder row created by the user-only constructor.
    public static final String NO_COLLAGE_ID = "0";

    public static final String NO_COLLAGE_NAME = "NO COLLAGE";

    @NonNull
    private String id;
    @NonNull
    private String userId;
    private String name;
    private String previewUrl;
    private String previewFileId;

    // Room uses "collage" as the SQL column default, but both constructors set the type
    // explicitly.
    @NonNull
    @ColumnInfo(defaultValue = "collage")
    private String type;

    // Not persisted by Room. Only the Collage constructor fills it, so rows loaded from the
    // database keep null here until setPositionKeys is called.
    @Ignore
    List<CollagePositionKeyEntity> positionKeys;

    // Not persisted either; it is filled only by the Collage constructor and stays null on loaded
    // rows.
    @Ignore
    List<CollageTextKeyEntity> textKeys;

    public CollageEntity() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CollagePositionKeyEntity> getPositionKeys() {
        return positionKeys;
    }

    public String getPreviewFileId() {
        return previewFileId;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public List<CollageTextKeyEntity> getTextKeys() {
        return textKeys;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionKeys(List<CollagePositionKeyEntity> positionKeys) {
        this.positionKeys = positionKeys;
    }

    public void setPreviewFileId(String previewFileId) {
        this.previewFileId = previewFileId;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setTextKeys(List<CollageTextKeyEntity> textKeys) {
        this.textKeys = textKeys;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "CollageEntity{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", previewFileId='" + previewFileId + '\'' +
                '}';
    }

    // Placeholder collage for a user, with no preview fields and null key lists.
    @Ignore
    public CollageEntity(@NonNull String userId) {
        setId(NO_COLLAGE_ID);
        setUserId(userId);
        setName(NO_COLLAGE_NAME);
        setType("collage");
    }

    @Ignore
    public CollageEntity(Collage input) {
        setId(input.getId());
        setUserId(input.getUserId());
        setName(input.getName());
        setType(input.getType());

        // When several files carry the key "preview", each one overwrites the previous, so the
        // last in the list wins. A preview file without file info sets the id but leaves the URL
        // unset.
        if(input.getCollageFiles() != null && input.getCollageFiles().size() > 0) {
            for (CollageFile file : input.getCollageFiles()) {
                if (Objects.equals(file.getKey(), "preview")) {
                    setPreviewFileId(file.getFileId());

                    FileInfo fileInfo = file.getFileInfo();

                    if (fileInfo != null) {
                        setPreviewUrl(fileInfo.getThumbnailPath());
                    }
                }
            }
        }

        positionKeys = new ArrayList<>();
        textKeys = new ArrayList<>();

        // Each position key becomes a child entity tied to this collage's id; a null key list
        // leaves positionKeys empty rather than null.
        if (input.getPositionKeys() != null) {
            for (String key : input.getPositionKeys()) {
                positionKeys.add(new CollagePositionKeyEntity(input.getId(), key));
            }
        }

        if (input.getTextKeys() != null) {
            Configuration configuration = input.getConfiguration();

            for (Map.Entry<String, Boolean> entry: input.getTextKeys().entrySet()) {
                TextConfig textConfig = configuration != null ? configuration.getTextConfig(entry.getKey()) : null;
                // The line count starts at 2 and is raised only when the config asks for 2 or
                // more, so a configured value of 1 still gives 2 lines.
                int numberOfLines = 2;

                if(textConfig != null && textConfig.getMaxLines() >= numberOfLines) {
                    numberOfLines = textConfig.getMaxLines();
                }

                // without a text config, 50 characters per line are allowed
                int maxCharacterCount = (textConfig != null ? textConfig.getMaxCharacters() : 50) * numberOfLines;

                // Example: maxLines 3 and maxCharacters 40 store 3 lines and a limit of 120. With
                // no config for the key, the limit is 100 over 2 lines.
                textKeys.add(new CollageTextKeyEntity(
                        input.getId(),
                        entry.getKey(),
                        entry.getValue(),
                        maxCharacterCount,
                        numberOfLines
                ));
            }
        }
    }
}
