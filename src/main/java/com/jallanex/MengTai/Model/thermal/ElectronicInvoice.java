/*
 * Carries an electronic invoice response: a result code and message, a string map, fpsl, and a
 * list of FpsllistBean entries holding fpdm, fphm, cnq, fylb and url strings. Accessors expose
 * resCode and resMessage as resultcode and resultmsg, so mapping by field name and mapping by
 * accessor name see different keys.
 */
package com.jallanex.MengTai.Model.thermal;

import java.util.List;
import java.util.Map;

public class ElectronicInvoice {

    private String resCode;
    private String resMessage;
    private Map<String,String> map;
    private String fpsl;
    private List<FpsllistBean> fpsllist;

    public String getResultcode() {
        return resCode;
    }

    public void setResultcode(String resultcode) {
        this.resCode = resultcode;
    }

    public String getResultmsg() {
        return resMessage;
    }

    public void setResultmsg(String resultmsg) {
        this.resMessage = resultmsg;
    }

    public Map<String, String> getMap() {
        return map;
    }

    /**
     * fpsl is a String held apart from fpsllist, and nothing here ties it to the list's size.
     */
    public String getFpsl() {
        return fpsl;
    }

    public void setFpsl(String fpsl) {
        this.fpsl = fpsl;
    }

    public List<FpsllistBean> getFpsllist() {
        return fpsllist;
    }

    public void setFpsllist(List<FpsllistBean> fpsllist) {
        this.fpsllist = fpsllist;
    }

    /**
     * Static nested, so entries can be built without an ElectronicInvoice instance; every value is
     * a String and starts as null.
     */
    public static class FpsllistBean {

        private String fpdm;
        private String fphm;
        private String cnq;
        private String fylb;
        private String url;
        private List<String> fpdms;

        public String getFpdm() {
            return fpdm;
        }

        public void setFpdm(String fpdm) {
            this.fpdm = fpdm;
        }

        public String getFphm() {
            return fphm;
        }

        public void setFphm(String fphm) {
            this.fphm = fphm;
        }

        public String getCnq() {
            return cnq;
        }

        public void setCnq(String cnq) {
            this.cnq = cnq;
        }

        public String getFylb() {
            return fylb;
        }

        public void setFylb(String fylb) {
            this.fylb = fylb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
