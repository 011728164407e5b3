/*
 * Models one target of a preset as JSON-mapped fields: flags for frame, logo, requirement and
 * showLibela, an integer position, several string settings, string lists and maps, three derive
 * fields and two nested file records. Gson fills each field from its annotated key. A missing key
 * leaves objects null, booleans false and position 0. The class stores values as given, and
 * toString is its only logic.
 */
package com.obmenix.catchapp.network.model.preset;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Target {


    /**
     * None of the primitive flags can tell a missing key from an explicit false.
     */
    @SerializedName("useFrame")
    private boolean useFrame;
    @SerializedName("useLogo")
    private boolean useLogo;
    /**
     * The JSON key and the field are both isRequired, while the accessors are isRequired() and
     * setRequired(boolean).
     */
    @SerializedName("isRequired")
    private boolean isRequired;

    @SerializedName("id")
    private String id;
    /**
     * This is an int, so a missing key reads as 0, the same as an explicit position of 0.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("cropType")
    private String cropType;
    @SerializedName("presetId")
    private String presetId;
    @SerializedName("clearType")
    private String clearType;
    @SerializedName("equipment")
    private String equipment;
    @SerializedName("helpMask")
    private String helpMask;
    @SerializedName("targetKey")
    private String targetKey;
    /**
     * This class stores and prints the flag but does not interpret it.
     */
    @SerializedName("showLibela")
    private boolean showLibela;
    @SerializedName("availableFeatures")
    private List<String> availableFeatures;

    /**
     * The three derive fields are a string, a string list and a string. This class does not
     * resolve them to other Target objects or check that they refer to anything.
     */
    @SerializedName("deriveFromPresetTargetId")
    private String deriveFromPresetTargetId;
    @SerializedName("derivePresetTargets")
    private List<String> derivePresetTargets;
    @SerializedName("derivePart")
    private String derivePart;

    /**
     * The JSON key is extraMessages, but the field and its accessors are named speechMessages, so
     * a search for the key will not find the getter by name.
     */
    @SerializedName("extraMessages")
    private Map<String, String> speechMessages;

    /**
     * Both message maps are string-to-string and stored by reference, and a null map means the key
     * was absent.
     */
    @SerializedName("tutorialMessages")
    private Map<String, String> tutorialMessages;

    /**
     * TargetFile and TutorialFile have the same shape, a FileInfo plus an id, but remain separate
     * types.
     */
    @SerializedName("targetFile")
    private TargetFile targetFile;
    @SerializedName("tutorialFile")
    private TutorialFile tutorialFile;

    /**
     * This no-argument constructor lets Gson create the object before filling its fields.
     */
    public Target() {
    }


    public List<String> getAvailableFeatures() {
        return availableFeatures;
    }

    public String getClearType() {
        return clearType;
    }

    public String getCropType() {
        return cropType;
    }


    public String getDeriveFromPresetTargetId() {
        return deriveFromPresetTargetId;
    }

    public String getDerivePart() {
        return derivePart;
    }

    public List<String> getDerivePresetTargets() {
        return derivePresetTargets;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getHelpMask() {
        return helpMask;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getPresetId() {
        return presetId;
    }

    public Map<String, String> getSpeechMessages() {
        return speechMessages;
    }

    public TargetFile getTargetFile() {
        return targetFile;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public TutorialFile getTutorialFile() {
        return tutorialFile;
    }

    public Map<String, String> getTutorialMessages() {
        return tutorialMessages;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isShowLibela() {
        return showLibela;
    }

    public boolean isUseFrame() {
        return useFrame;
    }

    public boolean isUseLogo() {
        return useLogo;
    }

    public void setAvailableFeatures(List<String> availableFeatures) {
        this.availableFeatures = availableFeatures;
    }

    public void setClearType(String clearType) {
        this.clearType = clearType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public void setDeriveFromPresetTargetId(String deriveFromPresetTargetId) {
        this.deriveFromPresetTargetId = deriveFromPresetTargetId;
    }

    public void setDerivePart(String derivePart) {
        this.derivePart = derivePart;
    }

    public void setDerivePresetTargets(List<String> derivePresetTargets) {
        this.derivePresetTargets = derivePresetTargets;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setHelpMask(String helpMask) {
        this.helpMask = helpMask;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPresetId(String presetId) {
        this.presetId = presetId;
    }

    /**
     * Writes the isRequired field. The parameter name drops the "is" prefix.
     */
    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setShowLibela(boolean showLibela) {
        this.showLibela = showLibela;
    }

    public void setSpeechMessages(Map<String, String> speechMessages) {
        this.speechMessages = speechMessages;
    }

    public void setTargetFile(TargetFile targetFile) {
        this.targetFile = targetFile;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }

    public void setTutorialFile(TutorialFile tutorialFile) {
        this.tutorialFile = tutorialFile;
    }

    public void setTutorialMessages(Map<String, String> tutorialMessages) {
        this.tutorialMessages = tutorialMessages;
    }

    public void setUseFrame(boolean useFrame) {
        this.useFrame = useFrame;
    }

    public void setUseLogo(boolean useLogo) {
        this.useLogo = useLogo;
    }

    /**
     * Prints all twenty fields, with null ones shown as null. targetFile and tutorialFile show as
     * a class name and hash code because neither class overrides toString. For example, a target
     * read from {"id":"a"} prints id='a', position=0, targetKey='null' and so on.
     */
    @Override
    public String toString() {
        return "Target{" +
                "id='" + id + '\'' +
                ", position=" + position +
                ", targetKey='" + targetKey + '\'' +
                ", helpMask='" + helpMask + '\'' +
                ", cropType='" + cropType + '\'' +
                ", showLibela=" + showLibela +
                ", clearType='" + clearType + '\'' +
                ", equipment='" + equipment + '\'' +
                ", presetId='" + presetId + '\'' +
                ", tutorialMessages=" + tutorialMessages +
                ", speechMessages=" + speechMessages +
                ", targetFile=" + targetFile +
                ", tutorialFile=" + tutorialFile +
                ", useFrame=" + useFrame +
                ", useLogo=" + useLogo +
                ", availableFeatures=" + availableFeatures +
                ", isRequired=" + isRequired +
                ", deriveFromPresetTargetId='" + deriveFromPresetTargetId + '\'' +
                ", derivePresetTargets=" + derivePresetTargets +
                ", derivePart='" + derivePart + '\'' +
                '}';
    }
}
