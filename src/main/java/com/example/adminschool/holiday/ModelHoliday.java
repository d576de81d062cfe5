/*
 * Holds one holiday entry as plain strings, filled once from the server's JSON and read by the
 * list adapter through its getters.
 */
package com.example.adminschool.holiday;

public class ModelHoliday {

    private String id;
    private String date_bs;
    private String holiday;
    private String image_path;
    private String status;

    /**
     * The name comes before date_bs here, unlike the field order, and the image argument is stored
     * as image_path.
     */
    public ModelHoliday(String id,String holiday,String date_bs,
                        String image,String status){
        this.id=id;
        this.holiday=holiday;
        this.date_bs=date_bs;
        this.image_path=image;
        this.status=status;
    }
    /**
     * Defers to Object, so the text is the class name and hash code, not any field.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    public String getDate_bs() {
        return date_bs;
    }

    public String getHoliday() {
        return holiday;
    }

    public String getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getStatus() {
        return status;
    }

    public void setDate_bs(String date_bs) {
        this.date_bs = date_bs;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
