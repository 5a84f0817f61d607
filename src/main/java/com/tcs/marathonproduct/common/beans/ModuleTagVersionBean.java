package com.tcs.marathonproduct.common.beans;

/** One tag and value of the Time answer's data list: a module's version or a config value. */
public class ModuleTagVersionBean {
    private final String tagName;
    private final String version;

    public ModuleTagVersionBean(String tagName, String version) {
        this.tagName = tagName;
        this.version = version;
    }

    public String getTagName() {
        return tagName;
    }

    public String getVersion() {
        return version;
    }
}
