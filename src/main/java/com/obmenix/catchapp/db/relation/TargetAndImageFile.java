/*
 * Describes one capture target of a preset together with the image file recorded for it: target
 * data such as key, position, crop type and tutorial and target paths, the image's id, paths,
 * status and timestamp, and the rules for deriving it from other preset targets. As a TargetItem
 * it exposes position, type, required, selected and a resolution worked out from the derive
 * fields. List-valued data is stored as packed strings and converted through AppHelpers on each
 * access. selected and tutorialShown are @Ignore, so they live only on the object, yet they still
 * count in equals and hashCode.
 */
package com.obmenix.catchapp.db.relation;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.obmenix.catchapp.db.def.ClearType;
import com.obmenix.catchapp.db.def.DerivePart;
import com.obmenix.catchapp.db.def.ImageStatus;
import com.synevik.library.AppHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class TargetAndImageFile implements TargetItem {

    private String targetId;

    private String userId;

    /**
     * Maps the field to a column named isRequired rather than required, so queries must supply
     * that column name.
     */
    @ColumnInfo(name = "isRequired")
    private boolean required;

    private String presetId;

    private int position;

    private String targetKey;

    private String cropType;

    private String helpMask;

    private boolean showLibela;

    /**
     * Stored as one string; the List accessors convert through AppHelpers.
     */
    private String availableFeatures;

    /**
     * Restricted by ClearType.ClearTypeDef; getType returns this value unchanged.
     */
    @ClearType.ClearTypeDef
    private String clearType;

    private String tutorialPath;

    private String targetPath;

    private String localTutorialPath;

    private String localTargetPath;

    private String vehicleId;

    private String imageId;

    private String dmsId;

    private String localPath;

    private String url;

    private String equipment;

    /**
     * Packed list text; getDerivePresetTargetsList unpacks it, and getResolution depends on
     * whether it holds any entry.
     */
    @Nullable
    private String derivePresetTargets;

    /**
     * Restricted by DerivePart.DerivePartDef; the value "flip" makes getResolution return 0 even
     * when derive targets exist.
     */
    @Nullable
    @DerivePart.DerivePartDef
    private String derivePart;

    @Nullable
    private String deriveFromPresetTargetId;

    @Nullable
    private String derivedPart;

    @Nullable
    private String derivedFromImageId;

    /**
     * Compared through Date.equals in equals, so two timestamps must match to the millisecond.
     */
    private Date timestamp;

    /**
     * Restricted by ImageStatus.ImageStatusDef.
     */
    @ImageStatus.ImageStatusDef
    private int status;

    private String tutorialMessage;

    private String speechMessage;

    /**
     * Excluded by Room from persistence, so it is false on every loaded object; because equals and
     * hashCode include it, toggling selection changes equality.
     */
    @Ignore
    private boolean selected;

    /**
     * Also kept out of persistence and part of equality, like selected.
     */
    @Ignore
    private boolean tutorialShown;

    /**
     * Compares by class first, so a subclass instance never equals this one, then field by field:
     * position, showLibela, status, selected, tutorialShown and required, together with the ids,
     * paths, messages and timestamp. availableFeatures and the five derive fields are left out, so
     * two objects differing only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TargetAndImageFile that = (TargetAndImageFile) obj;
        return position == that.position
                && showLibela == that.showLibela
                && Objects.equals(status, that.status)
                && selected == that.selected
                && Objects.equals(tutorialShown, that.tutorialShown)
                && Objects.equals(targetId, that.targetId)
                && Objects.equals(userId, that.userId)
                && Objects.equals(presetId, that.presetId)
                && Objects.equals(targetKey, that.targetKey)
                && Objects.equals(cropType, that.cropType)
                && Objects.equals(helpMask, that.helpMask)
                && Objects.equals(clearType, that.clearType)
                && Objects.equals(tutorialPath, that.tutorialPath)
                && Objects.equals(targetPath, that.targetPath)
                && Objects.equals(localTutorialPath, that.localTutorialPath)
                && Objects.equals(localTargetPath, that.localTargetPath)
                && Objects.equals(vehicleId, that.vehicleId)
                && Objects.equals(imageId, that.imageId)
                && Objects.equals(dmsId, that.dmsId)
                && Objects.equals(localPath, that.localPath)
                && Objects.equals(url, that.url)
                && Objects.equals(equipment, that.equipment)
                && Objects.equals(timestamp, that.timestamp)
                && Objects.equals(tutorialMessage, that.tutorialMessage)
                && Objects.equals(speechMessage, that.speechMessage)
                && Objects.equals(required, that.required);
    }

    public String getAvailableFeatures() {
        return availableFeatures;
    }

    /**
     * Unpacks the stored string through AppHelpers on every call, so each call builds a new list
     * and edits to it are not stored; use setAvailableFeaturesList to store a list.
     */
    public List<String> getAvailableFeaturesList() {
        return AppHelpers.unpackList(availableFeatures);
    }

    public String getClearType() {
        return clearType;
    }

    public String getCropType() {
        return cropType;
    }

    @Override
    @Nullable
    public String getDeriveFromPresetTargetId() {
        return deriveFromPresetTargetId;
    }

    @Override
    public String getDerivePart() {
        return derivePart;
    }

    public String getDerivePresetTargets() {
        return derivePresetTargets;
    }

    /**
     * Feeds getResolution; the returned list is separate from the stored string, so editing it
     * changes nothing stored.
     */
    @Override
    public List<String> getDerivePresetTargetsList() {
        // Null or empty stored text gives a fresh empty list without calling AppHelpers.
        return (derivePresetTargets == null
                || derivePresetTargets.isEmpty())
                ? new ArrayList<>() : AppHelpers.unpackList(derivePresetTargets);
    }

    @Override
    @Nullable
    public String getDerivedFromImageId() {
        return derivedFromImageId;
    }

    @Nullable
    public String getDerivedPart() {
        return derivedPart;
    }

    public String getDmsId() {
        return dmsId;
    }

    @Override
    public String getEquipment() {
        return equipment;
    }

    public String getHelpMask() {
        return helpMask;
    }

    public String getImageId() {
        return imageId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalTargetPath() {
        return localTargetPath;
    }

    public String getLocalTutorialPath() {
        return localTutorialPath;
    }

    @Override
    public int getPosition() {
        return position;
    }

    public String getPresetId() {
        return presetId;
    }

    /**
     * Returns RESOLUTION_MAX (1) when at least one derive preset target is stored and derivePart
     * is not "flip", otherwise RESOLUTION_DEFAULT (0). For example, derive targets with derivePart
     * "flip" give 0, while derive targets with a null derivePart give 1, because
     * Objects.equals(null, "flip") is false; no derive targets gives 0 whatever derivePart holds.
     */
    @Override
    public int getResolution() {
        return !getDerivePresetTargetsList().isEmpty() && !Objects.equals(getDerivePart(), "flip")
                ? 1
                : 0;
    }

    public String getSpeechMessage() {
        return speechMessage;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getTutorialMessage() {
        return tutorialMessage;
    }

    public String getTutorialPath() {
        return tutorialPath;
    }

    /**
     * Exposes clearType as the TargetItem type.
     */
    @Override
    public String getType() {
        return getClearType();
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * Hashes the same fields that equals compares, so equal objects hash alike; since selected and
     * tutorialShown are included, the hash changes when either is toggled, which matters while the
     * object sits in a HashSet or serves as a HashMap key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(targetId,
                userId,
                presetId,
                position,
                targetKey,
                cropType,
                helpMask,
                showLibela,
                clearType,
                tutorialPath,
                targetPath,
                localTutorialPath,
                localTargetPath,
                vehicleId,
                imageId,
                dmsId,
                localPath,
                url,
                equipment,
                timestamp,
                status,
                tutorialMessage,
                speechMessage,
                selected,
                tutorialShown,
                required);
    }

    /**
     * Reads the field stored in the isRequired column.
     */
    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public boolean isShowLibela() {
        return showLibela;
    }

    public boolean isTutorialShown() {
        return tutorialShown;
    }

    public void setAvailableFeatures(String availableFeatures) {
        this.availableFeatures = availableFeatures;
    }

    /**
     * Packs the list into the single stored string through AppHelpers, replacing whatever was
     * there.
     */
    public void setAvailableFeaturesList(List<String> availableFeaturesList) {
        this.availableFeatures = AppHelpers.packList(availableFeaturesList);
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

    /**
     * Takes any string; only "flip" is treated specially, by getResolution.
     */
    public void setDerivePart(String derivePart) {
        this.derivePart = derivePart;
    }

    /**
     * Stores packed text as given; an empty string counts as no derive targets.
     */
    public void setDerivePresetTargets(String derivePresetTargets) {
        this.derivePresetTargets = derivePresetTargets;
    }

    /**
     * A null list stores null, which getDerivePresetTargetsList later reads back as an empty list;
     * any other list is packed through AppHelpers.
     */
    public void setDerivePresetTargetsList(List<String> derivePresetTargetsList) {
        this.derivePresetTargets = derivePresetTargetsList != null
                ? AppHelpers.packList(derivePresetTargetsList)
                : null;
    }

    public void setDerivedFromImageId(@Nullable String derivedFromImageId) {
        this.derivedFromImageId = derivedFromImageId;
    }

    public void setDerivedPart(@Nullable String derivedPart) {
        this.derivedPart = derivedPart;
    }

    public void setDmsId(String dmsId) {
        this.dmsId = dmsId;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setHelpMask(String helpMask) {
        this.helpMask = helpMask;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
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

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Changes only the in-memory flag, but this also changes the results of equals and hashCode.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowLibela(boolean showLibela) {
        this.showLibela = showLibela;
    }

    public void setSpeechMessage(String speechMessage) {
        this.speechMessage = speechMessage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setTutorialMessage(String tutorialMessage) {
        this.tutorialMessage = tutorialMessage;
    }

    public void setTutorialPath(String tutorialPath) {
        this.tutorialPath = tutorialPath;
    }

    public void setTutorialShown(boolean tutorialShown) {
        this.tutorialShown = tutorialShown;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
