package com.obmenix.catchapp.network.model;

import com.synevik.library.nx2;

import java.util.Date;

/**
 * total is a float, so fractional credit amounts survive deserialisation. expireAt may be null
 * when absent.
 */
public class Credit extends BaseModel {
    @nx2("total")
    private float total;
    @nx2("expireAt")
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

    @Override
    public String toString() {
        return "Credit{" +
                "total=" + total +
                ", expireAt=" + expireAt +
                '}';
    }
}
