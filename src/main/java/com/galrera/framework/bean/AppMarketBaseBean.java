package com.galrera.framework.bean;

/**
 * 应用市场: pkgName2 is a second package for a market that has two, img a drawable id.
 */
public class AppMarketBaseBean {

    private String name;
    private String pkgName;
    private String pkgName2;
    private String img;

    public AppMarketBaseBean(String name, String pkgName, String pkgName2, String img) {
        this.name = name;
        this.pkgName = pkgName;
        this.pkgName2 = pkgName2;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPkgName2() {
        return pkgName2;
    }

    public String getImg() {
        return img;
    }
}
