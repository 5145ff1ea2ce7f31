package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

/**
 * Body of user/feedback/submit, written out by Gson: the category, the problem title, the
 * description, the contact phone and the uploaded image urls.
 */
public class FeedbackBean {

    private String category;
    private String problem;
    private String description;
    private String tel;
    private List<String> images;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
