/*
 * Carries one message entry's id, post, name, des, status, image and position as strings fixed at
 * construction. Getters expose only post, name, des and image, so the other three fields are kept
 * but never read here.
 */
package com.example.adminschool.mess;

public class ModelMessege {

    private String id;
    private String post;
    private String name;
    private String des;
    private String status;
    private String image;
    private String position;

    public ModelMessege(String id, String post, String name, String des, String status, String image, String position) {
        this.id = id;
        this.post = post;
        this.name = name;
        this.des = des;
        this.status = status;
        this.image = image;
        this.position = position;
    }

    public String getPost() {
        return post;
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
