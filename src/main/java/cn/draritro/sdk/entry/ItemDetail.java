/*
 * Plain mutable holder for one listed item: id, title, link, image, author, date and description,
 * all strings. It parses nothing and checks nothing; each field stays null until its setter is
 * called, and every getter returns the value as stored.
 */
package cn.draritro.sdk.entry;

/** 详细条目实体类. */
public class ItemDetail {

	/** id */
	private String id;
	/** 标题 */
	private String title;
	/** 对应的链接 */
	private String url;
	/** 图片 */
	private String image;

	/** 作者 */
	private String author;

	/** 日期 */
	private String date;

	/**
	 * Description text, read and written only through getDesc and setDesc.
	 */
	private String desc;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
