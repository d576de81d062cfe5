/*
 * Stores a facility's id, name, image and status as given to the constructor. Only name and image
 * can be read back.
 */
package com.example.adminschool.facility;

public class ModelFacility {

    private String id;
    private String name;
    private String image;
    private String status;

    public ModelFacility(String id, String name, String image, String status) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
