/*
 * Holds one top-news story: its descriptive text, identifiers, type codes, position values, author
 * details, a video address and three string lists. These are exposed only through getters and
 * setters, with no logic or validation. Every scalar, including times and positions, is a String,
 * so ordering or arithmetic needs explicit parsing by the caller. Implementing Serializable lets a
 * story be put into an Intent extra or Bundle.
 */
package com.garlenia.bjnews.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization writes the three list fields using their concrete classes, which must be
 * Serializable (ArrayList is). A non-serializable list implementation makes writing fail.
 */
public class TopNewsStoryBean implements Serializable {

    private String story_desc;
    private String story_uuid;
    private String c_type;
    private String story_type;
    /**
     * The value is stored as received, with no format imposed. Comparing two values as strings
     * orders them correctly only if both use the same fixed-width format.
     */
    private String story_add_time;
    /**
     * Integer.parseInt on this value throws NumberFormatException for null, empty or non-numeric
     * text, so callers must guard the conversion.
     */
    private String story_position;
    private String story_point_type;
    private String story_author_head_image;
    private String story_author_nickname;
    private String story_author_title;
    private String story_video_url;
    private String story_author_position;
    /**
     * Titles, images and point data are lists rather than single strings. Each may be null, empty
     * or of any length, and nothing here keeps their sizes in step.
     */
    private List<String> story_title;
    private List<String> story_image;
    private List<String> story_point_data;

    public String getC_type() {
        return c_type;
    }

    public void setC_type(String c_type) {
        this.c_type = c_type;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public void setStory_desc(String story_desc) {
        this.story_desc = story_desc;
    }

    public String getStory_uuid() {
        return story_uuid;
    }

    public void setStory_uuid(String story_uuid) {
        this.story_uuid = story_uuid;
    }

    public String getStory_type() {
        return story_type;
    }

    public void setStory_type(String story_type) {
        this.story_type = story_type;
    }

    public String getStory_add_time() {
        return story_add_time;
    }

    public void setStory_add_time(String story_add_time) {
        this.story_add_time = story_add_time;
    }

    public String getStory_position() {
        return story_position;
    }

    public void setStory_position(String story_position) {
        this.story_position = story_position;
    }

    public String getStory_point_type() {
        return story_point_type;
    }

    public void setStory_point_type(String story_point_type) {
        this.story_point_type = story_point_type;
    }

    public String getStory_author_head_image() {
        return story_author_head_image;
    }

    public void setStory_author_head_image(String story_author_head_image) {
        this.story_author_head_image = story_author_head_image;
    }

    public String getStory_author_nickname() {
        return story_author_nickname;
    }

    public void setStory_author_nickname(String story_author_nickname) {
        this.story_author_nickname = story_author_nickname;
    }

    public String getStory_author_title() {
        return story_author_title;
    }

    public void setStory_author_title(String story_author_title) {
        this.story_author_title = story_author_title;
    }

    public String getStory_video_url() {
        return story_video_url;
    }

    public void setStory_video_url(String story_video_url) {
        this.story_video_url = story_video_url;
    }

    public String getStory_author_position() {
        return story_author_position;
    }

    public void setStory_author_position(String story_author_position) {
        this.story_author_position = story_author_position;
    }


    public List<String> getStory_title() {
        return story_title;
    }

    public void setStory_title(List<String> story_title) {
        this.story_title = story_title;
    }

    public List<String> getStory_image() {
        return story_image;
    }

    public void setStory_image(List<String> story_image) {
        this.story_image = story_image;
    }

    public List<String> getStory_point_data() {
        return story_point_data;
    }

    public void setStory_point_data(List<String> story_point_data) {
        this.story_point_data = story_point_data;
    }
}
