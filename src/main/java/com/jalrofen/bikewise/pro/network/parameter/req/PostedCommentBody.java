package com.jalrofen.bikewise.pro.network.parameter.req;

public class PostedCommentBody {
//    content	string	是	内容
//    postedId	string	是	帖子ID
//    remarkId	string	否	回复标识
//    toRemarkId	string	否	二级回复标识

    public String content;
    public String postedId;
    public String remarkId;
    public String toRemarkId;

    /**
     * remarkId and toRemarkId are marked optional above. The constructor stores whatever is
     * passed, and a null stays null.
     */
    public PostedCommentBody(String content, String postedId, String remarkId, String toRemarkId) {
        this.content = content;
        this.postedId = postedId;
        this.remarkId = remarkId;
        this.toRemarkId = toRemarkId;
    }
}
