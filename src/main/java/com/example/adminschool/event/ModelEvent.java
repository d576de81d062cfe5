/*
 * Holds one event's id, date, name, des, image and activity_type_id as strings set once in the
 * constructor. Only date, name, des and image have getters, so id and activity_type_id are stored
 * but not read here.
 */
package com.example.adminschool.event;

public class ModelEvent {

    private String id;
    private String date;
    private String name;
    private String des;
    private String image;
    private String activity_type_id;

    public ModelEvent(String id, String date, String name, String des, String image, String activity_type_id) {
        this.id = id;
        this.date = date;
        this.name = name;
        this.des = des;
        this.image = image;
        this.activity_type_id = activity_type_id;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getImage() {
        return image;
    }
}
