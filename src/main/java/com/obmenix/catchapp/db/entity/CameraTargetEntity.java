/*
 * Room row for one camera target, keyed by target id, profile and user. It is built from a network
 * Target by the last constructor, or filled by Room through the no-argument constructor and
 * setters. List-valued data such as available features and derive preset targets is flattened into
 * single strings with AppHelpers.packList and read back with AppHelpers.unpackList. Localized
 * tutorial and speech texts are held in a list of TargetMessageEntity objects tagged type 0 or 1,
 * and the two message getters scan that list for the current locale from ServiceLocator. That list
 * and the tutorial-shown flag are ignored by Room, so they exist only on the object in memory.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.db.def.MessageType;
import com.obmenix.catchapp.network.model.FileInfo;
import com.obmenix.catchapp.network.model.preset.Target;
import com.synevik.library.ServiceLocator;
import com.synevik.library.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The three-column key lets the same target id appear once per profile and user pair, so rows for
 * different users or profiles do not overwrite each other.
 */
@Entity(primaryKeys = {
        "id", "profileId", "userId",
}, tableName = "camera_targets")
public class CameraTargetEntity {
    @NonNull
    private String id;
    // Room declares DEFAULT_PROFILE_ID as the SQL column default, which applies only when an
    // insert leaves the column out; the Target constructor always sets it from its argument.
    @NonNull
    @ColumnInfo(defaultValue = "DEFAULT_PROFILE_ID")
    private String profileId;
    @NonNull
    private String userId;

    @NonNull
    private int position;
    private String targetKey;
    private String cropType;
    private String helpMask;

    @NonNull
    private boolean showLibela;
    private String clearType;
    private String extraParam;
    private String equipment;
    private String presetId;
    private String tutorialPath;
    private String tutorialFileId;
    private String targetPath;
    private String targetFileId;
    // Unlike targetPath and tutorialPath, the two local paths are never filled by the Target
    // constructor; they stay null until their setters are called.
    private String localTutorialPath;
    private String localTargetPath;
    // Stored as one string; setAvailableFeaturesList packs a list into it with AppHelpers.packList.
    private String availableFeatures;

    @NonNull
    @ColumnInfo(defaultValue = "0")
    private boolean useFrame;
    @NonNull
    @ColumnInfo(defaultValue = "0")
    private boolean useLogo;
    // Stored in a column named isRequired rather than required, so queries must use that name.
    @ColumnInfo(name = "isRequired")
    private boolean required;
    @Nullable
    private String deriveFromPresetTargetId;
    // Packed form of the derive preset target list; the Target constructor stores null here rather
    // than a packed empty list when the input list is null or empty.
    @Nullable
    private String derivePresetTargets;
    @Nullable
    private String derivePart;

    // Not persisted by Room. The Target constructor fills it, but an instance loaded through the
    // no-argument constructor keeps it null until setTargetMessages is called, and until then
    // getSpeechMessage and getTutorialMessage return null.
    @Ignore
    private List<TargetMessageEntity> targetMessages;

    // Not persisted, and neither constructor sets it, so it is false on every newly built or
    // reloaded instance.
    @Ignore
    private boolean tutorialShown;

    // Used by Room; it leaves every field at its Java default, so the string key fields are null
    // until their setters run.
    public CameraTargetEntity() {

    }

    public String getAvailableFeatures() {
        return availableFeatures;
    }

    public String getClearType() {
        return clearType;
    }

    public String getCropType() {
        return cropType;
    }

    @Nullable
    public String getDeriveFromPresetTargetId() {
        return deriveFromPresetTargetId;
    }

    @Nullable
    public String getDerivePart() {
        return derivePart;
    }

    @Nullable
    public String getDerivePresetTargets() {
        return derivePresetTargets;
    }

    // Never returns null: a null or empty stored string gives a new empty list; otherwise the
    // string is unpacked with AppHelpers.unpackList, the same helper family that packs it with AppHelpers.packList.
    public List<String> getDerivePresetTargetsList() {
        if (derivePresetTargets == null || derivePresetTargets.isEmpty()) {
            return new ArrayList<>();
        } else {
            return AppHelpers.unpackList(derivePresetTargets);
        }
    }

