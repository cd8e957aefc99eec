package com.jallanex.MengTai.Model.Mine;

import com.jallanex.SDK.Network.BaseResponseObject;

/**
 * The shake screen's ad: whether to show it ("true"), its link and its picture.
 */
public class GetADParamResponse extends BaseResponseObject {
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        private String ISSHOW;
        private String URL;
        private String PICTUREPATH;

        public String getISSHOW() {
            return ISSHOW;
        }

        public String getURL() {
            return URL;
        }

        public String getPICTUREPATH() {
            return PICTUREPATH;
        }
    }
}
