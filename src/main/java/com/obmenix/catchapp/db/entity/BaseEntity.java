package com.obmenix.catchapp.db.entity;

import java.util.Date;

/**
 * The created, updated and deleted times shared by the server-backed tables; Room stores them as
 * the last three columns of each subclass's table.
 */
public class BaseEntity {
    /**
     * Storing Date columns needs a Room type converter. Each field is null until it is set.
     */
    private Date createdAt;
    private Date updatedAt;
    private Date deletedAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
