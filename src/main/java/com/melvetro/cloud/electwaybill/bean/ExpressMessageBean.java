/*
 * Holds one title string for a single route stop.
 */
package com.melvetro.cloud.electwaybill.bean;

/**
 * One stop of a route as shown by the route dialog.
 */
public class ExpressMessageBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
