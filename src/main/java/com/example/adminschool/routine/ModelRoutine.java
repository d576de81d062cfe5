/*
 * Describes a class routine entry by id, class_id, class_name, title and image_path, all strings
 * fixed in the constructor. class_id has no getter, so only the other four values can be read.
 */
package com.example.adminschool.routine;

public class ModelRoutine {

    private String id;
    private String class_id;
    private String class_name;
    private String title;
    private String image_path;

    public ModelRoutine(String id, String class_id, String class_name, String title, String image_path) {
        this.id = id;
        this.class_id = class_id;
        this.class_name = class_name;
        this.title = title;
        this.image_path = image_path;
    }

    public String getId() {
        return id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_path() {
        return image_path;
    }
}
