/*
 * Room row for a frame owned by a user, with its preview files held in memory. The Frame
 * constructor keeps only frame files whose key is preview and wraps each one in a FrameFileEntity
 * tied to this frame's id. Because frameFiles is @Ignore, those objects must be saved through
 * their own table. The userId constructor builds the placeholder that stands for choosing no
 * frame.
 */
package com.obmenix.catchapp.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.obmenix.catchapp.network.model.frame.Frame;
import com.obmenix.catchapp.network.model.frame.FrameFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Entity(tableName = "frames", primaryKeys = {"id", "userId"})
public class FrameEntity extends BaseEntity {
    // Id and name of the placeholder row made by the userId constructor.
    public static final String NO_FRAME_ID = "0";
    public static final String NO_FRAME_NAME = "NO FRAME";

    @NonNull
    private String id;
    @NonNull
    private String userId;
    @Ignore
    private List<FrameFileEntity> frameFiles = new ArrayList<>();

    private String name;

    public FrameEntity() {
    }

    @Ignore
    public FrameEntity(String userId) {
        this();
        this.setId(NO_FRAME_ID);
        this.setUserId(userId);
        this.setName(NO_FRAME_NAME);
    }

    @Ignore
    public FrameEntity(Frame frame) {
        this();
        this.setId(frame.getId());
        this.setUserId(frame.getUserId());
        this.setName(frame.getName());
        // A null or empty list leaves frameFiles as the empty ArrayList from its initializer.
        if (null != frame.getFrameFiles() && !frame.getFrameFiles().isEmpty()) {
            for (FrameFile frameFile : frame.getFrameFiles()) {
                // Objects.equals accepts a null key, which simply fails the match and skips that
                // file.
                if (Objects.equals(frameFile.getKey(),"preview")){
                    frameFiles.add(new FrameFileEntity(frame.getId(),frameFile));
                }
            }
        }
    }

    public List<FrameFileEntity> getFrameFiles() {
        return frameFiles;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setFrameFiles(List<FrameFileEntity> frameFiles) {
        this.frameFiles = frameFiles;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
