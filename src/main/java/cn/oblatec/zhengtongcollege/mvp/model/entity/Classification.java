/*
 * One node in the module tree sent with the home page, holding ids, name and code, with its child
 * nodes nested as the same type.
 */
package cn.oblatec.zhengtongcollege.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class Classification implements Serializable{

    private int moduleId;
    private int parentId;
    private String name;
    private String code;
    /**
     * Holds nodes of the same type, so the tree is walked recursively.
     */
    private List<Classification> children;

    public String getCode() {
        return code;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public List<Classification> getChildren() {
        return children;
    }
}
