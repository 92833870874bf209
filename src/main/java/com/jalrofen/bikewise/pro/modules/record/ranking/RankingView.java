package com.jalrofen.bikewise.pro.modules.record.ranking;

import com.jalrofen.bikewise.pro.base.common.BaseListView;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRankBean;

/**
 * Adds the own-entry callback to the list callbacks; the activity treats a null me as not ranked.
 */
public interface RankingView extends BaseListView {
    /**
     * 排名 成功接口
     * @param me  Me
     */
    void bike_rank_success(BikeRankBean.Me me);
}
