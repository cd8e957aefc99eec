package com.jallanex.MengTai.Model.Mine;

import java.io.Serializable;

/**
 * The pictures shown with a comment.
 */
public class OrderShowModel implements Serializable {

    private OspListModel[] ospList;

    public OspListModel[] getOspList() {
        return ospList;
    }
}
