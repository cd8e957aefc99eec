package com.jallanex.MengTai.Model.thermal;

/**
 * The heating bill system's answer to a code retrieval: its result code ("0200" found), message
 * and the heating code found.
 */
public class ThermalCode {
    private String resultcode;
    private String resultmsg;
    private String code;

    public String getResultcode() {
        return resultcode;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public String getCode() {
        return code;
    }
}
