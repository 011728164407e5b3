/*
 * Holds one message text per target, locale and type in target_messages, with those three fields
 * forming the composite key. The constructor keeps only the Target's id, not the Target itself, so
 * each stored row refers to its target by id alone.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.obmenix.catchapp.db.def.MessageType;
import com.obmenix.catchapp.network.model.preset.Target;

@Entity(tableName = "target_messages", primaryKeys = {"targetId", "locale", "type"})
public class TargetMessageEntity {

    @NonNull
    private String targetId;

    @NonNull
    private String locale;

    private String message;

    // Part of the key; MessageTypeDef limits values only through lint, so Room stores any int
    // given.
    private @MessageType.MessageTypeDef int type;

    public TargetMessageEntity() {

    }

    // A target with several locales or types needs one entity per combination.
    public TargetMessageEntity(Target target, String locale, String message, @MessageType.MessageTypeDef int type) {
        setTargetId(target.getId());
        setLocale(locale);
        setMessage(message);
        setType(type);
    }

    public String getLocale() {
        return locale;
    }

    public String getMessage() {
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getType() {
        return type;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setType(@MessageType.MessageTypeDef int type) {
        this.type = type;
    }
}
