/*
 * Holds an Integer mipmap and a String context passed to the constructor, plus a count string that
 * stays null until setCount is called; each of the three has a plain getter and setter.
 */
package com.jallanex.MengTai.Model.Mine;

public class Item {
    private String count;

    public Item(Integer mipmap, String context) {
        this.mipmap = mipmap;
        this.context = context;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private Integer mipmap;
    private String context;

    public Integer getMipmap() {
        return mipmap;
    }

    public void setMipmap(Integer mipmap) {
        this.mipmap = mipmap;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
