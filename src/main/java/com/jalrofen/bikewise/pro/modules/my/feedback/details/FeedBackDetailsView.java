/*
 * Callbacks the presenter uses: a full thread list, one newly posted message, or a failed load.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.details;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackDetails;

import java.util.List;

public interface FeedBackDetailsView extends BaseView {


    void setSuccess(List<FeedBackDetails> data);

    void setSuccess(FeedBackDetails data);

    void setFail();
}
