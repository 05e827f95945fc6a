/*
 * Plain data bean holding five integer values and a type string. The no-argument constructor and
 * the setters let it be created empty and then filled one field at a time. The full constructor
 * sets all six fields at once.
 */
package com.talrobex.Entity;

public class LvZhiXinXi {
    private int jyta;
    private int sqmy; // 上期满意度
    private int hyhd; // 回迎回访
    private int wxwbjl; // 维修保记录
    private int lzbc; // 履职记录本次
    private String type;

    public LvZhiXinXi() {
        super();
    }

    /**
     * The arguments follow the field order: five ints, then the type string.
     */
    public LvZhiXinXi(int jyta, int sqmy, int hyhd, int wxwbjl, int lzbc, String type) {
        super();
        this.jyta = jyta;
        this.sqmy = sqmy;
        this.hyhd = hyhd;
        this.wxwbjl = wxwbjl;
        this.lzbc = lzbc;
        this.type = type;
    }

    public int getJyta() {
        return jyta;
    }

    public void setJyta(int ta) {
        this.jyta = ta;
    }

    public int getSqmy() {
        return sqmy;
    }

    public void setSqmy(int sqmy) {
        this.sqmy = sqmy;
    }

    public int getHyhd() {
        return hyhd;
    }

    public void setHyhd(int hyhd) {
        this.hyhd = hyhd;
    }

    public int getWxwbjl() {
        return wxwbjl;
    }

    public void setWxwbjl(int wxwbjl) {
        this.wxwbjl = wxwbjl;
    }

    public int getLzbc() {
        return lzbc;
    }

    public void setLzbc(int lzbc) {
        this.lzbc = lzbc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
