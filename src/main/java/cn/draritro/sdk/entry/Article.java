/*
 * Turns a JSON response into a list of Article objects: parseList reads each element of the
 * top-level "list" array into the public fields and copies the optional "img_list" array into
 * imageUrls. A null input, or any element that fails to parse, gives null; a response without
 * "list" gives an empty list.
 */
package cn.draritro.sdk.entry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文章实体类.
 */
public class Article {
    public String title; /* 标题 */
    public String time; /* 时间 */
    public String readCount; /* 阅读数 */
    public String url; /* 文章地址 */
    public String content; /* 内容描述 */
    public String author; /* 作者 */
    public String headImgUrl; /* 头像 */

    public String date; /* 日期 */
    public String[] imageUrls; /* 图片列表url */

    @Override
    public String toString() {
        return "GongLue [title=" + title + ", readNum=" + readCount + ", datetime=" + time + ", url=" + url + "]";
    }

    /**
     * 获取文章列表.
     *
     * @return 文章列表
     */
    public static List parseList(String json) {
        if (null == json) {
            return null;
        }
        List articles = null;
        JSONObject jo = null;
        JSONArray srcArray = null;

        try {
            jo = new JSONObject(json);
            // The list exists before "list" is checked, so a response without that key yields an
            // empty list, not null.
            articles = new ArrayList();
            if (jo.has("list")) {
                srcArray = jo.getJSONArray("list");

                for (int i = 0; i < srcArray.length(); i++) {
                    JSONObject obj = srcArray.getJSONObject(i);
                    Article article = new Article();
                    // Every one of these eight keys is required; a missing one throws and the
                    // catch below discards the whole result.
                    article.title = obj.getString("title");
                    article.time = obj.getString("time");
                    article.readCount = obj.getString("read_count");
                    article.url = obj.getString("url");
                    article.content = obj.getString("content");
                    article.author = obj.getString("author");
                    article.headImgUrl = obj.getString("headimgurl");
                    article.date = obj.getString("date");
                    if (obj.has("img_list")) {
                        JSONArray imgUrls = obj.getJSONArray("img_list");
                        // An empty img_list leaves imageUrls null, the same as a missing one, so
                        // callers must null-check it.
                        if (imgUrls.length() > 0) {
                            article.imageUrls = new String[imgUrls.length()];
                            for (int j = 0; j < imgUrls.length(); j++) {
                                article.imageUrls[j] = imgUrls.getString(j);
                            }
                        }
                    }

                    articles.add(article);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Articles already parsed are dropped, so one bad element makes the whole call return
            // null.
            articles = null;
        }

        return articles;
    }

}
