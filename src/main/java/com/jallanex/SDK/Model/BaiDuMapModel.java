/*
 * Plain holder of a remembered address. The constructor sets both fields, and the getters and
 * setters read and replace them; id is a Long, so it may be null.
 */
package com.jallanex.SDK.Model;

/**
 * A remembered address (greenDAO entity of BaiDuMapModelDao: _id, RECORD_ADDRESS).
 */
public class BaiDuMapModel {
    private Long id;
    private String recordAddress;

    public BaiDuMapModel(Long id, String recordAddress) {
        this.id = id;
        this.recordAddress = recordAddress;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecordAddress() {
        return recordAddress;
    }

    public void setRecordAddress(String recordAddress) {
        this.recordAddress = recordAddress;
    }
}
