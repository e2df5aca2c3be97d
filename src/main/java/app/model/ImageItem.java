/*
 * Gson data bean that implements Displayable. The @SerializedName values are the JSON keys: title
 * reads key a, author c, summary d and imgUrl imgurl. The accessors only get or set those fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.geo.Displayable;

public class ImageItem implements Displayable {
    @SerializedName("a")
    public String title;
    @SerializedName("imgurl")
    public String imgUrl;
    @SerializedName("c")
    public String author;
    @SerializedName("d")
    public String summary;

    public ImageItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getSummary() {
        return summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
