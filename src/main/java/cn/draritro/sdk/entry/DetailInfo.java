/*
 * Plain mutable holder for one detail entry: an id, title, cover image, URL, description and a
 * count. It does no parsing or checking of its own; every field starts null (count at 0) until a
 * caller fills it through the setters.
 */
package cn.draritro.sdk.entry;

public class DetailInfo {

    private String id;

    private int count;

    private String title;

    private String cover;

    private String url;

    private String desc;

    public String getId() {
        return id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
