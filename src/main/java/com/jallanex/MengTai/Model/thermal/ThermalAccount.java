/*
 * Serializable tree of three nested levels: ThermalAccount wraps one AccountBean, which holds
 * result fields, scalar values and a list of AccountinfoBean, and each of those holds a list of
 * CnqqflistBean entries. Every level is a static nested class implementing Serializable, which
 * Java serialization needs because each level is reachable from the one above. Values are plain
 * fields behind getters and setters with no checks, so nothing here validates, parses or defaults
 * them, and an unset object or list stays null.
 */
package com.jallanex.MengTai.Model.thermal;

import java.io.Serializable;
import java.util.List;

public class ThermalAccount implements Serializable{

    /**
     * Single root of the tree; it is null until setAccount is called or the field is filled, so
     * callers must check it before descending.
     */
    private AccountBean account;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    /**
     * No serialVersionUID is declared at any level, so the serialization ID is computed from the
     * class shape; adding or removing a field makes previously serialized instances fail to
     * deserialize.
     */
    public static class AccountBean implements Serializable {

        private String resultcode;
        private String resultmsg;
        /**
         * yhbh is the only numeric field in the tree; as a primitive long it defaults to 0 rather
         * than null when never set.
         */
        private long yhbh;
        private String yhdz;
        private String yhmc;
        /**
         * qfzje and qfsl, like the other value fields, are kept as strings, so any arithmetic
         * needs parsing by the caller, which must also handle null or non-numeric text.
         */
        private String qfzje;
        private String qfsl;
        /**
         * The whole list is serialized with the bean, so the List implementation stored here must
         * itself be serializable; the setter keeps the reference it is given and the getter
         * returns it, so changes made through either are visible in the bean.
         */
        private List<AccountinfoBean> accountinfo;

        public String getResultcode() {
            return resultcode;
        }

        public void setResultcode(String resultcode) {
            this.resultcode = resultcode;
        }

        public String getResultmsg() {
            return resultmsg;
        }

        public void setResultmsg(String resultmsg) {
            this.resultmsg = resultmsg;
        }

        public long getYhbh() {
            return yhbh;
        }

        public void setYhbh(long yhbh) {
            this.yhbh = yhbh;
        }

        public String getYhdz() {
            return yhdz;
        }

        public void setYhdz(String yhdz) {
            this.yhdz = yhdz;
        }

        public String getYhmc() {
            return yhmc;
        }

        public void setYhmc(String yhmc) {
            this.yhmc = yhmc;
        }

        public String getQfzje() {
            return qfzje;
        }

        public void setQfzje(String qfzje) {
            this.qfzje = qfzje;
        }

        public String getQfsl() {
            return qfsl;
        }

        public void setQfsl(String qfsl) {
            this.qfsl = qfsl;
        }

        public List<AccountinfoBean> getAccountinfo() {
            return accountinfo;
        }

        public void setAccountinfo(List<AccountinfoBean> accountinfo) {
            this.accountinfo = accountinfo;
        }

        /**
         * Second level: one entry of the accountinfo list, pairing string fields with its own
         * nested cnqqflist.
         */
        public static class AccountinfoBean implements Serializable{

            private String cnq;
            private String zqfje;
            private String mxsl;
            private List<CnqqflistBean> cnqqflist;

            public String getCnq() {
                return cnq;
            }

            public void setCnq(String cnq) {
                this.cnq = cnq;
            }

            public String getZqfje() {
                return zqfje;
            }

            public void setZqfje(String zqfje) {
                this.zqfje = zqfje;
            }

            public String getMxsl() {
                return mxsl;
            }

            public void setMxsl(String mxsl) {
                this.mxsl = mxsl;
            }

            public List<CnqqflistBean> getCnqqflist() {
                return cnqqflist;
            }

            public void setCnqqflist(List<CnqqflistBean> cnqqflist) {
                this.cnqqflist = cnqqflist;
            }

            /**
             * Leaf level: twelve string fields, none with any conversion or validation.
             */
            public static class CnqqflistBean implements Serializable {

                private String fylb;
                private String sl;
                private String dj;
                private String ysje;
                private String qfje;
                private String zkje;
                private String znje;
                private String djlb;
                private String mjxzlb;
                private String mjlb;
                private String dw;
                /**
                 * gnzt has a getter but no setter, so within this class it gets a value only
                 * through a direct field write, for example a reflective one; otherwise getGnzt
                 * returns null.
                 */
                private String gnzt;

                public String getFylb() {
                    return fylb;
                }

                public void setFylb(String fylb) {
                    this.fylb = fylb;
                }

                public String getSl() {
                    return sl;
                }

                public void setSl(String sl) {
                    this.sl = sl;
                }

                public String getDj() {
                    return dj;
                }

                public void setDj(String dj) {
                    this.dj = dj;
                }

                public String getYsje() {
                    return ysje;
                }

                public void setYsje(String ysje) {
                    this.ysje = ysje;
                }

                public String getQfje() {
                    return qfje;
                }

                public void setQfje(String qfje) {
                    this.qfje = qfje;
                }

                public String getZkje() {
                    return zkje;
                }

                public void setZkje(String zkje) {
                    this.zkje = zkje;
                }

                public String getZnje() {
                    return znje;
                }

                public void setZnje(String znje) {
                    this.znje = znje;
                }

                public String getDjlb() {
                    return djlb;
                }

                public void setDjlb(String djlb) {
                    this.djlb = djlb;
                }

                public String getMjxzlb() {
                    return mjxzlb;
                }

                public void setMjxzlb(String mjxzlb) {
                    this.mjxzlb = mjxzlb;
                }

                public String getMjlb() {
                    return mjlb;
                }

                public void setMjlb(String mjlb) {
                    this.mjlb = mjlb;
                }

                public String getDw() {
                    return dw;
                }

                public String getGnzt() {
                    return gnzt;
                }

                public void setDw(String dw) {
                    this.dw = dw;
                }
            }
        }
    }
}
