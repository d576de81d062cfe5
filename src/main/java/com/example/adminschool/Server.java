/*
 * Base URLs; server prefixes the API and image paths these screens build.
 */
package com.example.adminschool;

public class Server {
    public static String server="http://school-portal.example/schoolplus/";
    public static String serverpath="http://school-portal.example/";

}
