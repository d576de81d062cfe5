/*
 * Enumerates dialog styles, and PROGRESS is the only constant.
 */
package com.example.adminschool.popup_message_dialog;

public enum Styles {
    PROGRESS
}
