package com.jallanex.MengTai.Model.thermal;

/**
 * A village: its name and code. Stored by VillageDao (code is the key), listed by
 * VillageListAdapter.
 */
public class Village {

    private String name;
    private Long code;

    public Village(String name, Long code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }
}
