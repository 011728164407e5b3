/*
 * Gson model of a credit balance: a float total and the Date at which it expires.
 */
package com.obmenix.catchapp.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Credit extends BaseModel {
    @SerializedName("total")
    private float total;
    /**
     * Gson turns the JSON value into a Date using the date format of the Gson instance doing the
     * parsing.
     */
    @SerializedName("expireAt")
    private Date expireAt;

    public Credit() {
    }

    public Date getExpireAt() {
        return expireAt;
    }

    public float getTotal() {
        return total;
    }

    public void setExpireAt(Date expireAt) {
        this.expireAt = expireAt;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    /**
     * Unlike the other models, the inherited id is not printed.
     */
    @Override
    public String toString() {
        return "Credit{" +
                "total=" + total +
                ", expireAt=" + expireAt +
                '}';
    }
}
