/*
 * Holds a user id, a token and a list of projects. Each project carries its own token alongside an
 * id, name and description.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class YJDControlLogin {
    public String userid;
    public String token;
    public List<ProjectsBean> projects;

    public static class ProjectsBean {
        public int projectid;
        public String description;
        public String projectname;
        public String token;
    }
}