    public String getEquipment() {
        return equipment;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public String getHelpMask() {
        return helpMask;
    }

    public String getId() {
        return id;
    }

    public String getLocalTargetPath() {
        return localTargetPath;
    }

    public String getLocalTutorialPath() {
        return localTutorialPath;
    }

    public int getPosition() {
        return position;
    }

    public String getPresetId() {
        return presetId;
    }

    @NonNull
    public String getProfileId() {
        return profileId;
    }

    // Returns the first type 1 message whose locale matches ServiceLocator's getLocale2() ignoring
    // case, or null when there are no messages or none match.
    public String getSpeechMessage() {
        List<TargetMessageEntity> items = getTargetMessages();

        if (items == null || items.isEmpty()) {
            return null;
        }

        for (TargetMessageEntity entity : items) {
            // The locale is fetched again for each message, and equalsIgnoreCase is called on that
            // locale, so a message with a null locale simply fails to match. Example: locale "en"
            // matches a message with locale "EN" and type 1.
            boolean isCorrectLocal = ServiceLocator.getInstance()
                    .getLocale2()
                    .equalsIgnoreCase(entity.getLocale());

            // type 1 marks a speech message
            if (isCorrectLocal && entity.getType() == 1) {
                // Only the first match counts, so with several speech messages for one locale the
                // list order decides; for built entities that is the source map's iteration order.
                return entity.getMessage();
            }
        }

        return null;
    }

    public String getTargetFileId() {
        return targetFileId;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public List<TargetMessageEntity> getTargetMessages() {
        return targetMessages;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getTutorialFileId() {
        return tutorialFileId;
    }

    // Same scan as getSpeechMessage but for type 0: it returns the first message in the current
    // locale, or null when the list is null or empty or nothing matches.
    public String getTutorialMessage() {
        List<TargetMessageEntity> items = getTargetMessages();

        if (items == null || items.isEmpty()) {
            return null;
        }

        for (TargetMessageEntity entity : items) {
            boolean isCorrectLocal = ServiceLocator.getInstance()
                    .getLocale2()
                    .equalsIgnoreCase(entity.getLocale());

            // type 0 marks a tutorial message
            if (isCorrectLocal && entity.getType() == 0) {
                return entity.getMessage();
            }
        }

        return null;
    }

    public String getTutorialPath() {
        return tutorialPath;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isShowLibela() {
        return showLibela;
    }

    public boolean isTutorialShown() {
        return tutorialShown;
    }

    public boolean isUseFrame() {
        return useFrame;
    }

    public boolean isUseLogo() {
        return useLogo;
    }

    // Stores the given string as-is without packing; use setAvailableFeaturesList to pack a list.
    public void setAvailableFeatures(String availableFeatures) { this.availableFeatures = availableFeatures; }

    public void setAvailableFeaturesList(List<String> availableFeatures) {
        this.availableFeatures = AppHelpers.packList(availableFeatures);
    }

    public void setClearType(String clearType) {
        this.clearType = clearType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public void setDeriveFromPresetTargetId(@Nullable String deriveFromPresetTargetId) {
        this.deriveFromPresetTargetId = deriveFromPresetTargetId;
    }

    public void setDerivePart(@Nullable String derivePart) {
        this.derivePart = derivePart;
    }

    public void setDerivePresetTargets(@Nullable String derivePresetTargets) {
        this.derivePresetTargets = derivePresetTargets;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public void setHelpMask(String helpMask) {
        this.helpMask = helpMask;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalTargetPath(String localTargetPath) {
        this.localTargetPath = localTargetPath;
    }

    public void setLocalTutorialPath(String localTutorialPath) {
        this.localTutorialPath = localTutorialPath;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPresetId(String presetId) {
        this.presetId = presetId;
    }

    public void setProfileId(@NonNull String profileId) {
        this.profileId = profileId;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setShowLibela(boolean showLibela) {
        this.showLibela = showLibela;
    }

    public void setTargetFileId(String targetFileId) {
        this.targetFileId = targetFileId;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    // Replaces the in-memory list that both message getters scan; passing null makes both of them
    // return null.
    public void setTargetMessages(List<TargetMessageEntity> targetMessages) {
        this.targetMessages = targetMessages;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public void setTutorialFileId(String tutorialFileId) {
        this.tutorialFileId = tutorialFileId;
    }

    public void setTutorialPath(String tutorialPath) {
        this.tutorialPath = tutorialPath;
    }

    public void setTutorialShown(boolean tutorialShown) {
        this.tutorialShown = tutorialShown;
    }

    public void setUseFrame(boolean useFrame) {
        this.useFrame = useFrame;
    }

    public void setUseLogo(boolean useLogo) {
        this.useLogo = useLogo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "CameraTargetEntity{" +
                "id='" + id + '\'' +
                ", profileId='" + profileId + '\'' +
                ", userId='" + userId + '\'' +
                ", position=" + position +
                ", targetKey='" + targetKey + '\'' +
                ", cropType='" + cropType + '\'' +
                ", helpMask='" + helpMask + '\'' +
                ", showLibela=" + showLibela +
                ", clearType='" + clearType + '\'' +
                ", extraParam='" + extraParam + '\'' +
                ", equipment='" + equipment + '\'' +
                ", presetId='" + presetId + '\'' +
                ", tutorialPath='" + tutorialPath + '\'' +
                ", tutorialFileId='" + tutorialFileId + '\'' +
                ", targetPath='" + targetPath + '\'' +
                ", targetFileId='" + targetFileId + '\'' +
                ", localTutorialPath='" + localTutorialPath + '\'' +
                ", localTargetPath='" + localTargetPath + '\'' +
                ", availableFeatures='" + availableFeatures + '\'' +
                ", useFrame=" + useFrame +
                ", useLogo=" + useLogo +
                ", required=" + required +
                ", deriveFromPresetTargetId='" + deriveFromPresetTargetId + '\'' +
                ", derivePresetTargets='" + derivePresetTargets + '\'' +
                ", targetMessages=" + targetMessages +
                ", tutorialShown=" + tutorialShown +
                '}';
    }

    // Turns one locale-to-text map into message entities of the given type, one per entry, each
    // tied to target. A null map yields an empty list, so callers can addAll without checks.
    private List<TargetMessageEntity> mapFrom(Target target, Map<String, String> target_messages, @MessageType.MessageTypeDef int type) {
        List<TargetMessageEntity> result = new ArrayList<>();

        if (target_messages != null) {
            for (Map.Entry<String, String> entry : target_messages.entrySet()) {
                result.add(new TargetMessageEntity(target, entry.getKey(), entry.getValue(), type));
            }
        }

        return result;
    }

    // Copies a network Target into a new row for the given user and profile. Scalar fields are
    // copied directly, and derive preset targets and available features are packed into strings.
    // File paths and ids come from the target and tutorial file infos when present, and the
    // message list is rebuilt from both message maps.
    public CameraTargetEntity(String userId, String profileId, Target input) {
        setUserId(userId);
        setProfileId(profileId);

        id = input.getId();
        targetKey = input.getTargetKey();
        clearType = input.getClearType();
        position = input.getPosition();
        showLibela = input.isShowLibela();
        presetId = input.getPresetId();
        cropType = input.getCropType();
        helpMask = input.getHelpMask();
        useFrame = input.isUseFrame();
        useLogo = input.isUseLogo();
        equipment = input.getEquipment();
        required = input.isRequired();
        deriveFromPresetTargetId = input.getDeriveFromPresetTargetId();
        // Example: a list of two ids is packed into one string. A null or empty list leaves the
        // column null, which getDerivePresetTargetsList turns back into an empty list.
        derivePresetTargets = input.getDerivePresetTargets() == null || input.getDerivePresetTargets().isEmpty() ? null : AppHelpers.packList(input.getDerivePresetTargets());
        derivePart = input.getDerivePart();
        setAvailableFeaturesList(input.getAvailableFeatures());

        // A missing file, or a file without info, gives null here; the matching path and id fields
        // below then stay null.
        FileInfo targetFileAdapter = input.getTargetFile() == null ? null : input.getTargetFile().getFileInfo();
        FileInfo tutorialFileAdapter = input.getTutorialFile() == null ? null : input.getTutorialFile().getFileInfo();

        if (null != tutorialFileAdapter) {
            tutorialPath = tutorialFileAdapter.getPath();
            tutorialFileId = tutorialFileAdapter.getId();
        }

        if (null != targetFileAdapter) {
            targetPath = targetFileAdapter.getPath();
            targetFileId = targetFileAdapter.getId();
        }

        // tutorial messages are type 0, speech messages type 1
        targetMessages = new ArrayList<>();
        // Tutorial entries are added first and speech entries after them; each getter filters by
        // type, so this order only matters within one type.
        targetMessages.addAll(mapFrom(input, input.getTutorialMessages(), 0));
        targetMessages.addAll(mapFrom(input, input.getSpeechMessages(), 1));
    }
}
