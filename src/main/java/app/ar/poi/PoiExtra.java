/*
 * Carries extra POI details: a code, a title, a phone, a category, a region, a level, a URL, and
 * tags both as one string and as a list. Every field is public and is set without checks, so null
 * stays null.
 */
package app.ar.poi;

import java.util.ArrayList;

import app.geo.Displayable;

public class PoiExtra implements Displayable{

	public int code;
	public String title;
	public String phone;
	public String category;
	public String region;
	public int level;
	public String url;
	/**
	 * tags and tagList are stored separately, and setting one never updates the other.
	 */
	public String tags;
	public ArrayList<String> tagList;
	
	public int getCode() {
		return code;
	}

	public String getTitle() {
		return title;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public int getLevel() {
		return level;
	}

	public String getCategory() {
		return category;
	}

	public String getRegion() {
		return region;
	}
	
	public void setCode(int code) {
		this.code = code;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getTags() {
		return tags;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes show up in this object.
	 */
	public ArrayList<String> getTagList() {
		return tagList;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTagList(ArrayList<String> tagList) {
		this.tagList = tagList;
	}

}
