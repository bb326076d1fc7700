/*
 * Mutable holder for one entry in theme or app lists. It covers a theme's name, id, bitmap, image
 * resource, paths, thumbnail and size, plus an app's drawable, name and size. Values are set and
 * read through paired getters and setters. get_path and sending_recieving_app_size have no
 * accessors and are reachable only through package access.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class ThemeModel {
    private String app_path;
    /**
     * Public, with a public getter and setter, used as a selection flag for list UIs.
     */
    public boolean boolean_selected;
    String get_path;
    /**
     * Holds a Bitmap, not a view, despite its name; null until setImageView is called.
     */
    private Bitmap imageView;
    /**
     * Resource id; 0 until setimage_resouce is called.
     */
    int image_resouce;
    private String name;
    Drawable sending_recieving_app_drawable;
    String sending_recieving_app_name;
    /**
     * Not exposed by any accessor here; readable only within this package.
     */
    String sending_recieving_app_size;
    /**
     * A long value, 0 until setSize is called.
     */
    long size;
    String str_path;
    String str_thumb;
    /**
     * 0 by default, so an unset theme id reads as 0.
     */
    private int themeId;

    public Bitmap getImageView() {
        return this.imageView;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    public String getStr_path() {
        return this.str_path;
    }

    public String getStr_thumb() {
        return this.str_thumb;
    }

    public int getThemeId() {
        return this.themeId;
    }

    /**
     * Accessor names keep the field's lower-case, underscored spelling, so callers must use
     * getapp_path and setapp_path exactly.
     */
    public String getapp_path() {
        return this.app_path;
    }

    public int getimage_resouce() {
        return this.image_resouce;
    }

    public Drawable getsending_recieving_app_drawable() {
        return this.sending_recieving_app_drawable;
    }

    public String getsending_recieving_app_name() {
        return this.sending_recieving_app_name;
    }

    /**
     * Reads the public field directly, so writes to boolean_selected and to setBoolean_selected
     * are equivalent.
     */
    public boolean isBoolean_selected() {
        return this.boolean_selected;
    }

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }

    public void setImageView(Bitmap imageView) {
        this.imageView = imageView;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStr_path(String str_path) {
        this.str_path = str_path;
    }

    public void setStr_thumb(String str_thumb) {
        this.str_thumb = str_thumb;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setapp_path(String app_path) {
        this.app_path = app_path;
    }

    public void setimage_resouce(int image_resouce) {
        this.image_resouce = image_resouce;
    }

    public void setsending_recieving_app_drawable(Drawable sending_recieving_app_drawable) {
        this.sending_recieving_app_drawable = sending_recieving_app_drawable;
    }

    public void setsending_recieving_app_name(String sending_recieving_app_name) {
        this.sending_recieving_app_name = sending_recieving_app_name;
    }
}
