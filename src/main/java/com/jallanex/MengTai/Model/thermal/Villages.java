/*
 * Wraps one ArrayList of Village entries; the list is null until setList is called.
 */
package com.jallanex.MengTai.Model.thermal;

import java.util.ArrayList;

public class Villages {

    private ArrayList<Village> list;

    public ArrayList<Village> getList() {
        return list;
    }

    public void setList(ArrayList<Village> list) {
        this.list = list;
    }


}
