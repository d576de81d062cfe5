/*
 * Holds one menu entry: an image resource id plus menu and submenu text. Values are set through
 * the package-private constructor and can be changed later through setters, with no checks, so
 * null text is stored as given.
 */
package com.example.adminschool;

public class Menuitem {

    private int image_id;
    private String menuname;
    private String submenu;

    Menuitem(int image_id, String menuname, String submenu) {
        this.image_id = image_id;
        this.menuname = menuname;
        this.submenu = submenu;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getMenuname() {
        return menuname;
    }

    public String getSubmenu() {
        return submenu;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public void setSubmenu(String submenu) {
        this.submenu = submenu;
    }
}
